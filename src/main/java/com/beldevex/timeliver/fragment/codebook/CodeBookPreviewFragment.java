/*
 * Shows one saved password entry taken from the fragment arguments and lets the user edit its
 * account, password and remark in a dialog. initViews calls loadArguments, which copies each
 * argument into the fields and then calls bindViews to fill the screen. The fields are the state
 * shared by the screen, the dialog's pre-filled values and the save request. The title-bar edit
 * action opens showEditDialog, whose confirm button calls saveChanges. The fields are overwritten
 * and bindViews runs again only after the server reports success, so a failed save leaves the
 * screen unchanged.
 */
package com.beldevex.timeliver.fragment.codebook;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.beldevex.timeliver.R;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentCodeBookPreviewBinding;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.global.DataProvider;
import com.beldevex.timeliver.utils.Base64Utils;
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
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

@Page(name = "密码详情")
public class CodeBookPreviewFragment extends BaseFragment<FragmentCodeBookPreviewBinding> {
    /**
     * Fields hold the entry being shown: set once from arguments, then replaced by the saved
     * values after a successful edit; bookId identifies the record in the save request.
     */
    private Long bookId;
    /**
     * 0 selects the built-in icon table and any other value selects the custom icon table;
     * typeCode indexes whichever table was selected.
     */
    private int customFlag;
    private int typeCode;
    private String typeName;
    private String account;
    private String password;
    private String remark;

    @Override
    @NonNull
    protected FragmentCodeBookPreviewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCodeBookPreviewBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitleBar() {
        binding.titleBar
                .A(this::onBackClick)
                .T("密码详情")
                .t(true)
                .a(new TitleBar.ImageAction(R.drawable.ic_toolbar_edit) {
                    @Override
                    public void performAction(View view) {
                        if (Utils.isClickAllowed()) {
                            // 防止短时间内重复点击
                            showEditDialog();
                        }
                    }
                })
        ;
        return binding.titleBar;
    }

    @Override
    protected void initViews() {
        // Binding depends on the fields, so arguments are read first; loadArguments calls
        // bindViews itself once every field is set.
        loadArguments();
    }

    /**
     * 绑定UI
     */
    private void bindViews() {
        // typeCode must be a valid index into the selected array or an
        // ArrayIndexOutOfBoundsException is thrown; e.g. customFlag 0 with typeCode 2 shows
        // codeBookTypeIcons[2], while customFlag 1 with the same code shows
        // customCodeBookIcons[2].
        if (customFlag == 0) {
            binding.typeImg.setImageResource(DataProvider.codeBookTypeIcons[typeCode]);
        } else {
            binding.typeImg.setImageResource(DataProvider.customCodeBookIcons[typeCode]);
        }

        binding.typeName.setText(this.typeName);
        this.binding.account.setText(this.account);
        this.binding.password.setText(this.password);
        this.binding.remark.setText(this.remark);
    }

    /**
     * 加载Arguments
     */
    private void loadArguments() {
        // getArguments() must be non-null here; a missing numeric key reads as 0 and a missing
        // string key as null, as Bundle does by default.
        this.bookId = getArguments().getLong("id");
        this.customFlag = getArguments().getInt("custom_flag");
        this.typeCode = getArguments().getInt("type_code");
        this.typeName = getArguments().getString("type_name");
        this.account = getArguments().getString("account");
        // The password argument arrives Base64-encoded and is decoded once here, so the field, the
        // screen and the edit dialog all hold the decoded text, and the save request sends the
        // edited text as typed.
        this.password = Base64Utils.decode(getArguments().getString("password"));
        this.remark = getArguments().getString("remark");
        bindViews();
    }

