/*
 * Lets the user pick an icon from a grouped grid and name a new custom ledger category, then saves
 * it to the server. initViews reads ledger_flag into ledgerFlag. That field picks the title,
 * selects the row of default names and is sent with the request. Tapping a grid cell that is not a
 * group header opens a name dialog for that position. Confirming validates the name locally before
 * posting it. On success an EventBus message that matches ledgerFlag is posted, then the dialog is
 * dismissed and T() is called.
 */
package com.beldevex.timeliver.fragment.ledger;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.beldevex.timeliver.R;
import com.beldevex.timeliver.adapter.LedgerTypeIconCroupAdapter;
import com.beldevex.timeliver.bean.EventBusMsg;
import com.beldevex.timeliver.bean.LedgerTypeIconGroup;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentLedgerTypeEditBinding;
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
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.yanzhenjie.recyclerview.OnItemClickListener;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Page(name = "编辑收支类型")
public class LedgerTypeEditFragment extends BaseFragment<FragmentLedgerTypeEditBinding> {
    /**
     * 0 selects the spending title and event name, and any other value selects the income ones. It
     * also indexes DataProvider.ledgerTypeNames, so it must be a valid row index there.
     */
    private int ledgerFlag;
    /**
     * Kept as a field so the item click listener can ask the adapter whether a tapped position is
     * a group header.
     */
    private LedgerTypeIconCroupAdapter iconAdapter;

    /**
     * A null or empty name, or a name equal to one of this flag's default names, shows a warning
     * and sends nothing. Otherwise ledgerFlag, the icon index (as ledgerType) and the name are
     * posted with the user token. On error the dialog stays open, so the user can edit and try
     * again.
     */
    private void submitType(EditText typeNameEdit, int iconIndex, MaterialDialog dialog, View v) {
        String typeName = StringUtils.asString(typeNameEdit.getText());
        // Only null and the empty string are rejected here. A name made only of spaces passes this
        // check.
        if (typeName == null || typeName.equals("")) {
            XToastUtils.warning("请输入类别名称");
            return;
        }

        // The match is exact and case-sensitive. A name equal to a default is refused, while the
        // same name with an extra trailing space counts as different and is allowed.
        List<String> defaultList = Arrays.asList(DataProvider.ledgerTypeNames[ledgerFlag]);
        if (defaultList.contains(typeName)) {
            XToastUtils.warning("不可使用默认名称");
            return;
        }

        HttpParams params = new HttpParams();
        params.put("ledgerFlag", ledgerFlag);
        params.put("ledgerType", iconIndex);
        params.put("typeName", typeName);
        XHttp.post(AppConstants.SAVE_CUSTOM_LEDGER_TYPE_URL).D(SettingUtils.getToken()).K(params).G(true).u(new SimpleCallBack<Object>() {
            @Override
            public void onError(ApiException e) {
                // Server code 301 is treated as a duplicate name and gets a warning. Every other
                // failure shows the server's message as an error.
                if (e.getCode() == 301) {
                    XToastUtils.warning("该类型以存在");
                } else {
                    XToastUtils.error(e.getMessage());
                }
            }

            @Override
            public void onSuccess(Object o) throws Throwable {
                // LedgerTypeFragment reloads its list on either event name, so this choice only
                // labels which kind was edited.
                if (ledgerFlag == 0) {
                    EventBus.getDefault().post(EventBusMsg.getInstance("ledger_type_edited_spending", null));
                } else {
                    EventBus.getDefault().post(EventBusMsg.getInstance("ledger_type_edited_income", null));
                }
                // Dismissing also fires the dismiss listener set in showEditDialog, which hides
                // the keyboard if needed.
                dialog.dismiss();
                LedgerTypeEditFragment.this.T();
            }
        });
    }

    /**
     * iconIndex is the adapter position of the tapped cell. It selects the preview from
     * DataProvider.customIconIds and is later sent as ledgerType, so it must be a valid index into
     * that array.
     */
    private void showEditDialog(int iconIndex) {
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .t(true)
                .l1("编辑名称")
                .m1(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .J(R.layout.dialog_ledger_type_add, true)
                .f1();

        //若在弹键盘后关闭，则也关闭键盘
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (KeyboardUtils.o(getActivity())) {
                    KeyboardUtils.C();
                }
            }
        });

        // The views below are looked up in dialogView, so dialog_ledger_type_add must contain
        // ledger_type_name, ledger_type_img, cancel_btn and confirm_btn.
        View dialogView = dialog.m();
        EditText typeNameEdit = dialogView.findViewById(R.id.ledger_type_name);
        ImageView typeImg = dialogView.findViewById(R.id.ledger_type_img);
        typeImg.setImageResource(DataProvider.customIconIds[iconIndex]);

        RoundButton cancelBtn = dialogView.findViewById(R.id.cancel_btn);
        RoundButton confirmBtn = dialogView.findViewById(R.id.confirm_btn);
        cancelBtn.setOnClickListener((v) -> dialog.dismiss());
        // Confirm does not close the dialog by itself. Only a successful save in submitType
        // dismisses it.
        confirmBtn.setOnClickListener((v) -> submitType(typeNameEdit, iconIndex, dialog, v));
    }

    private void onBackClick(View view) {
        if (Utils.isClickAllowed()) T();
    }

    /**
     * Sets up a four-column grid over the icon groups from DataProvider. The adapter is attached
     * before the group list is set and notified, and then expandParent is called for each group
     * index from 0 to size minus 1.
     */
    private void initTypeGrid() {
        List<LedgerTypeIconGroup> listLedgerTypeIconCroups = DataProvider.createLedgerTypeIconGroups();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setSwipeItemMenuEnabled(true);

        iconAdapter = new LedgerTypeIconCroupAdapter(getContext());
        binding.recyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int adapterPosition) {
                // Taps rejected by the click check and taps on group header positions are ignored.
                // Only icon cells open the name dialog.
                if (!Utils.isClickAllowed()) {
                    return;
                }
                if (!iconAdapter.isParentItem(adapterPosition)) {
                    showEditDialog(adapterPosition);
                }
            }
        });
        binding.recyclerView.setAdapter(iconAdapter);
        iconAdapter.setGroupList(listLedgerTypeIconCroups);
        iconAdapter.notifyDataSetChanged();
        for (int i = 0; i < listLedgerTypeIconCroups.size(); i++) {
            iconAdapter.expandParent(i);
        }
    }

    @NonNull
    @Override
    protected FragmentLedgerTypeEditBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentLedgerTypeEditBinding.inflate(inflater, parent, false);
    }

    @Override
    protected TitleBar initTitleBar() {
        // No title text is set here. initViews sets it from ledgerFlag instead.
        binding.titleBar
                .A(this::onBackClick)
                .a(new TitleBar.ImageAction(R.drawable.ic_toolbar_add) {
                    @Override
                    public void b(View view) {
                        // The added image action only runs the click check; its body is empty.
                        if (Utils.isClickAllowed()) {

                        }
                    }
                });
        return binding.titleBar;
    }

    @Override
    protected void initViews() {
        // Bundle.getInt returns 0 when ledger_flag is absent, which gives the spending variant.
        ledgerFlag = getArguments().getInt("ledger_flag");
        binding.titleBar.T(ledgerFlag == 0 ? "新增支出类别" : "新增收入类别");

        initTypeGrid();
    }
}
