/*
 * Lets the user create a custom password type by picking one of the custom icons in a four-column
 * grid and naming it in a dialog. initViews sets up the grid and its adapter, registers the item
 * click handler, then fills the grid from DataProvider without any request. Tapping an item opens
 * showTypeDialog for that type code, whose confirm button calls submitType to post the code and
 * trimmed name to the server. On success it posts a "code_book_type_edited" EventBus message so
 * subscribed screens reload, then closes the dialog.
 */
package com.beldevex.timeliver.fragment.codebook;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.beldevex.timeliver.R;
import com.beldevex.timeliver.adapter.CodeBookTypeCustomEditRecyclerAdapter;
import com.beldevex.timeliver.bean.CodeBookType;
import com.beldevex.timeliver.bean.EventBusMsg;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentCodeBookTypeEditBinding;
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
import com.xuexiang.xhttp2.request.PostRequest;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Page(name = "新增自定义类型")
public class CodeBookTypeEditFragment extends BaseFragment<FragmentCodeBookTypeEditBinding> {
    /**
     * Created in initViews and then refreshed by loadTypes, so loadTypes must not run before the
     * adapter is assigned.
     */
    private CodeBookTypeCustomEditRecyclerAdapter typeAdapter;

    @Override
    @NonNull
    protected FragmentCodeBookTypeEditBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCodeBookTypeEditBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitleBar() {
        binding.titleBar
                .A(this::onBackClick)
                .T("新增自定义类型")
                .t(true)
        ;

        return binding.titleBar;
    }

    @Override
    protected void initViews() {
        // Four items per row; setHasFixedSize tells RecyclerView that content changes do not alter
        // its own size.
        this.binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        this.binding.recyclerView.setHasFixedSize(true);
        this.typeAdapter = new CodeBookTypeCustomEditRecyclerAdapter();
        this.binding.recyclerView.setAdapter(typeAdapter);

        // 监听类型点击
        typeAdapter.setOnItemClickListener(new CodeBookTypeCustomEditRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(CodeBookType codeBookType) {
                // 重复点击
                if (Utils.isClickAllowed()) {
                    showTypeDialog(codeBookType);
                }
            }
        });

        // Called last, after the adapter is attached and its click listener set, so the filled
        // grid responds to taps at once.
        loadTypes();
    }

    /**
     * 加载自定义的密码类型
     */
    private void loadTypes() {
        // The choices are built locally by DataProvider, not fetched from the server.
        List<CodeBookType> customCodeBookTypes = DataProvider.createCustomCodeBookTypes();
        typeAdapter.refresh(customCodeBookTypes);
    }

    /**
     * 展示类型名称Dialog
     */
    private void showTypeDialog(CodeBookType codeBookType) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                .t(true)
                .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .customView(R.layout.dialog_code_book_type_add, true);
        MaterialDialog dialog = builder.f1();
        // 软键盘处理
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (KeyboardUtils.o(CodeBookTypeEditFragment.this.getActivity())) {
                    KeyboardUtils.C();
                }
            }
        });

        View dialogView = dialog.m();
        EditText typeNameEdit = dialogView.findViewById(R.id.type_name);
        ImageView typeImgEdit = dialogView.findViewById(R.id.type_img);
        // The tapped item's type code indexes customCodeBookIcons, so the dialog shows the same
        // icon; the code must lie within that array's bounds.
        typeImgEdit.setImageResource(DataProvider.customCodeBookIcons[codeBookType.getTypeCode()]);
        RoundButton cancelButton = dialogView.findViewById(R.id.cancel_btn);
        RoundButton confirmButton = dialogView.findViewById(R.id.confirm_btn);
        cancelButton.setOnClickListener(v -> dialog.dismiss());

        confirmButton.setOnClickListener(v -> {
            // 重复点击
            if (Utils.isClickAllowed()) {
                // The dialog is handed to submitType so it is closed only after a successful save;
                // on a warning or error it stays open.
                submitType(typeNameEdit, codeBookType, dialog, v);
            }
        });
    }

    /**
     * 提交新类型
     */
    private void submitType(EditText typeNameEdit, CodeBookType codeBookType,
                            MaterialDialog dialog, View v) {
        // Trimmed before the check, so a name of only spaces becomes "" and shows the warning
        // instead of sending a request.
        String typeName = StringUtils.asString(typeNameEdit.getText()).trim();
        if (typeName != null && !typeName.equals("")) {
            HttpParams httpParams = new HttpParams();
            // Only the type code and name are sent; the icon shown later is chosen from the same
            // code.
            httpParams.put("typeCode", codeBookType.getTypeCode());
            httpParams.put("typeName", typeName);
            PostRequest req = XHttp.L(AppConstants.SAVE_CODE_BOOK_TYPE_URL)
                    .D(SettingUtils.getToken())
                    .params(httpParams)
                    .G(true);
            req.execute(new SimpleCallBack<Object>() {
                @Override
                public void onError(ApiException e) {
                    // Error code 301 is shown as a duplicate type name warning; any other code
                    // shows the server's message, and the dialog stays open in both cases.
                    if (e.getCode() == 301) {
                        XToastUtils.warning("类型名已存在");
                    } else {
                        XToastUtils.error(e.getMessage());
                    }
                }

                @Override
                public void onSuccess(Object response) throws Throwable {
                    // Subscribers such as CodeBookTypeFragment reload their list on this message;
                    // this screen stays open after the dialog closes, so another type can be
                    // added.
                    EventBus.getDefault().post(EventBusMsg.getInstance("code_book_type_edited", null));
                    XToastUtils.success("保存成功");
                    dialog.dismiss();
                }
            });
        } else {
            XToastUtils.warning("请输入类型名称");
        }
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
