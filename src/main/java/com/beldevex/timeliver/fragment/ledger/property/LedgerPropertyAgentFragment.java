/*
 * Lists agent assets and lets them be added, edited or deleted through dialogs, reloading the
 * whole list after each change. loadAgentList fetches the list when listeners are set up and after
 * every successful save or delete. showAgentList then installs a fresh adapter whose long-press
 * menu leads to showEditAgentDialog or showDeleteConfirmDialog. Add and edit share one dialog
 * layout, the same two-decimal amount watcher and the same save URL, and differ only in the
 * prefilled fields and whether an id is sent. The fragment keeps no fields, so each dialog and
 * callback works from the entity and views it captures.
 */
package com.beldevex.timeliver.fragment.ledger.property;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.orhanobut.logger.Logger;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.adapter.AgentPropertyRecyclerAdapter;
import com.beldevex.timeliver.bean.AgentPropertyEntity;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentLedgerPropertyAgentBinding;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.utils.FormatUtil;
import com.beldevex.timeliver.utils.SettingUtils;
import com.beldevex.timeliver.utils.StringUtils;
import com.beldevex.timeliver.utils.ThemeUtil;
import com.beldevex.timeliver.utils.Utils;
import com.beldevex.timeliver.utils.XToastUtils;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.HttpParams;
import com.xuexiang.xhttp2.request.PostRequest;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.List;

@Page(name = "代理资产")
public class LedgerPropertyAgentFragment extends BaseFragment<FragmentLedgerPropertyAgentBinding> {

