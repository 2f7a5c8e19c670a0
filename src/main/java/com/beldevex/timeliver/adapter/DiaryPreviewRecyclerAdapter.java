/*
 * Shows diary entries as full preview cards, each with its own toolbar. The toolbar's navigation
 * icon and its delete and edit menu items are forwarded to one OnItemClickListener as close,
 * delete and edit events carrying the card's entry. Each card also shows a slash-separated date
 * with the month and day padded to two digits, the weekday, mood and weather icons looked up by
 * index, and the content.
 */
package com.beldevex.timeliver.adapter;

import android.annotation.SuppressLint;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.bean.DiaryEntity;
import com.beldevex.timeliver.global.DataProvider;
import com.beldevex.timeliver.utils.DateUtil;

import java.util.Collection;

public class DiaryPreviewRecyclerAdapter extends SmartRecyclerAdapter<DiaryEntity> {

    private OnItemClickListener clickListener;

    @SuppressLint("RecyclerView")
    @Override
    protected void onBindViewHolder(SmartViewHolder holder, final DiaryEntity model, int position) {
        Toolbar toolbar = holder.h(R.id.tool_bar);
        toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        toolbar.setTitle(model.getTitle());
        // A new menu listener captures this card's model on every bind. Menu ids other than delete
        // and edit do nothing, and returning false reports the click as not consumed.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_diary_preview_delete:
                        clickListener.onDeleteClick(model);
                        break;
                    case R.id.action_diary_preview_edit:
                        clickListener.onEditClick(model);
                        break;
                }
                return false;
            }
        });

        Integer year = model.getDiaryYear();
        Integer month = model.getDiaryMonth();
        Integer day = model.getDiaryDay();

        // Pads single-digit values to two characters: month 3 becomes "03", while day 14 stays
        // "14".
        String m = month < 10 ? "0"+month : String.valueOf(month);
        String d = day < 10 ? "0"+day : String.valueOf(day);

        holder.m(R.id.diary_preview_date, String.valueOf(year).concat("/").concat(m).concat("/").concat(d));
        holder.m(R.id.diary_preview_week, DateUtil.getWeekdayOfYmd(year,month,day));
        // Mood and weather values are used directly as indexes into the icon arrays, so they must
        // lie within those arrays' bounds.
        holder.i(R.id.diary_preview_mood, DataProvider.moodIcons[model.getMood()]);
        holder.i(R.id.diary_preview_weather, DataProvider.weatherIcons[model.getWeather()]);
        holder.m(R.id.diary_preview_content, model.getContent());

    }

    private void onNavigationClick(View view) {
        //点击关闭
        clickListener.onCloseClick();
    }

    public DiaryPreviewRecyclerAdapter() {
        super(R.layout.item_diary_preview_list);
    }

    public DiaryPreviewRecyclerAdapter(Collection<DiaryEntity> data) {
        super(data, R.layout.item_diary_preview_list);
    }

    /**
     * Close, delete and edit all call this listener without a null check, so it must be set before
     * any card can be clicked.
     */
    public interface OnItemClickListener {
        void onCloseClick();
        void onDeleteClick(DiaryEntity deleteDiary);
        void onEditClick(DiaryEntity editDiary);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }
}