    /**
     * 展示修改弹窗
     */
    private void showEditDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                .t(true)
                .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .customView(R.layout.dialog_code_book_edit, true);
        MaterialDialog dialog = builder.f1();
        // 软键盘处理
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (KeyboardUtils.o(CodeBookPreviewFragment.this.getActivity())) {
                    KeyboardUtils.C();
                }
            }
        });

        // The dialog's inputs are pre-filled from the current fields so the user edits the shown
        // entry; the type name is a plain TextView, so the type itself cannot be changed here and
        // saveChanges sends the stored typeName and typeCode.
        View dialogView = dialog.m();
        TextView typeNameEdit = dialogView.findViewById(R.id.type_name);
        typeNameEdit.setText(this.typeName);
        ImageView typeImgEdit = dialogView.findViewById(R.id.type_img);
        // Same icon choice as in bindViews, so the dialog shows the same icon as the screen.
        if (customFlag == 0) {
            typeImgEdit.setImageResource(DataProvider.codeBookTypeIcons[typeCode]);
        } else {
            typeImgEdit.setImageResource(DataProvider.customCodeBookIcons[typeCode]);
        }
        EditText accountEdit = dialogView.findViewById(R.id.account);
        accountEdit.setText(this.account);
        EditText passwordEdit = dialogView.findViewById(R.id.password);
        passwordEdit.setText(this.password);
        EditText remarkEdit = dialogView.findViewById(R.id.remark);
        remarkEdit.setText(this.remark);
        RoundButton cancelButton = dialogView.findViewById(R.id.cancel_btn);
        RoundButton confirmButton = dialogView.findViewById(R.id.confirm_btn);
        // Cancel only dismisses, leaving the fields and the screen with their old values.
        cancelButton.setOnClickListener(v -> dialog.dismiss());

        confirmButton.setOnClickListener(v -> {
            // 重复点击
            if (Utils.isClickAllowed()) {
                // The inputs and the dialog are passed along so saveChanges reads the text at
                // click time and closes the dialog only on success; after a validation warning or
                // a server error the dialog stays open for correction.
                saveChanges(accountEdit, passwordEdit, remarkEdit, dialog, v);
            }
        });

    }

    /**
     * 保存修改
     */
    private void saveChanges(EditText accountEdit, EditText passwordEdit, EditText remarkEdit,
                             MaterialDialog dialog, View v) {
        // Values are trimmed before the checks, so input of only spaces counts as empty; e.g. "  "
        // becomes "" and triggers the warning.
        String account = StringUtils.asString(accountEdit.getText()).trim();
        String password = StringUtils.asString(passwordEdit.getText()).trim();
        String remark = StringUtils.asString(remarkEdit.getText()).trim();
        // The account is checked before the password, so when both are empty only the account
        // warning is shown.
        if (account == null || account.equals("")) {
            XToastUtils.warning("请输入账号");
            return;
        } else if (password == null || password.equals("")) {
            XToastUtils.warning("请输入密码");
            return;
        }

        // The request carries the record id and the unchanged type fields along with the edited
        // account and password.
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", bookId);
        httpParams.put("customFlag", customFlag);
        httpParams.put("typeName", typeName);
        httpParams.put("typeCode", typeCode);
        httpParams.put("account", account);
        httpParams.put("password", password);
        // An empty remark is left out of the request instead of being sent as an empty string.
        if (remark != null && !remark.equals("")) {
            httpParams.put("remark", remark);
        }
        PostRequest req = XHttp.L(AppConstants.SAVE_CODE_BOOK_URL)
                .D(SettingUtils.getToken())
                .params(httpParams)
                .G(true);
        req.execute(new SimpleCallBack<Object>() {
            @Override
            public void onError(ApiException e) {
                // On error only the server message is shown; the fields and the open dialog are
                // left as they were.
                XToastUtils.error(e.getMessage());
            }

            @Override
            public void onSuccess(Object response) throws Throwable {
                // 保存成功
                CodeBookPreviewFragment.this.account = account;
                CodeBookPreviewFragment.this.password = password;
                CodeBookPreviewFragment.this.remark = remark;
                bindViews();
                XToastUtils.success("保存成功");
                dialog.dismiss();
            }
        });
    }

    /**
     * 返回
     */
    private void onBackClick(View view) {
        // The isClickAllowed check keeps a fast double tap from popping back twice.
        if (Utils.isClickAllowed()) {
            popToBack();
        }
    }
}
