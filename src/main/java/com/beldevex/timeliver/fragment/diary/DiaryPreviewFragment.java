/*
 * Shows the signed-in user's diary entries for one month as a horizontally paged list, opening at
 * a given entry. initViews reads the position, year and month arguments, loads that month's
 * entries from greenDAO sorted by day, and passes them to setupRecycler. setupRecycler builds a
 * RecyclerView with a PagerSnapHelper so that each swipe settles on a single entry. The adapter's
 * callbacks call T on close, open the edit page with the entry id, or ask for confirmation and
 * then delete the entry on the server and locally.
 */
package com.beldevex.timeliver.fragment.diary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.beldevex.timeliver.MyApp;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.adapter.DiaryPreviewRecyclerAdapter;
import com.beldevex.timeliver.bean.DiaryEntity;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentDiaryPreviewBinding;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.greendao.DaoSession;
import com.beldevex.timeliver.greendao.DiaryEntityDao;
import com.beldevex.timeliver.utils.SettingUtils;
import com.beldevex.timeliver.utils.ThemeUtil;
import com.beldevex.timeliver.utils.Utils;
import com.beldevex.timeliver.utils.XToastUtils;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.HttpParams;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.core.PageOption;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.List;

@Page(name = "日记详情")
public class DiaryPreviewFragment extends BaseFragment<FragmentDiaryPreviewBinding> {
    private DaoSession daoSession = MyApp.getDaoSession();
    private DiaryEntityDao diaryEntityDao = daoSession.getDiaryEntityDao();
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    DiaryPreviewRecyclerAdapter adapter;
    SnapHelper snapHelper;

    @Override
    protected TitleBar initTitleBar() {
        return null;
    }

    /**
     * Unlike the calendar page, this request also sends the current time in milliseconds as
     * delTime; the local row is removed only after the server reports success.
     */
    private void deleteEntry(DiaryEntity rec, MaterialDialog dialog, DialogAction which) {
        Long delTime = System.currentTimeMillis();
        XHttp.L(AppConstants.DELETE_DIARY_URL)
                .D(SettingUtils.getToken())
                .K(new HttpParams()
                        .put("did", rec.getId())
                        .put("delTime", delTime))
                .u(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        XToastUtils.error("操作失败");
                    }

                    @Override
                    public void onSuccess(Object o) throws Throwable {
                        diaryEntityDao.delete(rec);
                        XToastUtils.success("操作成功！");
                        // After a successful delete this calls T and does not refresh the adapter.
                        T();
                    }
                });
    }

    /**
     * 确认删除弹窗
     */
    private void showDeleteConfirm(DiaryEntity rec) {
        new MaterialDialog.Builder(getContext())
                .C("确认删除")
                .D(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .Y0(R.string.lab_yes)
                .T0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .G0(R.string.lab_no)
                .B0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .S0((dialog, which) -> deleteEntry(rec, dialog, which))
                .f1();
    }

    private void setupRecycler(List<DiaryEntity> desList, int initPos) {
        // The RecyclerView is created in code and added into the layout's diaryView container
        // further down.
        recyclerView = new RecyclerView(getContext());
        // Horizontal and not reversed, so index 0 is the earliest day and sits on the left.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        //设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        //设置Adapter
        adapter = new DiaryPreviewRecyclerAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DiaryPreviewRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onCloseClick() {
                if (Utils.isClickAllowed()) {
                    T();
                }
            }

            @Override
            public void onDeleteClick(DiaryEntity rec) {
                //防止重复点击按钮
                if (Utils.isClickAllowed()) {
                    showDeleteConfirm(rec);
                }
            }

            @Override
            public void onEditClick(DiaryEntity rec) {
                //防止重复点击按钮
                if (Utils.isClickAllowed()) {
                    PageOption.I(DiaryEditFragment.class)
                            .x("diary_id_arg", rec.getId())
                            .D(true).k(DiaryPreviewFragment.this);
                }
            }
        });
        binding.diaryView.addView(recyclerView);
        // The pager snap makes each fling stop on exactly one entry, which gives page-like
        // swiping.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        // Data is set before scrolling so that initPos refers to an existing item; for example,
        // initPos 2 with entries on days 3, 9 and 20 opens on day 20.
        adapter.refresh(desList);
        layoutManager.scrollToPosition(initPos);
    }

    @Override
    @NonNull
    protected FragmentDiaryPreviewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDiaryPreviewBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // These arguments are set by the calendar page, where position indexes the list that the
        // identical query below rebuilds.
        int position = getArguments().getInt("diary_position");
        int year = getArguments().getInt("diary_year");
        int month = getArguments().getInt("diary_month");
        Long userId = SettingUtils.getUserId();
        // Uses the same filters and day order as the calendar page's marker query, which keeps
        // position pointing at the tapped entry.
        List<DiaryEntity> desList = diaryEntityDao.queryBuilder()
                .where(DiaryEntityDao.Properties.DiaryYear.eq(year),
                        DiaryEntityDao.Properties.DiaryMonth.eq(month),
                        DiaryEntityDao.Properties.Uid.eq(userId))
                .orderAsc(DiaryEntityDao.Properties.DiaryDay)
                .build()
                .list();

        setupRecycler(desList, position);
    }
}
