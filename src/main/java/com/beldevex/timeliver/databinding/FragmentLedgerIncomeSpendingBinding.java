/*
 * Binds the income and spending list screen: a refreshable content area, an empty-state layout, an
 * order selector, the list, the title bar and two text fields. bind looks up all seven views in a
 * fixed order and passes them to the private constructor, so a caller gets either a binding with
 * every field set or an exception naming the first missing ID. The two inflate methods differ only
 * in whether a parent shapes and receives the root.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * Helper class to easy binding class
 * use at layout/fragment_ledger_income_spending.xml
 * see {@link androidx.viewbinding.ViewBinding}
 */
public final class FragmentLedgerIncomeSpendingBinding implements ViewBinding {
    /**
     * The root must be a LinearLayout, because bind casts to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up first, so a layout missing both content_view and empty_layout reports only
     * content_view.
     */
    @NonNull
    public final SmartRefreshLayout contentView;

    /**
     * Kept apart from the root field, which is also a LinearLayout; both are typed the same, so
     * each is told apart only by the ID bind uses.
     */
    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final TextView ledgerFlagText;

    @NonNull
    public final SegmentTabLayout orderBtn;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView totalNum;

    /**
     * Only bind calls this, after all seven lookups have succeeded.
     */
    private FragmentLedgerIncomeSpendingBinding(@NonNull LinearLayout rootView,
            @NonNull SmartRefreshLayout contentView, @NonNull LinearLayout emptyLayout,
            @NonNull TextView ledgerFlagText, @NonNull SegmentTabLayout orderBtn,
            @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar,
            @NonNull TextView totalNum) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.emptyLayout = emptyLayout;
        this.ledgerFlagText = ledgerFlagText;
        this.orderBtn = orderBtn;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.totalNum = totalNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLedgerIncomeSpendingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params are built for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLedgerIncomeSpendingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so bind sees the layout's own root; a true
        // attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_ledger_income_spending, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLedgerIncomeSpendingBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so the catch-all code after the block knows which ID
        // failed.
        int id;
        // For example, if order_btn is missing, the first three lookups succeed, the block is left
        // at the fourth, and recycler_view, title_bar and total_num are never searched.
        missingId: {
            id = R.id.content_view;
            SmartRefreshLayout contentView = rootView.findViewById(id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.empty_layout;
            LinearLayout emptyLayout = rootView.findViewById(id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.ledger_flag_text;
            TextView ledgerFlagText = rootView.findViewById(id);
            if (ledgerFlagText == null) {
                break missingId;
            }

            id = R.id.order_btn;
            SegmentTabLayout orderBtn = rootView.findViewById(id);
            if (orderBtn == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.total_num;
            TextView totalNum = rootView.findViewById(id);
            if (totalNum == null) {
                break missingId;
            }

            // Argument order must match the constructor; ledgerFlagText and totalNum are both
            // TextViews, so swapping them would still compile.
            return new FragmentLedgerIncomeSpendingBinding((LinearLayout) rootView, contentView, emptyLayout, ledgerFlagText, orderBtn, recyclerView, titleBar, totalNum);
        }
        // getResourceName expects an ID that exists in the app's resources; that holds here
        // because id always comes from R.id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
