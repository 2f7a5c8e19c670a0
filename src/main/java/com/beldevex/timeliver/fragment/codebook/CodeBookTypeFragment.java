/*
 * Lists the user's custom password types fetched from the server and lets each be deleted after a
 * confirmation dialog, with a title-bar action that opens CodeBookTypeEditFragment to add one. The
 * list is reloaded through onRefresh and whenever a "code_book_type_edited" EventBus message
 * arrives, which both CodeBookTypeEditFragment and this screen's own delete post. Registration
 * with EventBus is made in initViews and undone in onDestroyView, so messages are handled only
 * while the view exists. loadTypes switches between the list and an empty layout depending on
 * whether the server returns any items.
 */
package com.beldevex.timeliver.fragment.codebook;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.adapter.CodeBookTypeCustomRecyclerAdapter;
import com.beldevex.timeliver.bean.CodeBookType;
import com.beldevex.timeliver.bean.EventBusMsg;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentCodeBookTypeBinding;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.utils.SettingUtils;
import com.beldevex.timeliver.utils.ThemeUtil;
import com.beldevex.timeliver.utils.Utils;
import com.beldevex.timeliver.utils.XToastUtils;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.HttpParams;
import com.xuexiang.xhttp2.request.PostRequest;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Page(name = "自定义密码类型")
public class CodeBookTypeFragment extends BaseFragment<FragmentCodeBookTypeBinding> {
    @Override
    @NonNull
    protected FragmentCodeBookTypeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCodeBookTypeBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitleBar() {
        binding.titleBar
                .A(this::onBackClick)
                .T("自定义密码类型")
                .a(new TitleBar.ImageAction(R.drawable.ic_toolbar_add) {
                    @Override
                    public void performAction(View view) {
                        if (Utils.isClickAllowed()) {
                            // Adding happens on a separate screen; this list learns of the new
                            // type through the EventBus message that screen posts.
                            openNewPage(CodeBookTypeEditFragment.class);
                        }
                    }
                })
        ;

        return binding.titleBar;
    }

    /**
     * ThreadMode.MAIN delivers the message on the UI thread; any message other than
     * "code_book_type_edited" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusMsg eventBusMsg) {
        if (eventBusMsg.getMsg().equals("code_book_type_edited")) {
            loadTypes();
        }
    }

    @Override
    protected void initListeners() {
        binding.refreshLayout.h0(refreshLayout -> onRefresh(refreshLayout));
        binding.refreshLayout.z();
    }

    @Override
    protected void initViews() {
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice without unregistering.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super ensures no message reaches onGetMessage while the view is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // loadTypes only starts the request; the list and visibility change later in its callback.
        loadTypes();
        refreshLayout.H();
    }

    /**
     * 加载自定义密码类型
     */
    private void loadTypes() {
        PostRequest req = XHttp.L(AppConstants.GET_CODE_BOOK_TYPE_LIST_URL)
                .D(SettingUtils.getToken());
        req.execute(new SimpleCallBack<List<CodeBookType>>() {
            @Override
            public void onSuccess(List<CodeBookType> list) throws Throwable {
                // A null or empty list shows the empty layout and hides the refresh layout; e.g. a
                // response of [] hides the list, while one item shows it again.
                if (list != null && list.size() > 0) {
                    showTypes(list);
                    binding.emptyLayout.setVisibility(View.GONE);
                    binding.refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    binding.refreshLayout.setVisibility(View.GONE);
                }
                binding.refreshLayout.H();
            }

            @Override
            public void onError(ApiException e) {
                // On error only a toast is shown; the visible list or empty layout stays as it
                // was.
                XToastUtils.error(e.getMessage());
            }
        });
    }

    /**
     * 展示自定义密码类型列表
     */
    private void showTypes(List<CodeBookType> list) {
        // A new layout manager and adapter are created on every load, so the delete listener is
        // attached again each time and the previous adapter is dropped.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        CodeBookTypeCustomRecyclerAdapter typeAdapter = new CodeBookTypeCustomRecyclerAdapter();
        binding.recyclerView.setAdapter(typeAdapter);
        // 监听点击
        typeAdapter.setOnItemClickListener(new CodeBookTypeCustomRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onDeleteClick(CodeBookType codeBookType) {
                // 重复点击
                if (Utils.isClickAllowed()) {
                    confirmDelete(codeBookType);
                }
            }
        });
        typeAdapter.refresh(list);
    }

    /**
     * 确认删除弹窗
     */
    private void confirmDelete(CodeBookType codeBookType) {
        // Deletion happens only in the callback given to the builder, which passes the dialog and
        // the chosen action on to deleteType.
        new MaterialDialog.Builder(getContext())
                .C("确认删除")
                .D(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .Y0(R.string.lab_yes)
                .T0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .G0(R.string.lab_no)
                .B0(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .S0((materialDialog, dialogAction) -> deleteType(codeBookType, materialDialog, dialogAction))
                .f1();
    }

    /**
     * 删除密码类型
     */
    private void deleteType(CodeBookType codeBookType, MaterialDialog materialDialog, DialogAction dialogAction) {
        HttpParams httpParams = new HttpParams();
        // The type is identified by its id, with its code and name sent alongside.
        httpParams.put("id", codeBookType.getId());
        httpParams.put("typeCode", codeBookType.getTypeCode());
        httpParams.put("typeName", codeBookType.getTypeName());
        PostRequest req = XHttp.L(AppConstants.DELETE_CODE_BOOK_TYPE_URL)
                .D(SettingUtils.getToken())
                .params(httpParams)
                .G(true);
        req.execute(new SimpleCallBack<Object>() {
            @Override
            public void onError(ApiException e) {
                // Code 301 is reported as the type still having accounts under it that must be
                // deleted first; any other error shows a generic failure without the server
                // message.
                if (e.getCode() == 301) {
                    XToastUtils.warning("请先删除该账户类型下的账号信息!");
                } else {
                    XToastUtils.error("删除失败");
                }
            }

            @Override
            public void onSuccess(Object response) throws Throwable {
                // Since this fragment is itself registered, the posted message also reaches
                // onGetMessage, which calls loadTypes in addition to the direct call below.
                EventBus.getDefault().post(EventBusMsg.getInstance("code_book_type_edited", null));
                loadTypes();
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
