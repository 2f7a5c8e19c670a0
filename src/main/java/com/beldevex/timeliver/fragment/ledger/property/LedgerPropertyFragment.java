/*
 * Shows the user's assets screen: it fetches the asset list from the server, fills in the totals
 * and net assets, and lists the items in a sticky-header list. Long-pressing an item opens a menu
 * whose choice leads to either an edit dialog that posts an update or a confirmation that posts a
 * delete. Every successful change, and every "ledger_property_add" EventBus message, calls
 * loadProperties again, so the server stays the only source of the displayed data. initViews
 * registers with EventBus and builds stickyAdapter before the first load; onDestroy unregisters.
 */
package com.beldevex.timeliver.fragment.ledger.property;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.adapter.LedgerPropertyStickyAdapter;
import com.beldevex.timeliver.bean.EventBusMsg;
import com.beldevex.timeliver.bean.LedgerPropertyBean;
import com.beldevex.timeliver.bean.LedgerPropertyDetail;
import com.beldevex.timeliver.bean.LedgerPropertyStickyItem;
import com.beldevex.timeliver.bean.LedgerPropertyStickyTitle;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentLedgerPropertyBinding;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.global.DataProvider;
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
import com.xuexiang.xui.adapter.recyclerview.sticky.StickyItemDecoration;
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：资产主界面
 */
@Page(name = "资产")
public class LedgerPropertyFragment extends BaseFragment<FragmentLedgerPropertyBinding> {

    /**
     * Created once in initViews before the first loadProperties call; each successful load
     * refreshes its items rather than replacing it.
     */
    private LedgerPropertyStickyAdapter stickyAdapter;

    /**
     * 处理长按菜单的选项
     *
     * @param bean bean
     */
    private void onLongPressChoice(LedgerPropertyBean bean, MaterialDialog materialDialog
            , View view, int position, CharSequence text) {
        // position is the index of the picked entry in R.array.property_long_press: 0 opens the
        // edit dialog, 1 the delete confirmation, and any other index does nothing.
        switch (position) {
            case 0:
                showEditDialog(bean);
                break;
            case 1:
                showDeleteConfirm(bean);
                break;
        }
    }