    @Override
    @NonNull
    protected FragmentLedgerPropertyAgentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentLedgerPropertyAgentBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitleBar() {
        // The ImageAction built with ic_toolbar_add overrides b to open showAddAgentDialog, behind
        // the same click gate as the other handlers.
        binding.titleBar.A(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNavigationClick(v);
            }
        }).T("代理资产").a(new TitleBar.ImageAction(R.drawable.ic_toolbar_add) {
            @Override
            public void b(View v) {
                if (Utils.isClickAllowed()) {
                    showAddAgentDialog();
                }
            }
        });
        return binding.titleBar;
    }



    private void onNavigationClick(View view) {
        if (Utils.isClickAllowed()) {
            popToBack();
        }
    }

    @Override
    protected void initListeners() {
        // The list is requested once here, during listener setup; later reloads come from the
        // success callbacks of save and delete in this class.
        loadAgentList(); // 加载数据
    }

    /**
     * 加载代理资产数据
     */
    private void loadAgentList() {
        // The request carries only the token from SettingUtils and no params; the callback's type
        // argument makes the response a List<AgentPropertyEntity>.
        PostRequest request = (XHttp.L(AppConstants.LEDGER_PROPERTY_AGENT_LIST_URL).D(SettingUtils.getToken()));
        request.u(new SimpleCallBack<List<AgentPropertyEntity>>() {
            @Override
            public void onError(ApiException e) {
                // On failure the message only goes to the log; the current list and empty-state
                // visibility stay as they were, and refreshLayout gets the same closing call as
                // the success path.
                binding.refreshLayout.H();
                Logger.e(e.getMessage());
            }

            @Override
            public void onSuccess(List<AgentPropertyEntity> response) throws Throwable {
                // Null and empty responses both show the empty layout and hide refreshLayout; e.g.
                // deleting the last entry reloads with an empty list and switches to the empty
                // layout.
                if(response != null && response.size()>0) {
                    showAgentList(response);
                    binding.emptyLayout.setVisibility(View.GONE); // 关闭显示空白页面
                    binding.refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    binding.refreshLayout.setVisibility(View.GONE);
                }
                binding.refreshLayout.H();
            }
        });
    }

    /**
     * 显示代理资产列表
     */
    private void showAgentList(List<AgentPropertyEntity> response) {
        // A new layout manager and adapter are created on every load, so each reload replaces the
        // previous adapter and its long-press listener rather than updating them.
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getContext());
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutmanager);
        AgentPropertyRecyclerAdapter mLedgerPropertyListRecyclerAdapter = new AgentPropertyRecyclerAdapter();
        binding.recyclerView.setAdapter(mLedgerPropertyListRecyclerAdapter);
        mLedgerPropertyListRecyclerAdapter.setOnItemClickListener(new AgentPropertyRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onLongClick(AgentPropertyEntity x) {
                // 长按事件
                if (Utils.isClickAllowed()) {
                    // The menu items come from R.array.property_long_press; the switch below
                    // treats index 0 as edit and index 1 as delete, and any other index does
                    // nothing.
                    new MaterialDialog.Builder(getContext())
                            .e0(R.array.property_long_press)
                            .k0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_middle))
                            .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                            .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                            .h0((dialog, itemView, which, text) -> {
                                switch (which) {
                                    case 0:
                                        showEditAgentDialog(x);
                                        break;
                                    case 1:
                                        showDeleteConfirmDialog(x);
                                        break;
                                }
                            })
                            .f1();
                }
            }


        });
        mLedgerPropertyListRecyclerAdapter.refresh(response);

    }

    /**
     * 编辑代理资产
     */
    private void showEditAgentDialog(AgentPropertyEntity entity) {
        // Uses the same layout as showAddAgentDialog, but fills the fields from the entity and
        // keeps the entity so its id can be sent.
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .t(true)
                .l1("修改代理资产")
                .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .J(R.layout.dialog_ledger_property_agent, true)
                .f1();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(KeyboardUtils.o(getActivity())) { //弹窗关闭的时候关闭键盘
                    KeyboardUtils.C();
                }
            }
        });
        View view = dialog.m();
        EditText nameEdt = view.findViewById(R.id.agent_name_edit);
        EditText numEdit = view.findViewById(R.id.agent_num_edit);
        EditText remarkEdt = view.findViewById(R.id.agent_remark_edit);

        // The fields are filled before the watcher is added, so the FormatUtil.formatDefault
        // prefill is not run through the two-decimal check.
        nameEdt.setText(entity.getAgentName());
        numEdit.setText(FormatUtil.formatDefault(entity.getAgentNum()));
        remarkEdt.setText(entity.getRemark());

        numEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as in the add dialog: a lone dot becomes 0., and more than two
                // decimals are cut; e.g. 5.678 has length 5 minus dot index 1 = 4, over 3, so it
                // becomes subSequence(0, 4) = 5.67.
                if (s.toString().contains(".")) {
                    if (s.toString().length() == 1) { // 规范 0.00格式
                        numEdit.setText("0.");
                        numEdit.setSelection("0.".length());
                    } else if (s.length() - s.toString().indexOf(".") > 3) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        numEdit.setText(s);
                        numEdit.setSelection(s.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        RoundButton cancel = view.findViewById(R.id.cancel_btn);
        RoundButton enter = view.findViewById(R.id.confirm_btn);

        cancel.setOnClickListener((v) -> {
            dialog.dismiss();
        });
        enter.setOnClickListener((v) -> {
            // The entity goes along so the submit can send its id.
            submitEditAgent(nameEdt, numEdit, remarkEdt, entity, dialog, v);
        });
    }

    /**
     * 提交代理资产编辑信息
     */
    private void submitEditAgent(EditText nameEdt, EditText numEdit, EditText remarkEdt, AgentPropertyEntity entity, MaterialDialog dialog, View v) {
        HttpParams params = new HttpParams();
        // Everything, including the empty-field checks, is skipped when Utils.isClickAllowed()
        // returns false.
        if (Utils.isClickAllowed()) {
            // Name and amount are both required; each missing value shows its own toast and
            // returns before any request is made.
            String name = StringUtils.asString(nameEdt.getText());
            if (name == null || name.equals("")) {
                XToastUtils.toast("请输入名称(如孩子压岁钱)");
                return;
            }
            String num = StringUtils.asString(numEdit.getText());
            if (num == null || num.equals("")) {
                XToastUtils.toast("请输入金额");
                return;
            }
            String remark = StringUtils.asString(remarkEdt.getText());

            if (remark != null && !name.equals("")) { //备注验证
                params.put("remark", remark);
            }
            // The existing id is the only payload entry that submitNewAgent does not send,
            // although both post to LEDGER_PROPERTY_AGENT_SAVE_URL.
            params.put("id", entity.getId());
            params.put("agentName", name);
            params.put("agentNum", Double.parseDouble(num));

            PostRequest request = (XHttp.L(AppConstants.LEDGER_PROPERTY_AGENT_SAVE_URL).D(SettingUtils.getToken()).K(params).G(true));
            request.u(new SimpleCallBack<Object>() {
                @Override
                public void onError(ApiException e) {
                    // On error the dialog stays open with the user's edits intact.
                    XToastUtils.error(e.getMessage());
                }

                @Override
                public void onSuccess(Object response) throws Throwable {
                    // The list is reloaded before the dialog is dismissed, and both happen only on
                    // the success path.
                    loadAgentList(); // 加载数据
                    dialog.dismiss(); //关闭弹窗
                }
            });
        }
    }

    /**
     * 删除代理资产
     */
    private void deleteAgent(AgentPropertyEntity x, MaterialDialog dialog, DialogAction action) {
        // Only the entity id is sent. Unlike the submit methods, there is no
        // Utils.isClickAllowed() check here; this method is reached only through the confirm
        // dialog.
        HttpParams params = new HttpParams();
        params.put("id", x.getId());
        PostRequest request = (XHttp.L(AppConstants.LEDGER_PROPERTY_AGENT_DELETE_URL).D(SettingUtils.getToken()).K(params));
        request.u(new SimpleCallBack<Object>() {
            @Override
            public void onError(ApiException e) {
                // The raw error goes to the log while the user sees a fixed failure text, unlike
                // the save paths, which toast the server message.
                Logger.e("e：" + e.getMessage());
                XToastUtils.error("删除失败");
            }

            @Override
            public void onSuccess(Object response) throws Throwable {
                // A successful delete reloads the list; if the list is now empty, loadAgentList
                // switches to the empty layout.
                loadAgentList(); // 加载数据
            }
        });
    }

    /**
     * Builds a yes/no dialog from lab_yes and lab_no; the lambda passes the dialog and action to
     * deleteAgent together with the captured entity.
     */
    private void showDeleteConfirmDialog(AgentPropertyEntity x) {
        new MaterialDialog.Builder(getContext())
                .C("确认删除")
                .D(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_middle))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .Y0(R.string.lab_yes)
                .T0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .G0(R.string.lab_no)
                .B0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .S0((dialog, action) -> {
                    deleteAgent(x, dialog, action);
                })  //确认事件
                .f1();
    }

    /**
     * 输入新代理资产
     */
    private void showAddAgentDialog() {
        // Starts with empty fields, and passes color_icon where the edit dialog passes
        // color_text_dark.
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .t(true)
                .l1("添加代理资产")
                .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_icon))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .J(R.layout.dialog_ledger_property_agent, true)
                .f1();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(KeyboardUtils.o(getActivity())) { //弹窗关闭的时候关闭键盘
                    KeyboardUtils.C();
                }
            }
        });
        View view = dialog.m();
        EditText nameEdt = view.findViewById(R.id.agent_name_edit);
        EditText numEdit = view.findViewById(R.id.agent_num_edit);
        EditText remarkEdt = view.findViewById(R.id.agent_remark_edit);

        // Same watcher as in the edit dialog, so both paths accept at most two decimals; the
        // setText inside calls the watcher again, but the shortened text passes the checks and the
        // loop ends.
        numEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.toString().length() == 1) { // 规范 0.00格式
                        numEdit.setText("0.");
                        numEdit.setSelection("0.".length());
                    } else if (s.length() - s.toString().indexOf(".") > 3) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        numEdit.setText(s);
                        numEdit.setSelection(s.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        RoundButton cancel = view.findViewById(R.id.cancel_btn);
        RoundButton enter = view.findViewById(R.id.confirm_btn);

        cancel.setOnClickListener((v) -> {
            dialog.dismiss();
        });
        enter.setOnClickListener((v) -> {
            // No entity exists yet, so submitNewAgent gets only the views and the dialog.
            submitNewAgent(nameEdt, numEdit, remarkEdt, dialog, v);
        });
    }

    /**
     * 提交新代理资产信息
     */
    private void submitNewAgent(EditText nameEdt, EditText numEdit, EditText remarkEdt, MaterialDialog dialog, View v) {
        HttpParams params = new HttpParams();
        // As in submitEditAgent, a tap that fails the click gate does nothing, not even the
        // empty-field toasts.
        if (Utils.isClickAllowed()) {
            String name = StringUtils.asString(nameEdt.getText());
            if (name == null || name.equals("")) {
                XToastUtils.toast("请输入名称(如孩子压岁钱)");
                return;
            }
            String num = StringUtils.asString(numEdit.getText());
            if (num == null || num.equals("")) {
                XToastUtils.toast("请输入金额");
                return;
            }
            String remark = StringUtils.asString(remarkEdt.getText());

            if (remark != null && !name.equals("")) { //备注验证
                params.put("remark", remark);
            }
            // Only agentName, agentNum and possibly remark are sent, with no id.
            params.put("agentName", name);
            params.put("agentNum", Double.parseDouble(num));

            PostRequest request = (XHttp.L(AppConstants.LEDGER_PROPERTY_AGENT_SAVE_URL).D(SettingUtils.getToken()).K(params).G(true));
            request.u(new SimpleCallBack<Object>() {
                @Override
                public void onError(ApiException e) {
                    XToastUtils.error(e.getMessage());
                }

                @Override
                public void onSuccess(Object response) throws Throwable {
                    // Reloading builds a new adapter from the returned list, so the new entry
                    // appears once the server list includes it.
                    loadAgentList();
                    dialog.dismiss(); //关闭弹窗
                }
            });
        }
    }
}
