/*
 * Lets the user add a custom ledger type for spending or income, chosen by the ledger_flag
 * argument that initViews reads before it builds the grid. initGroupList fills a four-column grid
 * with icon groups and expands each one. Tapping an item that is not a group header opens
 * showAddTypeDialog with that position as the type. The dialog checks the name and posts flag,
 * type and name to the type-add endpoint. On success it posts an EventBus message keyed by flag so
 * the matching list page reloads, then closes the dialog and pops this page.
 */
package com.beldevex.timeliver.fragment.ledger.edit;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.beldevex.timeliver.R;
import com.beldevex.timeliver.adapter.LedgerTypeAddAdapter;
import com.beldevex.timeliver.bean.EventBusMsg;
import com.beldevex.timeliver.bean.LedgerTypeGroup;
import com.beldevex.timeliver.core.BaseFragment;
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Page(name = "新增账单类型")
public class LedgerTypeEditFragment extends BaseFragment{

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.recycler_view)
    SwipeRecyclerView recycleView;

    private LedgerTypeAddAdapter adapter;


    /**
     * Read from the arguments in initViews. A value of 0 goes with the spending title and message;
     * any other value goes with the income ones.
     */
    int ledgerFlag;


    /**
     * The listener and adapter are set before the groups are supplied. After notifyDataSetChanged,
     * each group index from 0 to size - 1 is expanded, so every group starts open.
     */
    private void initGroupList(){

        List<LedgerTypeGroup> groupList = DataProvider.getLedgerTypeGroups();
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recycleView.setSwipeItemMenuEnabled(true);
        adapter = new LedgerTypeAddAdapter(getContext());
        recycleView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (Utils.isClickAllowed()){
                    if (!adapter.isParentItem(position)){
                        showAddTypeDialog(position);
                    }
                }
            }
        });
        recycleView.setAdapter(adapter);
        adapter.setGroupList(groupList);
        adapter.notifyDataSetChanged();
        for (int i=0; i<groupList.size(); i++){
            adapter.expandParent(i);
        }
    }

    /**
     * ledgerType is the clicked adapter position. It picks the icon from customTypeIcons and is
     * also sent as the type, so it must be a valid index into that array.
     */
    private void showAddTypeDialog(int ledgerType){
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .t(true)
                .l1("编辑名称")
                .m1(ThemeUtil.getAttrColor(getContext(),R.attr.color_icon))
                .f(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .customView(R.layout.dialog_ledger_type_add, true)
                .f1();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (KeyboardUtils.m(getActivity())) {
                    KeyboardUtils.A();
                }
            }
        });

        View dialog_view = dialog.m();
        EditText editText = dialog_view.findViewById(R.id.ledger_type_name);
        ImageView imageView = dialog_view.findViewById(R.id.ledger_type_img);
        imageView.setImageResource(DataProvider.customTypeIcons[ledgerType]);

        Button cancel = (RoundButton) dialog_view.findViewById(R.id.cancel_btn);
        Button confirm = (RoundButton) dialog_view.findViewById(R.id.confirm_btn);
        cancel.setOnClickListener(x -> {
            dialog.dismiss();
        });
        confirm.setOnClickListener(x -> {
            String typeName = StringUtils.asString(editText.getText());
            // An empty name stops before any other check or request.
            if (typeName == null || typeName.equals("")){
                XToastUtils.warning("请输入类别名称");
                return;
            }

            // A name equal to any default type name for the current flag is rejected here; clashes
            // with existing custom names are left for the server to report.
            List<String> customs = Arrays.asList(DataProvider.defaultTypeNames[ledgerFlag]);


            if (customs.contains(typeName)){
                XToastUtils.warning("不可使用默认名称");
                return;
            }

            HttpParams params = new HttpParams();
            params.put("ledgerFlag", ledgerFlag);
            params.put("ledgerType", ledgerType);
            params.put("typeName", typeName);

            XHttp.post(AppConstants.URL_LEDGER_TYPE_ADD)
                    .D(SettingUtils.getToken())
                    .params(params)
                    .G(true)
                    .execute(new SimpleCallBack<Object>() {
                        @Override
                        public void onError(ApiException e) {
                            // Error code 301 shows an already-exists warning; any other error
                            // shows the server's message.
                            if (e.getCode() == 301){
                                XToastUtils.warning("该类型以存在");
                            }else {
                                XToastUtils.error(e.getMessage());
                            }
                        }

                        @Override
                        public void onSuccess(Object response) throws Throwable {
                            // The key decides which list page reloads. LedgerEditSpendingFragment
                            // listens for the spending key.
                            if (ledgerFlag == 0){
                                EventBus.getDefault().post(EventBusMsg.getInstance("ledger_type_edited_spending", null));
                            }else{
                                EventBus.getDefault().post(EventBusMsg.getInstance("ledger_type_edited_income", null));
                            }
                            dialog.dismiss();
                            // After the dialog closes, this page is popped as well.
                            popToBack();
                        }
                    });
        });
    }

    @Override
    protected TitleBar initTitleBar() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ledger_type_edit;
    }

    @Override
    protected void initViews() {
        // Bundle.getInt returns 0 when the key is absent, which selects spending. getArguments
        // must not be null here.
        ledgerFlag = getArguments().getInt("ledger_flag");
        titleBar.S(ledgerFlag == 0 ? "新增支出类别" : "新增收入类别").A(x -> {
            popToBack();
        });
        initGroupList();
    }
}
