/*
 * Shows the morning diary entries of one selected day in a two-column grid and lets the user add,
 * edit, delete and browse them by date. setSelectedDate turns a yyyy/MM/dd string into
 * selectedYear, selectedMonth and selectedDay. Every server call sends those three values, so the
 * date must be set before loadDiaries runs. loadDiaries refills the adapter and sets isDiaryEmpty,
 * which the title bar add action reads to choose between the template dialog and a plain new
 * entry. Each save, delete or template creation ends by calling loadDiaries again rather than
 * editing the list locally.
 */
package com.beldevex.timeliver.fragment.morningdiary;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.adapter.MorningDiaryRecyclerAdapter;
import com.beldevex.timeliver.bean.MorningDiaryBean;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentMorningDiaryBinding;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.global.DataProvider;
import com.beldevex.timeliver.utils.DateUtil;
import com.beldevex.timeliver.utils.SettingUtils;
import com.beldevex.timeliver.utils.StringUtils;
import com.beldevex.timeliver.utils.ThemeUtil;
import com.beldevex.timeliver.utils.Utils;
import com.beldevex.timeliver.utils.XToastUtils;
import com.beldevex.timeliver.widget.picker.builder.TimePickerBuilder;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.HttpParams;
import com.xuexiang.xhttp2.request.PostRequest;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Page(name = "晨间日记")
public class MorningDiaryFragment extends BaseFragment<FragmentMorningDiaryBinding> {
    /**
     * Assigned only by onDatePicked; the date actually sent to the server lives in the three
     * Integer fields below.
     */
    private String selectedDate = null;
    /**
     * Written by loadDiaries (true when the day has no entries) and cleared after a successful
     * save. Because it starts false, an add pressed before the first load response skips the
     * template dialog.
     */
    private boolean isDiaryEmpty = false;

    /**
     * Parsed from the yyyy/MM/dd string by Integer.valueOf, so leading zeros are lost and 03
     * becomes 3. All diary requests send these as diaryYear, diaryMonth and diaryDay.
     */
    private Integer selectedYear;
    private Integer selectedMonth;
    private Integer selectedDay;

    /**
     * Created in initViews; the add action reads its list to pick the next sortNum.
     */
    private MorningDiaryRecyclerAdapter adapter;

    @NonNull
    @Override
    protected FragmentMorningDiaryBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMorningDiaryBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitleBar() {
        binding.titleBar.A((v) -> onBackClick(v))
                .T("晨间日记")
                .t(true)
                .a(new TitleBar.ImageAction(R.drawable.ic_toolbar_add) {
                    @Override
                    public void b(View view) {
                        if (Utils.isClickAllowed()) {
                            // An empty day offers two choices, labeled 使用模板 and 自定义. The Q0
                            // callback leads to createFromTemplate, and the S0 callback opens a
                            // blank editor.
                            if(isDiaryEmpty){
                                new MaterialDialog.Builder(MorningDiaryFragment.this.getContext())
                                        .f(ThemeUtil.getAttrColor(MorningDiaryFragment.this.getContext(), R.attr.color_bac))
                                        .C("今日无晨记,是否使用模板？")
                                        .D(ThemeUtil.getAttrColor(MorningDiaryFragment.this.getContext(), R.attr.color_text_dark))
                                        .H0("使用模板").B0(ThemeUtil.getAttrColor(MorningDiaryFragment.this.getContext(), R.attr.color_text_dark))
                                        .Z0("自定义").T0(ThemeUtil.getAttrColor(MorningDiaryFragment.this.getContext(), R.attr.color_text_dark))
                                        .Q0((dialog, which) -> {
                                            useTemplate(dialog, which);
                                        })
                                        .S0((dialog, which)->{
                                            writeNew(dialog, which);
                                        })
                                        .f1();
                            }else{
                                // A non-empty day gets a sortNum one above the adapter's first
                                // item, so a first item with sortNum 4 gives the new entry 5. An
                                // empty adapter list gives 0.
                                MorningDiaryBean diary = new MorningDiaryBean(adapter.getListData().isEmpty() ? 0 : adapter.getListData().get(0).getSortNum() + 1);
                                showDiaryEditor(diary);
                            }
                        }
                    }

                    // Neither helper uses its dialog or action argument. writeNew always starts at
                    // sortNum 0 because it is reached only from the empty-day branch.
                    private void writeNew(MaterialDialog dialog, DialogAction which){
                        MorningDiaryBean diary = new MorningDiaryBean(0);
                        showDiaryEditor(diary);
                    }

                    private void useTemplate(MaterialDialog dialog, DialogAction which){
                        createFromTemplate();
                    }
                });

        return binding.titleBar;
    }

