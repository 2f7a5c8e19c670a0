/*
 * Lists the user's custom ledger categories for one ledger_flag, lets each one be deleted, and
 * keeps the list in sync through EventBus. initViews registers for events, reads ledgerFlag and
 * loads the list from the server. A delete tap first asks the server which ledgers still use that
 * type. If none do, it shows a plain confirm; otherwise it shows those ledgers in a bottom sheet
 * with a delete-all option. Both delete paths post a spending or income edited event on success,
 * and onGetMessage answers that with a fresh loadTypes. A save in LedgerTypeEditFragment, opened
 * from the add button, triggers the same reload. The registration made in initViews is undone in
 * onDestroy.
 */
package com.beldevex.timeliver.fragment.ledger;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.adapter.LedgerExistingRecyclerAdapter;
import com.beldevex.timeliver.adapter.LedgerTypeCustomRecyclerAdapter;
import com.beldevex.timeliver.bean.EventBusMsg;
import com.beldevex.timeliver.bean.LedgerBean;
import com.beldevex.timeliver.bean.LedgerTypeBean;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentLedgerTypeBinding;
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
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Page(name = "自定义收支类型")
public class LedgerTypeFragment extends BaseFragment<FragmentLedgerTypeBinding> {

    /**
     * 0 means spending and any other value means income. It is sent with the load request and
     * handed to LedgerTypeEditFragment.
     */
    private int ledgerFlag;

