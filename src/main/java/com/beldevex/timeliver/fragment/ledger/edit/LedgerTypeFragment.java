/*
 * Shows the user's custom ledger categories for spending or income, chosen by the "ledger_flag"
 * argument, and lets the user delete them. loadFlagList requests the list for that flag and
 * showFlagList fills the recycler. A delete tap first asks the server which ledgers still use the
 * category: an empty answer leads to a plain confirm-and-delete, otherwise a bottom sheet lists
 * those ledgers and offers a forced delete. A successful delete posts a spending or income
 * EventBus message, which this fragment receives in onGetMessage to reload, so the register call
 * in initData must stay paired with the unregister in onDestroy.
 */
package com.beldevex.timeliver.fragment.ledger.edit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.adapter.LedgerFlagCustomRecyclerAdapter;
import com.beldevex.timeliver.adapter.LedgerFlagEditRecyclerAdapter;
import com.beldevex.timeliver.bean.EventBusMsg;
import com.beldevex.timeliver.bean.LedgerBean;
import com.beldevex.timeliver.bean.LedgerFlagBean;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.global.AppConstants;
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
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Page(name = "账单类型")
public class LedgerTypeFragment extends BaseFragment {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.stateful_layout)
    StatefulLayout statefulLayout;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Kind of category this page edits: 0 means spending and any other value income for the title,
     * and the value is sent as the filter when loading and passed on to the add page.
     */
    private int ledgerFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ledger_type;
    }

    /**
     * 检查要删除的类型是否被账单使用
     * @param ledgerFlagBean 要检查的类型
     */
    private void checkFlagUsage(LedgerFlagBean ledgerFlagBean){
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", ledgerFlagBean.getId());
        // Asks the server for the ledgers that still reference this category, so the user is never
        // asked to confirm a delete before that answer arrives.
        XHttp.L(AppConstants.CHECK_LEDGER_FLAG_URL)
                .D(SettingUtils.getToken())
                .K(httpParams)
                .u(new SimpleCallBack<List<LedgerBean>>() {
                    @Override
                    public void onSuccess(List<LedgerBean> ledgerBeanList) throws Throwable {
                        // A null or empty list means no ledger uses the category, so the plain
                        // confirm dialog is enough; for a non-empty list the referencing ledgers
                        // are shown first, and only that case reaches showFlagLedgers.
                        if (ledgerBeanList==null || ledgerBeanList.size()<=0){
                            confirmFlagDelete(ledgerFlagBean);
                        } else {
                            showFlagLedgers(ledgerFlagBean.getId(), ledgerBeanList);
                        }

                    }

                    @Override
                    public void onError(ApiException e) {
                        // On failure only a toast appears and no dialog opens, so the user must
                        // tap delete again.
                        XToastUtils.error(e.getMessage());
                    }
                });
    }

    /**
     * 显示使用到某一自定义类型的所有账单
     * @param ledgerFlagId 自定义类型ID
     * @param ledgerBeanList 使用到该自定义类型的账单
     */
    private void showFlagLedgers(String ledgerFlagId, List<LedgerBean> ledgerBeanList){
        Context context = getContext();
        // Safe to index because the caller passes only non-empty lists; this first ledger supplies
        // the extra fields for the forced delete and its flag picks the event to post.
        LedgerBean firstLedger = ledgerBeanList.get(0);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_ledger_flag, null);

        ImageView deleteAllButton = view.findViewById(R.id.delete_all_data);
        // The sheet's delete button asks for a second confirmation, because this delete goes ahead
        // even though ledgers use the category.
        deleteAllButton.setOnClickListener(v -> {
            if (Utils.isClickAllowed()){
                //询问是否强制删除
                new MaterialDialog.Builder(getContext())
                        .C("删除后不可恢复,仍然确认删除?")
                        .D(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                        .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog))
                        .Y0(R.string.lab_yes)
                        .T0(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                        .G0(R.string.lab_no)
                        .B0(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                        .S0((dialog, which) -> {
                            //删除
                            HttpParams httpParams = new HttpParams();
                            httpParams.put("id", ledgerFlagId);
                            // Unlike confirmFlagDelete, which sends only the id, the forced delete
                            // also sends the first ledger's flag, type and type name.
                            httpParams.put("ledgerFlag", firstLedger.getLedgerFlag());
                            httpParams.put("ledgerType", firstLedger.getLedgerType());
                            httpParams.put("typeName", firstLedger.getTypeName());
                            XHttp.L(AppConstants.DELETE_LEDGER_FLAG_URL)
                                    .D(SettingUtils.getToken())
                                    .K(httpParams)
                                    .G(true)
                                    .u(new SimpleCallBack<Object>() {
                                        @Override
                                        public void onError(ApiException e) {
                                            XToastUtils.error(e.getMessage());
                                        }

                                        @Override
                                        public void onSuccess(Object response) throws Throwable {
                                            // The sheet closes only on success; after an error it
                                            // stays open with the same list so the user can try
                                            // again.
                                            bottomSheetDialog.dismiss();
                                            XToastUtils.success("删除成功！");
                                            // A flag of 0 posts the spending message and anything
                                            // else the income one; onGetMessage reloads for both.
                                            if (firstLedger.getLedgerFlag() == 0){
                                                //发出更改支出类别广播
                                                EventBus.getDefault().post(EventBusMsg.getInstance("ledger_type_edited_spending", null));
                                            } else {
                                                //发出更改收入类别广播
                                                EventBus.getDefault().post(EventBusMsg.getInstance("ledger_type_edited_income", null));
                                            }
                                        }
                                    });
                        })
                        .f1();
            }
        });

        // A separate list inside the sheet, not the page's recyclerView field, holding the ledgers
        // that use the category.
        RecyclerView recyclerView1 = view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView1.setLayoutManager(layoutManager);

        LedgerFlagCustomRecyclerAdapter adapter = new LedgerFlagCustomRecyclerAdapter();
        recyclerView1.setAdapter(adapter);
        adapter.refresh(ledgerBeanList);

        bottomSheetDialog.setContentView(view);
        // The sheet can be closed with back or by touching outside, which cancels without
        // deleting.
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
    }

    /**
     * 删除未被引用的自定义类型
     * @param ledgerFlagBean 要删除的自定义类型
     */
    private void confirmFlagDelete(LedgerFlagBean ledgerFlagBean){
        // Used only when no ledger references the category, so the request carries just the
        // category id.
        new MaterialDialog.Builder(getContext())
                .C("确认删除")
                .D(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog))
                .Y0(R.string.lab_yes)
                .T0(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                .G0(R.string.lab_no)
                .B0(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                .S0((dialog, which) -> {
                    HttpParams httpParams = new HttpParams();
                    httpParams.put("id", ledgerFlagBean.getId());
                    XHttp.L(AppConstants.DELETE_LEDGER_FLAG_URL)
                            .D(SettingUtils.getToken())
                            .K(httpParams)
                            .G(true)
                            .u(new SimpleCallBack<Object>() {
                                @Override
                                public void onError(ApiException e) {
                                    XToastUtils.error(e.getMessage());
                                }

                                @Override
                                public void onSuccess(Object ledgerFlagBeans) throws Throwable {
                                    XToastUtils.success("删除成功！");
                                    // The event is picked from the deleted bean's own flag rather
                                    // than from the page's ledgerFlag field.
                                    if (ledgerFlagBean.getLedgerFlag() == 0){
                                        //发出更改支出类别广播
                                        EventBus.getDefault().post(EventBusMsg.getInstance("ledger_type_edited_spending", null));
                                    } else {
                                        //发出更改收入类别广播
                                        EventBus.getDefault().post(EventBusMsg.getInstance("ledger_type_edited_income", null));
                                    }
                                }
                            });
                })
                .f1();
    }

    /**
     * 加载完整类型列表
     * @param ledgerFlagBeans 类型列表数据
     */
    private void showFlagList(List<LedgerFlagBean> ledgerFlagBeans){
        // A new layout manager and adapter are built on every load, so each reload replaces the
        // old adapter together with its click listener.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        LedgerFlagEditRecyclerAdapter adapter = new LedgerFlagEditRecyclerAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new LedgerFlagEditRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onDeleteClick(LedgerFlagBean ledgerFlagBean) {
                // The usage check runs only when Utils.isClickAllowed returns true; otherwise the
                // tap is ignored.
                if (Utils.isClickAllowed()){
                    //检查账单类别是否被引用
                    checkFlagUsage(ledgerFlagBean);
                }
            }
        });
        adapter.refresh(ledgerFlagBeans);
    }

    /**
     * 加载完整类别列表
     */
    private void loadFlagList(){
        HttpParams params = new HttpParams();
        // Sending the page's flag limits the reply to categories of the kind this page edits.
        params.put("ledgerFlag", ledgerFlag);
        XHttp.L(AppConstants.LEDGER_FLAG_LIST_URL)
                .K(params)
                .D(SettingUtils.getToken())
                .u(new SimpleCallBack<List<LedgerFlagBean>>() {
                    @Override
                    public void onSuccess(List<LedgerFlagBean> ledgerFlagBeans) throws Throwable {
                        // Only a non-null, non-empty list is put into the recycler; otherwise the
                        // old adapter stays attached and the stateful layout switches to its other
                        // state.
                        if (ledgerFlagBeans != null && ledgerFlagBeans.size() > 0){
                            showFlagList(ledgerFlagBeans);
                            statefulLayout.p();
                        } else {
                            statefulLayout.r();
                        }
                        // Runs after either branch of a successful load, but not on error.
                        refreshLayout.H();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On error the list, stateful layout and refresh layout are left as they
                        // were and only a toast is shown.
                        XToastUtils.error(e.getMessage());
                    }
                });
    }

    @Override
    protected void initData() {
        // Registering before the first load means a delete finished later still reaches
        // onGetMessage and triggers a reload.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        // The page must be opened with arguments; a missing "ledger_flag" key makes getInt return
        // 0, so the page shows spending categories.
        ledgerFlag = bundle.getInt("ledger_flag");
        titleBar.S(ledgerFlag == 0?"自定义支出类别":"自定义收入类别").A(v -> popToBack());
        loadFlagList();
    }



    @Override
    protected TitleBar initTitleBar() {
        titleBar.a(new TitleBar.ImageAction(R.drawable.ic_toolbar_add) {
            @Override
            public void b(View view) {
                if (Utils.isClickAllowed()){
                    // Opens the edit page with the same flag under the same key, so a category
                    // added there is of the kind shown here.
                    PageOption.I(LedgerTypeEditFragment.class).r("ledger_flag", ledgerFlag).k(LedgerTypeFragment.this);
                }
            }
        });
        return titleBar;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here ends the subscription started in initData, so no reloads reach the
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because a reload ends in view updates; both category messages fall
     * through to the same reload, and any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusMsg eventBusMsg){
        switch (eventBusMsg.getMsg()){
            //更改支出类别
            case "ledger_type_edited_spending":
                //更改收入类别
            case "ledger_type_edited_income":
                //刷新
                loadFlagList();
                break;
            default:
                break;
        }
    }
}