    @Override
    protected void initListeners() {
        binding.datePicker.setOnClickListener((v)-> onDateClick(v));
    }

    @Override
    protected void initViews() {
        // The date is set before the adapter and the first loadDiaries, so the first request
        // already carries today's year, month and day. The pattern must match the slash split in
        // setSelectedDate.
        String nowDate = DateUtil.formatNow("yyyy/MM/dd");
        setSelectedDate(nowDate);

        // Two columns, with setHasFixedSize telling RecyclerView that item changes do not alter
        // its own size.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recyclerView.setHasFixedSize(true);

        adapter = new MorningDiaryRecyclerAdapter();

        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new MorningDiaryRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(MorningDiaryBean diary) {
                // A tap opens the read-only detail sheet, while a long press offers edit or
                // delete.
                if(Utils.isClickAllowed()){
                    showDiaryDetail(diary);
                }
            }

            @Override
            public void onLongClick(MorningDiaryBean diary) {
                if(Utils.isClickAllowed()) {

                    new MaterialDialog.Builder(MorningDiaryFragment.this.getContext())
                            .e0(R.array.long_press_edit_delete)
                            .k0(ThemeUtil.getAttrColor(MorningDiaryFragment.this.getContext(), R.attr.color_text_dark))
                            .f(ThemeUtil.getAttrColor(MorningDiaryFragment.this.getContext(), R.attr.color_bac))
                            .m1(ThemeUtil.getAttrColor(MorningDiaryFragment.this.getContext(), R.attr.color_text_dark))
                            .h0((dialog, view, which, text) -> {
                                // Index 0 of long_press_edit_delete edits the existing bean,
                                // keeping its id so the save sends it. Index 1 asks before
                                // deleting, and any other index does nothing.
                                switch (which) {
                                    case 0:
                                        showDiaryEditor(diary);
                                        break;
                                    case 1:
                                        showDeleteConfirm(diary);
                                        break;
                                }
                            })
                            .f1();
                }
            }
        });

        loadDiaries();
    }

    /**
     * 从模板创建
     */
    private void createFromTemplate(){
        // Sends the selected day plus DataProvider.joinTitles() as the title. The response body is
        // not read; the day is reloaded instead.
        HttpParams params = new HttpParams();
        params.put("diaryYear", selectedYear);
        params.put("diaryMonth", selectedMonth);
        params.put("diaryDay", selectedDay);
        params.put("title", DataProvider.joinTitles());
        PostRequest request =
                XHttp.L(AppConstants.URL_MORNING_DIARY_TEMPLATE).D(SettingUtils.getToken()).K(params).G(true);

        request.u(new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object data) throws Throwable {
                // The reload also resets isDiaryEmpty according to what the server now returns.
                loadDiaries();
            }
            @Override
            public void onError(ApiException e) {
                XToastUtils.error(e.getMessage());
            }
        });
    }

    /**
     * 删除确认对话框
     */
    private void showDeleteConfirm(MorningDiaryBean diary) {
        // Only the S0 callback is wired, so any other way of closing this dialog leaves the entry
        // in place.
        new MaterialDialog.Builder(this.getContext())
                .C("确认删除")
                .D(ThemeUtil.getAttrColor(this.getContext(), R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(this.getContext(), R.attr.color_bac))
                .Y0(R.string.lab_yes)
                .T0(ThemeUtil.getAttrColor(this.getContext(), R.attr.color_text_dark))
                .G0(R.string.lab_no)
                .B0(ThemeUtil.getAttrColor(this.getContext(), R.attr.color_text_dark))
                .S0((dialog, which) -> deleteDiary(diary, dialog, which))
                .f1();
    }

    /** 加载日记列表 **/
    private void loadDiaries() {
        HttpParams params = new HttpParams();
        params.put("diaryYear", selectedYear);
        params.put("diaryMonth", selectedMonth);
        params.put("diaryDay", selectedDay);

        PostRequest request =
                XHttp.L(AppConstants.URL_MORNING_DIARY_LIST)
                        .D(SettingUtils.getToken())
                        .K(params)
                        .G(true);

        request.u(new SimpleCallBack<List<MorningDiaryBean>>() {
            @Override
            public void onSuccess(List<MorningDiaryBean> entities) throws Throwable {
                // A null or empty list shows the empty layout and leaves the adapter untouched;
                // only a non-empty list refreshes it.
                if(entities != null && entities.size() > 0) {
                    adapter.refresh(entities);// 刷新数据列表
                    binding.dataView.setVisibility(View.VISIBLE);// 显示数据列表
                    binding.emptyLayout.setVisibility(View.GONE);// 隐藏空布局
                    isDiaryEmpty = false;
                }else{
                    binding.emptyLayout.setVisibility(View.VISIBLE);// 显示空布局
                    binding.dataView.setVisibility(View.GONE);// 隐藏数据列表
                    isDiaryEmpty = true;
                }
            }

            @Override
            public void onError(ApiException e) {
                // Failures only show a toast, so the visible list and isDiaryEmpty keep their old
                // state.
                XToastUtils.error(e.getMessage());
            }
        });
    }

    /**
     * 把日期设置在指定的视图
     * @param formattedDate
     */
    private void setSelectedDate(String formattedDate){
        // Expects exactly year/month/day separated by slashes. Fewer parts throw
        // ArrayIndexOutOfBoundsException and non-numeric parts throw NumberFormatException. The
        // weekday text is derived from the parsed numbers, not from the string.
        binding.diaryDate.setText(formattedDate);
        String[] tmpList = formattedDate.split("/");

        selectedYear = Integer.valueOf(tmpList[0]);
        selectedMonth = Integer.valueOf(tmpList[1]);
        selectedDay = Integer.valueOf(tmpList[2]);

        String week = DateUtil.getWeekdayOfYmd(selectedYear, selectedMonth, selectedDay);
        binding.diaryWeek.setText(week);
    }

    /**
     * 删除晨记
     * @param diary
     */
    private void deleteDiary(MorningDiaryBean diary, MaterialDialog dialog, DialogAction which) {
        // The click gate is checked again because this runs from the confirm dialog's callback.
        // Only the id is sent, and on success the day is reloaded.
        if (Utils.isClickAllowed()) {
            HttpParams params = new HttpParams();
            params.put("id", diary.getId());
            PostRequest request =
                    XHttp.L(AppConstants.URL_MORNING_DIARY_DELETE).D(SettingUtils.getToken()).K(params);

            request.u(new SimpleCallBack<Object>() {
                @Override
                public void onSuccess(Object data) throws Throwable {
                    loadDiaries();
                }

                @Override
                public void onError(ApiException e) {
                    XToastUtils.error(e.getMessage());
                }
            });
        }
    }

    /**
     * 后退 点击事件
     * @param view
     */
    private void onBackClick(View view){
        if(Utils.isClickAllowed()){
            popToBack();
        }
    }

    /**
     * 显示查看日记弹出对话框
     * @param diary
     */
    private void showDiaryDetail(MorningDiaryBean diary) {
        // A new sheet is built on every tap, and the layout is inflated without a parent because
        // the BottomSheetDialog becomes its container.
        BottomSheetDialog dialog = new BottomSheetDialog(this.getContext());
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        View diaryLayout = inflater.inflate(R.layout.dialog_morning_diary_detail, null);

        TextView hDiaryTitle = diaryLayout.findViewById(R.id.morning_diary_title);
        TextView hDiaryContent = diaryLayout.findViewById(R.id.morning_diary_content);

        hDiaryTitle.setText(diary.getTitle());
        hDiaryContent.setText(diary.getContent());
        dialog.setContentView(diaryLayout);
        dialog.show();
    }

    /**
     * 显示编辑日记弹出对话框
     * @param diary
     */
    private void showDiaryEditor(MorningDiaryBean diary) {
        BottomSheetDialog dialog = new BottomSheetDialog(this.getContext());
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        View diaryLayout = inflater.inflate(R.layout.dialog_morning_diary_edit, null);

        EditText hDiaryTitle = diaryLayout.findViewById(R.id.morning_diary_title);
        // Both fields start from the bean's values, so editing begins from the saved text, while a
        // new bean shows whatever its constructor left.
        hDiaryTitle.setText(diary.getTitle());

        MultiLineEditText hDiaryContent = diaryLayout.findViewById(R.id.morning_diary_content);
        hDiaryContent.setContentText(diary.getContent());

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // 关闭软键盘
                if (KeyboardUtils.o(getActivity())) {
                    // 关闭软键盘
                    KeyboardUtils.C();
                }
            }
        });

        diaryLayout.findViewById(R.id.dialog_cancel).setOnClickListener((v) -> {
            if(Utils.isClickAllowed()){
                dialog.dismiss();
            }
        });

        // The edit views, bean and dialog are handed to saveDiaryEntry so it can read the edited
        // text and close this sheet only after the server accepts the save.
        diaryLayout.findViewById(R.id.dialog_commit).setOnClickListener((v) -> saveDiaryEntry(hDiaryTitle, hDiaryContent, diary, dialog, v));

        dialog.setContentView(diaryLayout);
        dialog.show();
    }

    /**
     * 保存日记
     */
    private void saveDiaryEntry(EditText hDiaryTitle, MultiLineEditText hDiaryContent,
                                MorningDiaryBean diary, BottomSheetDialog dialog, View view){
        if (Utils.isClickAllowed()) {
            // Both fields are trimmed first, so whitespace-only input counts as empty. If either
            // field is empty the method returns and the sheet stays open.
            String title = StringUtils.asString(hDiaryTitle.getText()).trim();
            String content = StringUtils.asString(hDiaryContent.getContentText()).trim();

            if (title == null || title.equals("")) {
                XToastUtils.toast("标题不能为空");
                return;
            }

            if (content == null || content.equals("")) {
                XToastUtils.toast("内容不能为空");
                return;
            }

            HttpParams params = new HttpParams();
            // An id is sent only when the bean has a non-empty one; a bean without an id is saved
            // without that field.
            String id = diary.getId();
            if (id != null && !id.equals("")) {
                params.put("id", id);
            }

            // The date comes from the currently selected day, not from the bean.
            params.put("diaryYear", selectedYear);
            params.put("diaryMonth", selectedMonth);
            params.put("diaryDay", selectedDay);
            params.put("sortNum", diary.getSortNum());
            params.put("title", title);
            params.put("content", content);

            PostRequest request = XHttp.L(AppConstants.URL_MORNING_DIARY_SAVE).D(SettingUtils.getToken()).K(params).G(true);
            request.u(new SimpleCallBack<Object>() {
                @Override
                public void onSuccess(Object data) throws Throwable {
                    // isDiaryEmpty is cleared at once, so an add pressed before the reload
                    // finishes takes the sortNum path instead of the template dialog.
                    loadDiaries();
                    isDiaryEmpty = false;
                    dialog.dismiss();
                }

                @Override
                public void onError(ApiException e) {
                    // On failure the sheet stays open and keeps the user's text.
                    XToastUtils.error(e.getMessage());
                }
            });
        }
    }

    /**
     * 点击日期按钮 弹出日期选择器
     */
    private void onDateClick(View view){
        if(Utils.isClickAllowed()){
            showDatePicker();
        }
    }

    private void showDatePicker(){
        // Adding 0 days leaves this at the current moment. It becomes the second argument to
        // setRangeDate, with null as the first.
        Calendar offsetCalendar = Calendar.getInstance();
        offsetCalendar.add(Calendar.DAY_OF_MONTH, 0);

        new TimePickerBuilder(this.getContext(), (date, view) -> onDatePicked(date, view))
                .setType(true, true, true, false, false, false)
                .setCyclic(true)
                .setRangeDate(null, offsetCalendar)
                .setTitleText("选择日期")
                .setTitleBgColor(ThemeUtil.getAttrColor(this.getContext(), R.attr.color_bac))
                .setTitleColor(ThemeUtil.getAttrColor(this.getContext(), R.attr.color_text_dark))
                .setBgColor(ThemeUtil.getAttrColor(this.getContext(), R.attr.color_bac))
                .setCancelColor(ThemeUtil.getAttrColor(this.getContext(), R.attr.color_text_middle))
                .setSubmitColor(ThemeUtil.getAttrColor(this.getContext(), R.attr.color_text_middle))
                .isDialog(true)
                .build()
                .show();
    }

    private void onDatePicked(Date date, View v){
        // Formats with the same yyyy/MM/dd pattern that setSelectedDate splits, then reloads the
        // list for the newly chosen day.
        selectedDate = DateUtil.formatDate(date, "yyyy/MM/dd");
        setSelectedDate(selectedDate);
        loadDiaries();
    }
}
