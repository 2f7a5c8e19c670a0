/*
 * Displays a single ledger record built entirely from the fragment arguments, with no request of
 * its own, and offers a share action. initData calls loadDetails, which chooses the type icon and
 * fills the image and the five text views. The share action reads the date, type name, flag label
 * and amount back out of those views, so it shares exactly what is on screen. It passes them under
 * their keys into the PageOption chain for LedgerShareFragment.
 */
package com.beldevex.timeliver.fragment.ledger.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.beldevex.timeliver.R;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.global.DataProvider;
import com.beldevex.timeliver.utils.StringUtils;
import com.beldevex.timeliver.utils.Utils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.core.PageOption;
import com.xuexiang.xui.widget.actionbar.TitleBar;

@Page(name = "明细详情")
public class LedgerPreviewFragment extends BaseFragment {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.ledger_type_img)
    ImageView type_img;

    @BindView(R.id.ledger_type_name)
    TextView type_name;

    @BindView(R.id.ledger_flag_type)
    TextView ledger_flag_type;

    @BindView(R.id.ledger_num)
    TextView ledger_num;

    @BindView(R.id.ledger_date)
    TextView ledger_date;

    @BindView(R.id.ledger_remark)
    TextView ledger_remark;

    private void loadDetails() {
        // Bundle returns 0 for an absent int key and 0.0 for an absent double key. A missing
        // custom_flag therefore selects the built-in icon table, and a missing ledger_flag shows
        // the 支出 label.
        int custom_flag = getArguments().getInt("custom_flag");
        int ledger_flag = getArguments().getInt("ledger_flag");
        int ledger_type = getArguments().getInt("ledger_type");
        String ledger_type_name = getArguments().getString("type_name");
        double ledgerNum = getArguments().getDouble("ledger_num");
        String ledgerDate = getArguments().getString("ledger_date");
        String ledgerRemark = getArguments().getString("ledger_remark");
        // When custom_flag is 0, the built-in table is indexed by flag and then type; for example,
        // ledger_flag 1 with ledger_type 3 reads LEDGER_TYPE_ICONS[1][3]. Any other custom_flag
        // uses the custom table indexed by type alone. An index beyond either table throws
        // ArrayIndexOutOfBoundsException.
        if (custom_flag == 0) {
            type_img.setImageResource(DataProvider.LEDGER_TYPE_ICONS[ledger_flag][ledger_type]);
        } else {
            type_img.setImageResource(DataProvider.CUSTOM_TYPE_ICONS[ledger_type]);
        }
        type_name.setText(ledger_type_name);
        // Only flag 0 is labelled 支出. Every other value, not just 1, is labelled 收入.
        ledger_flag_type.setText(ledger_flag == 0 ? "支出" : "收入");
        // String.valueOf uses Java's default double form with no rounding, so 12 displays as 12.0
        // and 12.5 displays as 12.5.
        ledger_num.setText(String.valueOf(ledgerNum));
        ledger_date.setText(ledgerDate);
        ledger_remark.setText(ledgerRemark);
    }

    @Override
    protected void initData() {
        loadDetails();
    }

    @Override
    protected TitleBar initTitleBar() {
        titleBar.S("手账详情");

        titleBar.A(backView -> {
            if (Utils.isClickAllowed()) {
                popToBack();
            }
        })
                .a(new TitleBar.ImageAction(R.drawable.ic_icon_share) {
                    @Override
                    public void performAction(View view) {
                        // Each view's CharSequence text is converted through StringUtils.asString
                        // before it is passed on.
                        if (Utils.isClickAllowed()) {
                            PageOption.I(LedgerShareFragment.class)
                                    .x("ledger_date", StringUtils.asString(ledger_date.getText()))
                                    .x("type_name", StringUtils.asString(type_name.getText()))
                                    .x("ledger_flag_type", StringUtils.asString(ledger_flag_type.getText()))
                                    .x("ledger_num", StringUtils.asString(ledger_num.getText()))
                                    .D(true)
                                    .k(LedgerPreviewFragment.this);
                        }
                    }
                });

        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ledger_preview;
    }
}