    /**
     * 显示删除确认框
     */
    private void showDeleteConfirm(LedgerPropertyBean bean) {
        // Nothing is deleted here; the lambda handed to the builder is what calls deleteProperty
        // with this bean.
        new MaterialDialog.Builder(getContext())
                .C("确认删除")
                .D(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_middle))
                .f(ThemeUtil.getAttrColor(getContext(),R.attr.color_bac))
                .Y0(R.string.lab_yes)
                .T0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .G0(R.string.lab_no)
                .B0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .S0((dialog, which) -> deleteProperty(bean, dialog, which)).f1();
    }

    /**
     * 删除资产
     *
     * @param bean bean
     */
    private void deleteProperty(LedgerPropertyBean bean, MaterialDialog materialDialog
            , DialogAction dialogAction) {
        // Only the bean's id is sent, together with the saved token.
        PostRequest request = XHttp.L(AppConstants.PROPERTY_DELETE_URL);
        request.D(SettingUtils.getToken());
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", bean.getId());
        // On success the whole list is reloaded instead of removing the row locally, so totals and
        // sticky headers are recomputed from the server; on error only a toast is shown and the
        // list is left unchanged.
        request.K(httpParams).u(new SimpleCallBack<Object>() {
            @Override
            public void onError(ApiException e) {
                XToastUtils.error(e.getMessage());
            }

            @Override
            public void onSuccess(Object response) throws Throwable {
                XToastUtils.success("删除成功！");
                loadProperties();
            }
        });
    }

    /**
     * Reads both fields as text at the moment confirm is pressed and turns them into request
     * parameters.
     */
    private void updateProperty(EditText et, EditText remark, LedgerPropertyBean bean, MaterialDialog dialog, View v) {
        String number = StringUtils.asString(et.getText());
        String mark = StringUtils.asString(remark.getText());
        PostRequest request = XHttp.L(AppConstants.PROPERTY_UPDATE_URL).D(SettingUtils.getToken());
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", bean.getId());
        // An empty amount is sent as 0, so clearing the field and saving sets the asset to zero.
        if (number == null || number.equals("")) {
            httpParams.put("propertyNum", 0);
        } else {
            // The text watcher in showEditDialog keeps at most two decimals, so "12.34" is sent as
            // 12.34 and a lone "." has already become "0.", which parses as 0.0.
            httpParams.put("propertyNum", Double.parseDouble(number));
        }
        // An empty remark is left out of the request entirely rather than sent as an empty string.
        if (mark != null && !mark.equals("")) {
            httpParams.put("remark", mark);
        }
        request.K(httpParams).G(true).u(new SimpleCallBack<Object>() {
            @Override
            public void onError(ApiException e) {
                XToastUtils.error(e.getMessage());
            }

            @Override
            public void onSuccess(Object response) throws Throwable {
                // The dialog is dismissed only on success, so after an error it stays open with
                // the user's input for another try; dismissing also fires the keyboard listener
                // set in showEditDialog.
                loadProperties();
                dialog.dismiss();
                XToastUtils.success("更新成功");
            }
        });
    }

    /**
     * 展示编辑对话框
     *
     * @param bean bean
     */
    private void showEditDialog(LedgerPropertyBean bean) {
        // The edit fields are looked up from this dialog's custom view, so the view lookups below
        // depend on the ids in R.layout.dialog_ledger_property_edit.
        final MaterialDialog propertyAdd = new MaterialDialog.Builder(getActivity())
                .t(true)
                .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(getContext(),R.attr.color_bac))
                .J(R.layout.dialog_ledger_property_edit, true).f1();
        propertyAdd.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The dismiss listener runs for every way the dialog closes: cancel, a successful
                // update, or any other dismissal.
                if (KeyboardUtils.o(getActivity())) {
                    KeyboardUtils.C();
                }
            }
        });
        View rootView = propertyAdd.m();
        final EditText et = rootView.findViewById(R.id.property_num);
        final EditText remark = rootView.findViewById(R.id.property_remark);
        final ImageView icon = rootView.findViewById(R.id.property_icon);
        final TextView name = rootView.findViewById(R.id.property_name);
        String cardNum = bean.getCardNum();
        // With a card number the title reads name plus number in parentheses, e.g. "Bank" and
        // "1234" give "Bank(1234)"; otherwise just the name.
        if (cardNum != null && !cardNum.equals("")) {
            name.setText(bean.getPropertyName().concat("(").concat(cardNum).concat(")"));
        } else {
            name.setText(bean.getPropertyName());
        }
        remark.setText(bean.getRemark());
        // getIconIndex() must be a valid index into DataProvider.propertyIcons.
        icon.setImageResource(DataProvider.propertyIcons[bean.getIconIndex()]);
        // A zero amount leaves the field empty; saving it unchanged still sends 0, because
        // updateProperty maps empty text to 0.
        if (bean.getPropertyNum() != 0) {
            et.setText(FormatUtil.formatDefault(bean.getPropertyNum()));
        }
        // 限制最多两位小数，以 "." 开头时补全为 "0."
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setText inside this callback fires the watcher again, so each branch must leave
                // text the next pass will not change.
                if (s.toString().contains(".")) {
                    // A lone "." becomes "0." with the cursor at the end; on the re-fired pass the
                    // length is 2 and the dot sits at index 1, so 2 - 1 = 1 is not over 3 and
                    // nothing else happens.
                    if (s.toString().length() == 1) {
                        et.setText("0.");
                        et.setSelection(("0.").length());
                    } else if (s.length() - s.toString().indexOf(".") > 3) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        et.setText(s);
                        et.setSelection(s.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        final RoundButton cancel = rootView.findViewById(R.id.cancel_btn);
        final RoundButton confirm = rootView.findViewById(R.id.confirm_btn);
        // Cancel only dismisses; confirm keeps the dialog open until updateProperty succeeds.
        cancel.setOnClickListener(v -> propertyAdd.dismiss());
        confirm.setOnClickListener(v -> updateProperty(et, remark, bean, propertyAdd, v));
    }

    /**
     * 加载资产
     */
    private void loadProperties() {
        // Fetches totals and the grouped item list in one request, using the saved token.
        PostRequest request = XHttp.L(AppConstants.PROPERTY_LIST_URL);
        request.D(SettingUtils.getToken()).G(true).u(new SimpleCallBack<Object>() {
            @Override
            public void onError(ApiException e) {
                // On failure the old totals and list stay on screen and the error message is
                // toasted.
                binding.refreshLayout.H();
                XToastUtils.toast(e.getMessage());
            }

            @Override
            public void onSuccess(Object response) throws Throwable {
                // The untyped response is turned into LedgerPropertyDetail by converting it to a
                // JSON string and parsing that string.
                LedgerPropertyDetail detail = JSON.parseObject(JSON.toJSONString
                        (response), LedgerPropertyDetail.class);
                Double totalProperty = detail.getTotalProperty();
                Double totalLiabilities = detail.getTotalLiabilities();
                binding.property.setText(FormatUtil.formatDefault(totalProperty));
                binding.liabilities.setText(FormatUtil.formatDefault(totalLiabilities));
                // Net assets are computed here, not sent by the server: 5000 property minus 1200
                // liabilities shows 3800. Both totals are unboxed for the subtraction, so they
                // must be non-null.
                binding.netAsset.setText(FormatUtil.formatDefault(totalProperty - totalLiabilities));
                List<LedgerPropertyStickyItem> items = detail.getStickyItemList();
                // A null or empty list shows the empty layout and hides the list; the adapter is
                // not refreshed in that case.
                if (items == null || items.size() == 0) {
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    binding.refreshLayout.setVisibility(View.GONE);
                } else {
                    binding.emptyLayout.setVisibility(View.GONE);
                    binding.refreshLayout.setVisibility(View.VISIBLE);
                    stickyAdapter.refresh(items);
                    // The listener is set again on each successful load; a plain click does
                    // nothing, and a long click shows the menu whose picked index goes to
                    // onLongPressChoice.
                    stickyAdapter.setOnItemClickListener(new LedgerPropertyStickyAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(LedgerPropertyBean bean) {

                        }

                        @Override
                        public void onLongClick(LedgerPropertyBean bean) {
                            new MaterialDialog.Builder(getContext())
                                    .e0(R.array.property_long_press)
                                    .k0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_middle))
                                    .f(ThemeUtil.getAttrColor(getContext(),R.attr.color_bac))
                                    .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                                    .h0((dialog, itemView,which
                                            , text) -> onLongPressChoice(bean,
                                            dialog, itemView, which, text)).f1();
                        }
                    });
                }
            }
        });
    }

    /**
     * 更新吸顶标题
     */
    private void updateStickyHeader(int position) {
        // Called by stickyContainer with the list position; a null item leaves the header as it
        // was.
        LedgerPropertyStickyItem stickyItem = stickyAdapter.getItem(position);
        if (stickyItem != null) {
            LedgerPropertyStickyTitle stickyTitle = stickyItem.getStickyTitle();
            // getPropertyType() must be a valid index into DataProvider.propertyNames.
            binding.itemStickyPropertyTitle.propertyTypeTitle.setText(DataProvider.propertyNames[stickyTitle.getPropertyType()]);
            binding.itemStickyPropertyTitle.propertyNumTitle.setText(FormatUtil.formatDefault(stickyTitle.getPropertyNum()));
        }
    }

    @Override
    @NonNull
    protected FragmentLedgerPropertyBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates the binding without attaching it to container.
        return FragmentLedgerPropertyBinding.inflate(inflater, container, false);
    }

    /**
     * 打开代理
     *
     * @param view view
     */
    private void openAgent(View view) {
        // The page opens only when Utils.isClickAllowed() returns true.
        if (Utils.isClickAllowed()) {
            openNewPage(LedgerPropertyAgentFragment.class);
        }
    }

    private void showUsageTip() {
        // initViews shows this tip while SettingUtils.isShowPropertyPrompt() is true; only the
        // callback passed here clears that flag.
        new MaterialDialog.Builder(getContext())
                .l1("使用须知")
                .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .D(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_middle))
                .f(ThemeUtil.getAttrColor(getContext(),R.attr.color_bac))
                .T0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .z(R.string.ledger_property_prompt)
                .Z0("我知道了")
                .S0((dialog, which) -> SettingUtils.setShowPropertyPrompt(false)).f1();
    }

    /**
     * 返回
     *
     * @param view view
     */
    private void onBackClick(View view) {
        // Goes back only when Utils.isClickAllowed() returns true.
        if (Utils.isClickAllowed()) {
            popToBack();
        }
    }

    @Override
    protected TitleBar initTitleBar() {
        // The add action opens LedgerPropertyAddFragment; this screen reloads only when a
        // "ledger_property_add" message reaches onGetMessage.
        binding.titleBar.t(true)
                .T("资产中心")
                .A(v -> onBackClick(v))
                .a(new TitleBar.ImageAction(R.drawable.ic_toolbar_add) {
                    @Override
                    public void b(View view) {
                        if (Utils.isClickAllowed()) {
                            openNewPage(LedgerPropertyAddFragment.class);
                        }
                    }
                });
        return binding.titleBar;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews so the bus no longer holds this fragment after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusMsg msg) {
        // Runs on the main thread because loadProperties' callbacks touch views; messages with any
        // other text are ignored, and getMsg() must be non-null.
        if (msg.getMsg().equals("ledger_property_add")) {
            loadProperties();
        }
    }

    @Override
    protected void initViews() {
        // Registered before the first load so an add message arriving during it still triggers a
        // reload.
        EventBus.getDefault().register(this);
        binding.stickyContainer.h(this::updateStickyHeader);
        WidgetUtils.s(binding.recyclerView, 0);
        StickyItemDecoration itemDecoration = new StickyItemDecoration(binding.stickyContainer, 1);
        binding.recyclerView.addItemDecoration(itemDecoration);
        // Must be created before loadProperties, whose success callback refreshes this adapter and
        // sets its click listener.
        stickyAdapter = new LedgerPropertyStickyAdapter();
        binding.recyclerView.setAdapter(stickyAdapter);
        if (SettingUtils.isShowPropertyPrompt()) {
            showUsageTip();
        }
        //加载资产，展示出来
        loadProperties();
        // The agent entry opens LedgerPropertyAgentFragment through openAgent.
        binding.agentProperty.setOnClickListener(view -> openAgent(view));
    }
}