    /**
     * Nothing is deleted here. The server's list of ledgers that use the type decides what comes
     * next: a null or empty answer leads to confirmDeleteType, and a non-empty one opens the
     * bottom sheet.
     */
    private void deleteType(LedgerTypeBean ledgerType) {
        HttpParams params = new HttpParams().put("id", ledgerType.getId());
        XHttp.post(AppConstants.GET_CUSTOM_LEDGER_OF_DELETE_URL)
                .D(SettingUtils.getToken())
                .K(params)
                .u(new SimpleCallBack<List<LedgerBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        XToastUtils.error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(List<LedgerBean> data) throws Throwable {
                        if (data == null || data.size() <= 0) {
                            confirmDeleteType(ledgerType);
                        } else {
                            showExistingLedgers(ledgerType.getId(), data);
                        }
                    }
                });
    }

    /**
     * A new layout manager and adapter are built on every call, so each reload replaces the whole
     * list instead of updating the old adapter. Each row's delete tap goes through the click check
     * before deleteType runs.
     */
    private void showCustomTypes(List<LedgerTypeBean> data) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        LedgerTypeCustomRecyclerAdapter adapter = new LedgerTypeCustomRecyclerAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new LedgerTypeCustomRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onDeleteClick(LedgerTypeBean ledgerType) {
                if (Utils.isClickAllowed()) {
                    deleteType(ledgerType);
                }
            }
        });
        adapter.refresh(data);
    }

    /**
     * Posts ledgerFlag with the user token. Every failure only shows the server message and leaves
     * the current views as they are.
     */
    private void loadTypes() {
        HttpParams params = new HttpParams();
        params.put("ledgerFlag", ledgerFlag);
        XHttp.post(AppConstants.GET_CUSTOM_LEDGER_BEAN_URL)
                .K(params)
                .D(SettingUtils.getToken())
                .u(new SimpleCallBack<List<LedgerTypeBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        XToastUtils.error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(List<LedgerTypeBean> data) throws Throwable {
                        // An empty or null result shows emptyLayout and hides refreshLayout, and a
                        // non-empty one does the reverse.
                        if (data == null || data.size() <= 0) {
                            binding.emptyLayout.setVisibility(View.VISIBLE);
                            binding.refreshLayout.setVisibility(View.GONE);
                        } else {
                            showCustomTypes(data);
                            binding.emptyLayout.setVisibility(View.GONE);
                            binding.refreshLayout.setVisibility(View.VISIBLE);
                        }
                        // H() is called on refreshLayout after both the empty and the non-empty
                        // branch.
                        binding.refreshLayout.H();
                    }
                });
    }

    /**
     * Unlike onBackClick2, this handler has no click check. initViews passes it to A after
     * initTitleBar has passed onBackClick2.
     */
    private void onBackClick(View view) {
        T();
    }

    /**
     * Sends the type id together with the flag, type and name read from the first existing ledger,
     * not from the type bean. The dialog and which arguments are not used. On success only the
     * bottom sheet is closed here; the list refresh comes from the posted event.
     */
    private void deleteLedgerType(String ledgerTypeId, LedgerBean existingLedger, BottomSheetDialog bottomSheetDialog, MaterialDialog dialog, DialogAction which) {
        HttpParams params = new HttpParams();
        params.put("id", ledgerTypeId);
        params.put("ledgerFlag", existingLedger.getLedgerFlag());
        params.put("ledgerType", existingLedger.getLedgerType());
        params.put("typeName", existingLedger.getTypeName());
        XHttp.post(AppConstants.DELETE_CUSTOM_LEDGER_TYPE_URL)
                .D(SettingUtils.getToken())
                .K(params)
                .G(true)
                .u(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        XToastUtils.error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object o) throws Throwable {
                        bottomSheetDialog.dismiss();
                        XToastUtils.success("删除成功！");
                        // The event is chosen by the ledger's own flag, not by the fragment's
                        // ledgerFlag field.
                        if (existingLedger.getLedgerFlag() == 0) {
                            EventBus.getDefault().post(EventBusMsg.getInstance("ledger_type_edited_spending", null));
                        } else {
                            EventBus.getDefault().post(EventBusMsg.getInstance("ledger_type_edited_income", null));
                        }
                    }
                });
    }

    /**
     * Shows an irreversible-delete warning with the lab_yes and lab_no labels. Only the callback
     * passed to S0 calls deleteLedgerType, so nothing is sent until that callback runs.
     */
    private void confirmDeleteAll(String ledgerTypeId, LedgerBean existingLedger, BottomSheetDialog bottomSheetDialog, View v) {
        if (Utils.isClickAllowed()) {
            new MaterialDialog.Builder(getContext())
                    .C("删除后不可恢复,仍然确认删除?")
                    .D(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_middle))
                    .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                    .Y0(R.string.lab_yes)
                    .T0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                    .G0(R.string.lab_no)
                    .B0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                    .S0((dialog, which) -> deleteLedgerType(ledgerTypeId, existingLedger, bottomSheetDialog, dialog, which))
                    .f1();
        }
    }

    /**
     * Sends only the type id to the same endpoint that deleteLedgerType uses. It is reached only
     * through confirmDeleteType, that is, when no ledgers use the type.
     */
    private void deleteTypeConfirmed(LedgerTypeBean type, MaterialDialog dialog, DialogAction which) {
        HttpParams params = new HttpParams().put("id", type.getId());
        XHttp.post(AppConstants.DELETE_CUSTOM_LEDGER_TYPE_URL)
                .D(SettingUtils.getToken())
                .K(params)
                .G(true)
                .u(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        XToastUtils.error(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object o) throws Throwable {
                        XToastUtils.success("删除成功！");
                        if (type.getLedgerFlag() == 0) {
                            EventBus.getDefault().post(EventBusMsg.getInstance("ledger_type_edited_spending", null));
                        } else {
                            EventBus.getDefault().post(EventBusMsg.getInstance("ledger_type_edited_income", null));
                        }
                    }
                });
    }

    /**
     * data must be non-empty because of data.get(0). deleteType guarantees this by sending empty
     * results to confirmDeleteType instead. The sheet lists every ledger, but only the first one
     * feeds the delete-all request.
     */
    private void showExistingLedgers(String ledgerTypeId, List<LedgerBean> data) {
        Context context = getContext();
        LedgerBean existingLedger = data.get(0);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        // Inflated with a null parent because the view reaches the dialog only through
        // setContentView below.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_ledger_flag, null);
        ImageView deleteAll = dialogView.findViewById(R.id.delete_all_data);
        deleteAll.setOnClickListener((v) -> confirmDeleteAll(ledgerTypeId, existingLedger, bottomSheetDialog, v));

        RecyclerView ledgerRecyclerView = dialogView.findViewById(R.id.recycler_view);
        LinearLayoutManager ledgerListLayoutManager = new LinearLayoutManager(context);
        ledgerListLayoutManager.setOrientation(RecyclerView.VERTICAL);
        ledgerRecyclerView.setLayoutManager(ledgerListLayoutManager);
        LedgerExistingRecyclerAdapter adapter =
                new LedgerExistingRecyclerAdapter();
        ledgerRecyclerView.setAdapter(adapter);
        adapter.refresh(data);

        bottomSheetDialog.setContentView(dialogView);
        // Back or a tap outside closes the sheet without deleting anything.
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
    }

    /**
     * The plain confirm used when no ledgers use the type. The callback passed to S0 calls
     * deleteTypeConfirmed.
     */
    private void confirmDeleteType(LedgerTypeBean type) {
        new MaterialDialog.Builder(getContext())
                .C("确认删除")
                .D(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_middle))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .Y0(R.string.lab_yes)
                .T0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .G0(R.string.lab_no)
                .B0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .S0((dialog, which) -> deleteTypeConfirmed(type, dialog, which))
                .f1();
    }

    private void onBackClick2(View view) {
        if (Utils.isClickAllowed()) {
            T();
        }
    }

    @NonNull
    @Override
    protected FragmentLedgerTypeBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentLedgerTypeBinding.inflate(inflater, parent, false);
    }

    @Override
    protected TitleBar initTitleBar() {
        binding.titleBar
                .A(this::onBackClick2)
                .a(new TitleBar.ImageAction(R.drawable.ic_toolbar_add) {
                    @Override
                    public void b(View view) {
                        if (Utils.isClickAllowed()) {
                            // Passes ledgerFlag under the key ledger_flag, which
                            // LedgerTypeEditFragment reads in its initViews.
                            PageOption.I(LedgerTypeEditFragment.class)
                                    .r("ledger_flag", ledgerFlag)
                                    .k(LedgerTypeFragment.this);
                        }
                    }
                });
        return binding.titleBar;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViews. Without it, the bus would keep a reference to
        // this fragment and keep delivering reloads after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收消息
     *
     * @param msg 消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusMsg msg) {
        // Delivered on the main thread, so loadTypes can touch views. Both edited events reload
        // whatever ledgerFlag is, and other messages are ignored. A null message string would
        // throw in the switch.
        String ledgerType = msg.getMsg();
        switch (ledgerType) {
            case "ledger_type_edited_spending":
            case "ledger_type_edited_income":
                loadTypes();
                break;
        }
    }

    @Override
    protected void initViews() {
        // Registering before the first load lets events posted later, such as from
        // LedgerTypeEditFragment or the delete callbacks, reach onGetMessage.
        EventBus.getDefault().register(this);
        ledgerFlag = getArguments().getInt("ledger_flag");
        binding.titleBar
                .T(ledgerFlag == 0 ? "自定义支出类别" : "自定义收入类别")
                .A(this::onBackClick);

        loadTypes();
    }
}
