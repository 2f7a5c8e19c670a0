/*
 * Gives the ledger preview screen typed access to its title bar, type image and five text fields.
 * Both inflate methods delegate to bind, which finds the seven child views in a fixed order and
 * builds the object only when all exist, throwing with the first missing ID otherwise. Fields are
 * final and set once, so a binding always refers to the same view tree.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * Helper class to easy binding class
 * use at layout/fragment_ledger_preview.xml
 * see {@link androidx.viewbinding.ViewBinding}
 */
public final class FragmentLedgerPreviewBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to LinearLayout before building the object.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Five of the seven fields are TextViews, so the field names and the IDs bind uses are all
     * that separate them.
     */
    @NonNull
    public final TextView ledgerDate;

    @NonNull
    public final TextView ledgerFlagType;

    @NonNull
    public final TextView ledgerNum;

    @NonNull
    public final TextView ledgerRemark;

    @NonNull
    public final ImageView ledgerTypeImg;

    @NonNull
    public final TextView ledgerTypeName;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Private, so every instance comes from bind with no null arguments.
     */
    private FragmentLedgerPreviewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView ledgerDate, @NonNull TextView ledgerFlagType,
            @NonNull TextView ledgerNum, @NonNull TextView ledgerRemark,
            @NonNull ImageView ledgerTypeImg, @NonNull TextView ledgerTypeName,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.ledgerDate = ledgerDate;
        this.ledgerFlagType = ledgerFlagType;
        this.ledgerNum = ledgerNum;
        this.ledgerRemark = ledgerRemark;
        this.ledgerTypeImg = ledgerTypeImg;
        this.ledgerTypeName = ledgerTypeName;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLedgerPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's layout attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLedgerPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but attaching is done below so that bind is given the
        // inflated root and not the parent; addView there needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_ledger_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLedgerPreviewBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up; after an early exit it names the view that was not found.
        int id;
        // Each null check leaves the block at once: with ledger_date and ledger_flag_type present
        // but ledger_num absent, the exception names ledger_num and the remaining four views are
        // skipped.
        missingId: {
            id = R.id.ledger_date;
            TextView ledgerDate = rootView.findViewById(id);
            if (ledgerDate == null) {
                break missingId;
            }

            id = R.id.ledger_flag_type;
            TextView ledgerFlagType = rootView.findViewById(id);
            if (ledgerFlagType == null) {
                break missingId;
            }

            id = R.id.ledger_num;
            TextView ledgerNum = rootView.findViewById(id);
            if (ledgerNum == null) {
                break missingId;
            }

            id = R.id.ledger_remark;
            TextView ledgerRemark = rootView.findViewById(id);
            if (ledgerRemark == null) {
                break missingId;
            }

            id = R.id.ledger_type_img;
            ImageView ledgerTypeImg = rootView.findViewById(id);
            if (ledgerTypeImg == null) {
                break missingId;
            }

            id = R.id.ledger_type_name;
            TextView ledgerTypeName = rootView.findViewById(id);
            if (ledgerTypeName == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The TextViews are passed by position, so this order must stay in step with the
            // constructor's parameters, or two text fields would silently trade places.
            return new FragmentLedgerPreviewBinding((LinearLayout) rootView, ledgerDate, ledgerFlagType, ledgerNum, ledgerRemark, ledgerTypeImg, ledgerTypeName, titleBar);
        }
        // Gives the exception a readable resource name rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
