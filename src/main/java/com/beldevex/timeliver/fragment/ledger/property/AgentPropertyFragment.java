/*
 * Shows a refreshable list of agent property records fetched from the server, and lets the user
 * add, edit or delete them through dialogs. initData calls loadData, which posts to the list
 * endpoint with the stored token. On a non-empty response it rebuilds the RecyclerView through
 * showAgentList; otherwise it switches the stateful layout to its empty state. A long press on a
 * row opens a two-item menu leading to showEditDialog or showDeleteDialog, and the title bar's add
 * action opens showAddDialog. Each successful save or delete calls loadData again, so the list is
 * re-read from the server instead of being patched locally.
 */
package com.beldevex.timeliver.fragment.ledger.property;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.adapter.AgentPropertyRecyclerAdapter;
import com.beldevex.timeliver.bean.AgentPropertyEntity;
import com.beldevex.timeliver.core.BaseFragment;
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
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import java.util.List;

/**
 * The page name registered here is the same text that initTitleBar sets as the visible title.
 */
@Page(name = "代理资产")
public class AgentPropertyFragment extends BaseFragment {
    /**
     * These four views are filled in by AgentPropertyFragment_ViewBinding from the fragment layout
     * and set back to null on unbind, so they are usable only while the binding is active.
     */
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.stateful_layout)
    StatefulLayout statefulLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;


    /**
     * Asks for confirmation and sends the delete request only from the positive button, posting
     * the entity's id with the user token. A failure is logged and toasted; the negative button
     * just closes the dialog.
     */
    private void showDeleteDialog(AgentPropertyEntity entity) {
        // Text, button and background colours are read from theme attributes, so the dialog
        // follows whichever theme is active.
        new MaterialDialog.Builder(getContext())
                .content("确认删除")
                .contentColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                .backgroundColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog))
                .positiveText(R.string.lab_yes)
                .positiveColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                .negativeText(R.string.lab_no)
                .negativeColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                .onPositive((dialog, which) ->
                        XHttp.post(AppConstants.AGENT_PROPERTY_DELETE)
                                .D(SettingUtils.getToken())
                                .params(new HttpParams().put("id", entity.getId()))
                                .execute(new SimpleCallBack<Object>() {
                                    @Override
                                    public void onError(ApiException e) {
                                        Logger.e("e：" + e.getMessage());
                                        XToastUtils.error("删除失败");
                                    }

                                    @Override
                                    public void onSuccess(Object response) throws Throwable {
                                        // The deleted row disappears only through this full
                                        // reload; nothing is removed from the adapter directly.
                                        loadData();
                                    }
                                }))
                .show();
    }

    /**
     * Installs a fresh vertical layout manager and a new adapter on every call, then hands it the
     * list. Because loadData calls this after each non-empty response, the previous adapter and
     * its listener are replaced rather than updated.
     */
    private void showAgentList(List<AgentPropertyEntity> list) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        AgentPropertyRecyclerAdapter adapter = new AgentPropertyRecyclerAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AgentPropertyRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onLongClick(AgentPropertyEntity agentPropertyEntity) {
                // The menu opens only when Utils.isClickAllowed returns true; a rejected long
                // press does nothing.
                if (Utils.isClickAllowed()) {
                    new MaterialDialog.Builder(getContext())
                            .items(R.array.property_long_press)
                            .itemsColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                            .backgroundColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog))
                            .titleColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_dialog_text))
                            .itemsCallback((dialog, itemView, position, text) -> {
                                // Positions follow the order of the property_long_press array: 0
                                // opens the edit dialog and 1 the delete confirmation. Any other
                                // position falls through the switch and is ignored.
                                switch (position) {
                                    case 0:
                                        showEditDialog(agentPropertyEntity);
                                        break;
                                    case 1:
                                        showDeleteDialog(agentPropertyEntity);
                                        break;
                                }
                            })
                            .show();
                }
            }
        });
        // The server list is passed to the adapter in the order it was received.
        adapter.refresh(list);
    }

    /**
     * Requests the full list with the stored token; the callback chooses between the content and
     * empty views. It is called from initData and after every successful add, edit or delete.
     */
    final void loadData() {
        XHttp.post(AppConstants.AGENT_PROPERTY_LIST)
                .D(SettingUtils.getToken())
                .execute(new SimpleCallBack<List<AgentPropertyEntity>>() {
                    @Override
                    public void onSuccess(List<AgentPropertyEntity> response) throws Throwable {
                        // A null list and an empty list are treated alike: both show the empty
                        // state without touching the adapter.
                        if (response != null && response.size() > 0) {
                            showAgentList(response);
                            statefulLayout.showContent();
                        } else {
                            statefulLayout.showEmpty();
                        }
                        // finishRefresh runs on both the success and the error path, so a
                        // pull-to-refresh indicator never stays spinning.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On error only the refresh indicator is stopped and the message logged;
                        // the stateful layout keeps whatever state it already had.
                        refreshLayout.finishRefresh();
                        Logger.e(e.getMessage());
                    }
                });
    }

    /**
     * Builds a dialog around dialog_agent_property with empty fields, validates the name and
     * amount on submit, and posts them to the save endpoint without an id. The dialog stays open
     * after a validation or network failure and is dismissed only after a successful save.
     */
    private void showAddDialog() {
        MaterialDialog sheetDialog = new MaterialDialog.Builder(getActivity())
                .t(true)
                .title("添加代理资产")
                .titleColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_icon))
                .backgroundColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .customView(R.layout.dialog_agent_property, true)
                .show();
        // toggleSoftInput flips the keyboard's visibility, so the isSoftInputShow check keeps it
        // from being opened when the dialog closes with the keyboard already hidden.
        sheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (KeyboardUtils.isSoftInputShow(getActivity())) {
                    KeyboardUtils.toggleSoftInput();
                }
            }
        });
        // The three inputs are looked up once in the custom view and captured by the listeners
        // below.
        View dialogLayout = sheetDialog.getCustomView();
        EditText agentName = dialogLayout.findViewById(R.id.agent_name_edit);
        EditText agentNum = dialogLayout.findViewById(R.id.agent_num_edit);
        EditText agentRemark = dialogLayout.findViewById(R.id.agent_remark_edit);
        agentNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // A lone "." becomes "0.", and at most two decimal places are kept
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // After "." becomes "0.", setText calls this watcher again. On that pass the
                    // length is 2, so this branch is skipped, and the second finds 2 - 1 = 1,
                    // leaving the text unchanged.
                    if (s.toString().length() == 1) {
                        s = "0" + s;
                        agentNum.setText(s);
                        agentNum.setSelection(s.length());
                    } else if ((s.length() - s.toString().indexOf(".")) > 3) {
                        // Example: "12.345" has its dot at index 2 and length 6, and 6 - 2 = 4
                        // exceeds 3, so it is cut to its first 5 characters, "12.34". The setText
                        // re-entry then sees 5 - 2 = 3 and stops. Moving the selection to the end
                        // keeps the cursor after the last digit.
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        agentNum.setText(s);
                        agentNum.setSelection(s.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        Button buttonCancel = dialogLayout.findViewById(R.id.cancel_btn);
        RoundButton buttonSubmit = dialogLayout.findViewById(R.id.confirm_btn);
        // Cancel only dismisses the dialog; no request is sent.
        buttonCancel.setOnClickListener(v -> sheetDialog.dismiss());
        buttonSubmit.setOnClickListener(v -> {
            if (Utils.isClickAllowed()) {
                HttpParams httpParams = new HttpParams();
                String name = StringUtils.asString(agentName.getText());
                // The name is required: an empty field shows a hint toast and returns, leaving the
                // dialog open with its input intact.
                if (name == null || name.equals("")) {
                    XToastUtils.toast("请输入名称(如孩子压岁钱)");
                    return;
                }
                String num = StringUtils.asString(agentNum.getText());
                // The amount is required too, and the same early return keeps the dialog open.
                if (num == null || num.equals("")) {
                    XToastUtils.toast("请输入金额");
                    return;
                }
                String remark = StringUtils.asString(agentRemark.getText());
                if (remark != null && !name.equals("")) {
                    httpParams.put("remark", remark);
                }
                // No id is put here, which is what separates this request from the one
                // showEditDialog sends to the same endpoint.
                httpParams.put("agentName", name);
                // The amount travels as a number, not as text; for example "12.5" is sent as the
                // double 12.5.
                httpParams.put("agentNum", Double.parseDouble(num));
                XHttp.post(AppConstants.AGENT_PROPERTY_SAVE)
                        .D(SettingUtils.getToken())
                        .params(httpParams)
                        .G(true)
                        .execute(new SimpleCallBack<Object>() {
                            @Override
                            public void onError(ApiException e) {
                                XToastUtils.error(e.getMessage());
                            }

                            @Override
                            public void onSuccess(Object response) throws Throwable {
                                // The list is reloaded before the dialog closes. On error the
                                // server message is toasted and the dialog stays up, so the user
                                // can correct the input and retry.
                                loadData();
                                sheetDialog.dismiss();
                            }
                        });
            }
        });
    }

    /**
     * Uses the same dialog layout, input trimming and validation as showAddDialog. The difference
     * is that the fields are pre-filled from the entity and the save request also carries the
     * entity's id.
     */
    private void showEditDialog(AgentPropertyEntity entity) {
        MaterialDialog sheetDialog = new MaterialDialog.Builder(getActivity())
                .t(true)
                .title("修改代理资产")
                .titleColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_icon))
                .backgroundColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .customView(R.layout.dialog_agent_property, true)
                .show();
        sheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (KeyboardUtils.isSoftInputShow(getActivity())) {
                    KeyboardUtils.toggleSoftInput();
                }
            }
        });
        View dialogLayout = sheetDialog.getCustomView();
        EditText agentName = dialogLayout.findViewById(R.id.agent_name_edit);
        EditText agentNum = dialogLayout.findViewById(R.id.agent_num_edit);
        EditText agentRemark = dialogLayout.findViewById(R.id.agent_remark_edit);
        agentName.setText(entity.getAgentName());
        // The text watcher is attached only after these setText calls, so the pre-filled amount
        // from FormatUtil.formatDefault is not run through the decimal trimming.
        agentNum.setText(FormatUtil.formatDefault(entity.getAgentNum()));
        agentRemark.setText(entity.getRemark());
        agentNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // A lone "." becomes "0.", and at most two decimal places are kept
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.toString().length() == 1) {
                        s = "0" + s;
                        agentNum.setText(s);
                        agentNum.setSelection(s.length());
                    } else if ((s.length() - s.toString().indexOf(".")) > 3) {
                        // Same trimming as in showAddDialog; for example "0.999" has its dot at
                        // index 1, and 5 - 1 = 4 exceeds 3, so it becomes "0.99".
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        agentNum.setText(s);
                        agentNum.setSelection(s.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        Button buttonCancel = dialogLayout.findViewById(R.id.cancel_btn);
        RoundButton buttonSubmit = dialogLayout.findViewById(R.id.confirm_btn);
        buttonCancel.setOnClickListener(v -> sheetDialog.dismiss());
        buttonSubmit.setOnClickListener(v -> {
            if (Utils.isClickAllowed()) {
                HttpParams httpParams = new HttpParams();
                String name = StringUtils.asString(agentName.getText());
                if (name == null || name.equals("")) {
                    XToastUtils.toast("请输入名称(如孩子压岁钱)");
                    return;
                }
                String num = StringUtils.asString(agentNum.getText());
                if (num == null || num.equals("")) {
                    XToastUtils.toast("请输入金额");
                    return;
                }
                String remark = StringUtils.asString(agentRemark.getText());
                if (remark != null && !name.equals("")) {
                    httpParams.put("remark", remark);
                }
                // The entity's id is the only parameter this request has beyond those of the add
                // request.
                httpParams.put("id", entity.getId());
                httpParams.put("agentName", name);
                httpParams.put("agentNum", Double.parseDouble(num));
                XHttp.post(AppConstants.AGENT_PROPERTY_SAVE)
                        .D(SettingUtils.getToken())
                        .params(httpParams)
                        .G(true)
                        .execute(new SimpleCallBack<Object>() {
                            @Override
                            public void onError(ApiException e) {
                                XToastUtils.error(e.getMessage());
                            }

                            @Override
                            public void onSuccess(Object response) throws Throwable {
                                // Same order as in the add dialog: reload first, then dismiss; an
                                // error leaves the dialog open.
                                loadData();
                                sheetDialog.dismiss();
                            }
                        });
            }
        });
    }

    /**
     * The list is loaded once at initialisation; the later reloads in this class follow a
     * successful add, edit or delete.
     */
    @Override
    protected void initData() {
        loadData();
    }

    /**
     * Sets the title, makes the left button pop back, and adds a plus action that opens
     * showAddDialog. Both clicks are gated by Utils.isClickAllowed, and the same bound titleBar is
     * returned.
     */
    @Override
    protected TitleBar initTitleBar() {
        titleBar.t(true);
        titleBar.setTitle("代理资产");
        titleBar.setLeftClickListener(v -> {
            if (Utils.isClickAllowed()) {
                this.popToBack();
            }
        }).addAction(new TitleBar.ImageAction(R.drawable.ic_toolbar_add) {
                  @Override
                  public void performAction(View view) {
                      if (Utils.isClickAllowed()) {
                          showAddDialog();
                      }
                  }
              }
        );
        return titleBar;
    }

    /**
     * AgentPropertyFragment_ViewBinding requires this layout to contain title_bar, recycler_view,
     * stateful_layout and refresh_layout.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_agent_property;
    }
}
