/*
 * Lists the user's saved code book entries from the list endpoint and lets the user open, add or
 * delete them. Tapping an entry stores it in selectedBook. When SettingUtils.isAutoHide() is on,
 * the user must then pass fingerprint or privacy-password verification before openPreviewPage
 * passes the entry's fields to CodeBookPreviewFragment; with auto-hide off the preview opens at
 * once. Long-pressing offers an operation list whose first item leads to a delete confirmation,
 * then a delete request and a reload. The list is reloaded on every onResume, on pull-to-refresh
 * and after a successful delete, and it switches to an empty layout when the response has no
 * entries.
 */
package com.beldevex.timeliver.fragment.codebook;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.adapter.CodeBookRecyclerAdapter;
import com.beldevex.timeliver.bean.CodeBook;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.core.fingerprint.FingerprintCore;
import com.beldevex.timeliver.core.fingerprint.FingerprintUtil;
import com.beldevex.timeliver.databinding.FragmentCodeBookBinding;
import com.beldevex.timeliver.global.AppConstants;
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
import com.xuexiang.xpage.core.PageOption;
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.List;

/**
 * 密码本
 */
@Page(name = "密码本")
public class CodeBookFragment extends BaseFragment<FragmentCodeBookBinding> {
    /**
     * Created in initViews only when auto-hide is on. showFingerprintVerify dereferences it
     * without a null check, so that method relies on being reached only through the auto-hide
     * branch.
     */
    private FingerprintCore fingerprintCore = null;

    /**
     * Built and attached to fingerprintCore on the first fingerprint prompt only; later prompts
     * reuse it.
     */
    private FingerprintCore.IFingerprintResultListener fingerprintListener = null;

    /**
     * Kept between prompts so it can be shown again. The dismiss listener clears it when dismissal
     * interrupts an authentication still in progress, which forces the next prompt to build a new
     * dialog.
     */
    private MaterialDialog fingerprintDialog = null;

    /**
     * Set by the item click handler before any verification dialog opens. openPreviewPage reads
     * it, so it must not be null when either verification succeeds.
     */
    private CodeBook selectedBook = null;

