/*
 * Shows a four-column grid of code book types and, when one is tapped, opens a dialog where the
 * user enters an account, password and optional remark that are posted to the save endpoint
 * together with the chosen type. The grid is filled in two steps: the built-in types from
 * DataProvider.createCodeBookTypes() first, then any types returned by the type-list endpoint
 * appended after them. The fragment registers with the default EventBus in initViews and
 * unregisters in onDestroy. While it is registered, a "code_book_type_edited" message rebuilds the
 * grid the same way. The title bar's settings action opens CodeBookTypeFragment for users whose
 * role is not 0.
 */
package com.beldevex.timeliver.fragment.codebook;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.beldevex.timeliver.R;
import com.beldevex.timeliver.adapter.CodeBookTypeRecyclerAdapter;
import com.beldevex.timeliver.bean.CodeBookType;
import com.beldevex.timeliver.bean.EventBusMsg;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentCodeBookEditBinding;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.global.DataProvider;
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
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 密码添加页面
 */
@Page(name = "记录密码")
public class CodeBookEditFragment extends BaseFragment<FragmentCodeBookEditBinding> {
    /**
     * Created in initViews before the first load; loadCodeBookTypes and the EventBus handler both
     * use it, so neither may run before initViews.
     */
    private CodeBookTypeRecyclerAdapter typeAdapter;

    /**
     * Runs only when Utils.isClickAllowed() permits the tap. Account, password and remark are
     * trimmed first, so input of only spaces counts as empty: an account of "  " is rejected with
     * a warning and nothing is sent. The dialog is dismissed only in onSuccess, so after a failed
     * request it stays open with the typed values for another try.
     */
    private void saveCodeBook(EditText accountText, EditText passwordText, EditText remarkText, CodeBookType type, MaterialDialog dialog, View view) {
        if (Utils.isClickAllowed()) {
            String account = StringUtils.asString(accountText.getText()).trim();
            String password = StringUtils.asString(passwordText.getText()).trim();
            String remark = StringUtils.asString(remarkText.getText()).trim();
            if (account == null || account.equals("")) {
                XToastUtils.warning("请输入账号");
                return;
            }
            if (password == null || password.equals("")) {
                XToastUtils.warning("请输入密码");
                return;
            }
            HttpParams params = new HttpParams();
            // Type fields come from the tapped CodeBookType, so the saved entry carries the same
            // customFlag and typeCode that showEditDialog used to pick its icon.
            params.put("customFlag", type.getCustomFlag());
            params.put("typeName", type.getTypeName());
            params.put("typeCode", type.getTypeCode());
            params.put("account", account);
            params.put("password", password);
            // The remark is optional: an empty or blank remark leaves the key out of the request
            // instead of sending an empty string.
            if (remark != null && !remark.equals("")) {
                params.put("remark", remark);
            }
            XHttp.L(AppConstants.CODE_BOOK_SAVE_URL)
                    .D(SettingUtils.getToken())
                    .K(params)
                    .G(true)
                    .u(new SimpleCallBack<Object>() {
                        @Override
                        public void onError(ApiException e) {
                            XToastUtils.error(e.getMessage());
                        }

                        @Override
                        public void onSuccess(Object object) throws Throwable {
                            XToastUtils.success("保存成功");
                            dialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Builds a fresh dialog on every tap, so no input carries over from an earlier entry; the
     * captured type feeds both the header here and the request in saveCodeBook.
     */
    private void showEditDialog(CodeBookType type) {
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .t(true)
                .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .J(R.layout.dialog_code_book_edit, true)
                .f1();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (KeyboardUtils.o(getActivity())) {
                    KeyboardUtils.C();
                }
            }
        });
        View dialogView = dialog.m();
        TextView typeText = dialogView.findViewById(R.id.type_name);
        typeText.setText(type.getTypeName());
        ImageView typeImageView = dialogView.findViewById(R.id.type_img);
        // customFlag 0 selects the built-in icon table and any other value selects the custom
        // table, with typeCode as the index. For example, customFlag 0 with typeCode 3 shows
        // codeBookTypeIcons[3]. typeCode must lie within the chosen array's bounds, or this throws
        // ArrayIndexOutOfBoundsException.
        if (type.getCustomFlag() == 0) {
            typeImageView.setImageResource(DataProvider.codeBookTypeIcons[type.getTypeCode()]);
        } else {
            typeImageView.setImageResource(DataProvider.customCodeBookIcons[type.getTypeCode()]);

        }
        EditText accountText = dialogView.findViewById(R.id.account);
        EditText passwordText = dialogView.findViewById(R.id.password);
        EditText remarkText = dialogView.findViewById(R.id.remark);
        Button cancelBtn = dialogView.findViewById(R.id.cancel_btn);
        Button confirmBtn = dialogView.findViewById(R.id.confirm_btn);
        cancelBtn.setOnClickListener(view -> dialog.dismiss());
        confirmBtn.setOnClickListener(view -> {
            saveCodeBook(accountText, passwordText, remarkText, type, dialog, view);
        });
    }


    private void onBackClick(View view) {
        if (Utils.isClickAllowed()) {
            popToBack();
        }
    }

    @NonNull
    @Override
    protected FragmentCodeBookEditBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCodeBookEditBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitleBar() {
        binding.titleBar.A(view -> onBackClick(view))
                .T("选择密码类型")
                .t(true)
                .a(new TitleBar.ImageAction(R.drawable.ic_icon_setting) {
                    @Override
                    public void b(View view) {
                        if (Utils.isClickAllowed()) {
                            // Role 0 gets the upgrade dialog instead of the type management page;
                            // every other role value opens CodeBookTypeFragment.
                            if (SettingUtils.getUserRole() == 0) {
                                Utils.showUpgradeDialog(getActivity());
                            } else {
                                openPage(CodeBookTypeFragment.class);
                            }
                        }
                    }
                });
        return binding.titleBar;
    }

    private void loadCodeBookTypes() {
        // The adapter is reset to the built-in types before each request, so a reload does not
        // stack remote types on top of those from the previous load.
        List<CodeBookType> types = DataProvider.createCodeBookTypes();
        typeAdapter.refresh(types);
        XHttp.L(AppConstants.CODE_BOOK_TYPE_LIST_URL)
                .D(SettingUtils.getToken())
                .u(new SimpleCallBack<List<CodeBookType>>() {
                    @Override
                    public void onSuccess(List<CodeBookType> response) throws Throwable {
                        // A null or empty response keeps just the built-in types. A non-empty one
                        // is appended after them, so with, say, 10 built-in and 2 remote types the
                        // grid holds 12 items.
                        if (response != null && response.size() > 0) {
                            typeAdapter.loadMore(response);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        XToastUtils.error(e.getMessage());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews; without it the default EventBus would keep a
        // reference to this fragment and deliver messages after its views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the handler touches the adapter. Only the exact string
     * "code_book_type_edited" triggers a reload; other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusMsg msg) {
        if (msg.getMsg().equals("code_book_type_edited")) {
            loadCodeBookTypes();
        }
    }

    @Override
    protected void initViews() {
        // Registration comes before the first load, so type-edit messages arriving while the
        // fragment is alive reach onGetMessage.
        EventBus.getDefault().register(this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.recyclerView.setHasFixedSize(true);
        typeAdapter = new CodeBookTypeRecyclerAdapter();
        binding.recyclerView.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new CodeBookTypeRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(CodeBookType type) {
                if (Utils.isClickAllowed()) {
                    showEditDialog(type);
                }
            }
        });
        loadCodeBookTypes();
    }
}