    /**
     * The lambda passed to the builder forwards the captured book to deleteBook, which sends the
     * delete request.
     */
    private void showDeleteConfirm(CodeBook book) {
        new MaterialDialog.Builder(getContext())
                .C("确认删除")
                .D(ThemeUtil.getAttrColor(getContext(),R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .Y0(R.string.lab_yes)
                .T0(ThemeUtil.getAttrColor(getContext(),R.attr.color_text_dark))
                .G0(R.string.lab_no)
                .B0(ThemeUtil.getAttrColor(getContext(),R.attr.color_text_dark))
                .S0((dialog, which) -> deleteBook(book, dialog, which))
                .f1();
    }

    /**
     * Creates a new layout manager and adapter on every call, so each successful load replaces the
     * list and its click handlers entirely rather than updating the previous adapter.
     */
    private void showBooks(List<CodeBook> books) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        final CodeBookRecyclerAdapter adapter = new CodeBookRecyclerAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CodeBookRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(CodeBook book) {
                if (Utils.isClickAllowed()) {
                    selectedBook = book;
                    // Auto-hide on with fingerprint enabled shows the fingerprint prompt.
                    // Auto-hide on without fingerprint shows the privacy-password prompt.
                    // Auto-hide off opens the preview directly.
                    if (SettingUtils.isAutoHide()) {
                        if (SettingUtils.isFingerprintEnabled()) {
                            showFingerprintVerify();
                        } else {
                            showPasswordVerify();
                        }
                    } else {
                        openPreviewPage();
                    }
                }
            }

            private void handleOperation(CodeBook book, MaterialDialog dialog, View view, int which, CharSequence text) {
                // Index 0 of R.array.ope_arr leads to the delete confirmation; any other selected
                // index does nothing here.
                if (which == 0) {
                    showDeleteConfirm(book);
                }
            }

            @Override
            public void onLongClick(CodeBook book) {
                if (Utils.isClickAllowed()) {
                    new MaterialDialog.Builder(getContext())
                            .e0(R.array.ope_arr)
                            .k0(ThemeUtil.getAttrColor(getContext(),R.attr.color_text_dark))
                            .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                            .m1(ThemeUtil.getAttrColor(getContext(),R.attr.color_text_dark))
                            .h0((dialog, view, which, text) -> handleOperation(book, dialog, view, which, text))
                            .f1();
                }
            }
        });
        adapter.refresh(books);
    }

    private void loadBooks() {
        XHttp.L(AppConstants.CODE_BOOK_LIST_URL)
                .D(SettingUtils.getToken())
                .u(new SimpleCallBack<List<CodeBook>>() {
                    @Override
                    public void onSuccess(List<CodeBook> response) throws Throwable {
                        // A null or empty response shows emptyLayout and hides refreshLayout; a
                        // non-empty one rebuilds the list and does the reverse.
                        if (response != null && response.size() > 0) {
                            showBooks(response);
                            binding.emptyLayout.setVisibility(View.GONE);
                            binding.refreshLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.emptyLayout.setVisibility(View.VISIBLE);
                            binding.refreshLayout.setVisibility(View.GONE);
                        }
                        // Called on both the success and the error path, so the refresh layout
                        // gets the same call whatever the outcome.
                        binding.refreshLayout.H();
                    }

                    @Override
                    public void onError(ApiException e) {
                        binding.refreshLayout.H();
                        Logger.e(e.getMessage());
                    }
                });
    }

    /**
     * Sends only the entry id. A failure is logged and shown as a toast without reloading. Success
     * reloads the whole list, which rebuilds the adapter through showBooks.
     */
    private void deleteBook(CodeBook book, MaterialDialog dialog, DialogAction which) {
        XHttp.L(AppConstants.CODE_BOOK_DELETE_URL)
                .D(SettingUtils.getToken())
                .K(new HttpParams().put("id", book.getId()))
                .u(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        Logger.e("e：" + e.getMessage());
                        XToastUtils.error("删除失败");
                    }

                    @Override
                    public void onSuccess(Object data) throws Throwable {
                        loadBooks();
                    }
                });
    }

    private void onRefresh(RefreshLayout view) {
        loadBooks();
    }

    /**
     * Dismissing first also runs the fingerprint dialog's dismiss listener, which cancels any
     * authentication still running before the password prompt appears.
     */
    private void onSwitchPasswordClick(View view) {
        if (Utils.isClickAllowed()) {
            fingerprintDialog.dismiss();
            showPasswordVerify();
        }
    }


    private void onCancelFingerprintClick(View view) {
        if (Utils.isClickAllowed()) {
            fingerprintDialog.dismiss();
        }
    }

    /**
     * Compares the raw text without trimming, unlike the fields on the edit page, so a trailing
     * space makes the match fail. On a mismatch the dialog stays open and only a warning is shown.
     */
    private void verifyPrivacyPassword(EditText passwordText, MaterialDialog dialog, View view) {
        String password = StringUtils.asString(passwordText.getText());
        if (password.equals(SettingUtils.getPrivacyPassword())) {
            // The preview is opened before the dialog is dismissed, using the selectedBook set by
            // the tap that led here.
            openPreviewPage();
            dialog.dismiss();
        } else {
            XToastUtils.warning("密码错误");
        }
    }

    /**
     * Throws a NullPointerException if selectedBook was never set, so each caller runs only after
     * an item tap has stored the entry.
     */
    private void openPreviewPage() {
        PageOption.I(CodeBookPreviewFragment.class)
                .s("id", selectedBook.getId())
                .r("custom_flag", selectedBook.getCustomFlag())
                .r("type_code", selectedBook.getTypeCode())
                .x("type_name", selectedBook.getTypeName())
                .x("account", selectedBook.getAccount())
                .x("password", selectedBook.getPassword())
                .x("remark", selectedBook.getRemark())
                .D(true)
                .k(this);
    }

    private void showFingerprintVerify() {
        Context context = getContext();
        // The dialog is built only when none is kept from an earlier prompt; otherwise the kept
        // one is shown again, and the rest of this method rewires it.
        if (fingerprintDialog == null) {
            fingerprintDialog = new MaterialDialog.Builder(context)
                    .t(true)
                    .l1(ResUtils.getString(R.string.fingerprint_dialog_title))
                    .m1(ThemeUtil.getAttrColor(context,R.attr.color_text_dark))
                    .f(ThemeUtil.getAttrColor(context, R.attr.color_bac))
                    .J(R.layout.dialog_finger_print, true)
                    .f1();
        } else {

            fingerprintDialog.show();
        }
        // The listener is replaced on every call. It cancels authentication and drops the dialog
        // only if authentication is still running at dismissal; otherwise the dialog stays in the
        // field for reuse.
        fingerprintDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(fingerprintCore.isAuthenticating()){
                    fingerprintCore.cancelAuthenticate();
                    fingerprintDialog = null;
                }
            }
        });
        View dialogView = fingerprintDialog.m();
        final TextView fingerPrintTip = dialogView.findViewById(R.id.finger_print_tip);
        // The listener captures fingerPrintTip from the dialog view present when it is created,
        // and it is attached to fingerprintCore only that once.
        if (fingerprintListener == null) {

            fingerprintListener = new FingerprintCore.IFingerprintResultListener() {
                @Override
                public void onAuthenticateFail(int code) {
                    fingerPrintTip.setText(R.string.fingerprint_recognition_failed);
                }

                @Override
                public void onAuthenticateSuccess() {
                    openPreviewPage();
                    fingerprintDialog.dismiss();
                }

                @Override
                public void onStartAuthenticateResult(boolean started) {

                }

                @Override
                public void onAuthenticateError(int code) {
                    fingerPrintTip.setText(ResUtils.getString(R.string.fingerprint_recognition_error));
                }
            };
            fingerprintCore.setFingerprintResultListener(fingerprintListener);
        }
        // Supported with fingerprints enrolled starts authentication, unless one is already
        // running, in which case it is only logged. Supported with nothing enrolled dismisses the
        // prompt, shows a toast and opens the fingerprint settings. Unsupported only changes the
        // tip text and leaves the dialog open, so the user can still switch to the password.
        if (fingerprintCore.isSupport()) {
            //支持指纹
            if (fingerprintCore.hasEnrolledFingerprints()) {
                //有指纹录入
                fingerPrintTip.setText(R.string.fingerprint_recognition_tip);
                if (fingerprintCore.isAuthenticating()) {
                    Logger.e(ResUtils.getString(R.string.fingerprint_recognition_authenticating));
                } else {
                    fingerprintCore.startAuthenticate();
                }
            } else {
                //没有指纹录入
                fingerprintDialog.dismiss();
                XToastUtils.toast(R.string.fingerprint_recognition_not_enrolled);
                FingerprintUtil.openFingerprintSettings(context);
                // Returning here skips wiring the buttons, since the dialog has just been
                // dismissed.
                return;
            }
        } else {
            //不支持指纹
            fingerPrintTip.setText(R.string.fingerprint_recognition_not_support);
        }
        // Buttons are wired on each call that gets this far, including when a kept dialog is
        // reused.
        dialogView.findViewById(R.id.switch_password_btn).setOnClickListener(view -> {
            onSwitchPasswordClick(view);
        });
        dialogView.findViewById(R.id.cancel_btn).setOnClickListener(view -> {
            onCancelFingerprintClick(view);
        });

    }

    private void showPasswordVerify() {
        Context context = getContext();
        // Unlike the fingerprint dialog, this one is built fresh on each call and is not kept in a
        // field, so typed text does not survive between prompts.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .t(true)
                .l1("隐私密码")
                .m1(ThemeUtil.getAttrColor(context,R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(context, R.attr.color_bac))
                .J(R.layout.dialog_privacy_password_input, true)
                .f1();
        View dialogView = dialog.m();
        EditText passwordText = dialogView.findViewById(R.id.input_password);
        Button cancelBtn = dialogView.findViewById(R.id.cancel_btn);
        Button confirmBtn = dialogView.findViewById(R.id.confirm_btn);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (KeyboardUtils.o(getActivity())) {
                    KeyboardUtils.C();
                }
            }
        });
        cancelBtn.setOnClickListener(v -> dialog.dismiss());
        confirmBtn.setOnClickListener(v -> verifyPrivacyPassword(passwordText, dialog, v));
    }


    private void onBackClick(View view) {
        if (Utils.isClickAllowed()) {
            popToBack();
        }
    }

    @NonNull
    @Override
    protected FragmentCodeBookBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCodeBookBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitleBar() {
        binding.titleBar.A(view -> onBackClick(view))
                .T("密码本")
                .t(true)
                .a(new TitleBar.ImageAction(R.drawable.ic_toolbar_add) {
                    @Override
                    public void b(View view) {
                        if (Utils.isClickAllowed()) {
                            openPage(CodeBookEditFragment.class);
                        }
                    }
                });
        return binding.titleBar;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched again whenever the fragment resumes, including its first display, so
        // entries added or deleted elsewhere show up.
        loadBooks();
    }

    @Override
    protected void initListeners() {
        // The lambda forwards the refresh layout to onRefresh, which reloads the list.
        binding.refreshLayout.h0(layout -> onRefresh(layout));
        binding.refreshLayout.z();
    }

    @Override
    protected void initViews() {

        // fingerprintCore exists only if auto-hide is on when the views are created; the
        // fingerprint path reached from item clicks depends on this.
        if (SettingUtils.isAutoHide()) {
            fingerprintCore = new FingerprintCore(getContext());
        }
    }
}
