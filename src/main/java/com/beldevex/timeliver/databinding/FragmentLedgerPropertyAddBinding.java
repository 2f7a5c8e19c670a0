/*
 * Binds the add-property screen: eight frame entries, each paired with a right-hand linear layout,
 * plus a title bar, seventeen child views in all. A caller inflates through either inflate method
 * or passes an existing root to bind; all routes end in bind. bind searches for the seventeen IDs
 * in a fixed order and calls the private constructor only when all are present, so every public
 * field is non-null. A failed lookup stops the search and throws with the name of that ID, and
 * views later in the order are not checked.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;

/**
 * Helper class to easy binding class
 * use at layout/fragment_ledger_property_add.xml
 * see {@link androidx.viewbinding.ViewBinding}
 */
public final class FragmentLedgerPropertyAddBinding implements ViewBinding {
    /**
     * bind casts the root to this type, so the layout's top element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each XUIFrameLayout field has a companion LinearLayout field whose name ends in Right; bind
     * finds the two one after the other.
     */
    @NonNull
    public final XUIFrameLayout propertyCreditCard;

    /**
     * Filled from the view with ID property_credit_right, so that is the ID the layout must carry
     * for this field.
     */
    @NonNull
    public final LinearLayout propertyCreditCardRight;

    @NonNull
    public final XUIFrameLayout propertyCreditor;

    @NonNull
    public final LinearLayout propertyCreditorRight;

    @NonNull
    public final XUIFrameLayout propertyDebitCard;

    @NonNull
    public final LinearLayout propertyDebitCardRight;

    @NonNull
    public final XUIFrameLayout propertyInvestmentAccount;

    @NonNull
    public final LinearLayout propertyInvestmentAccountRight;

    @NonNull
    public final XUIFrameLayout propertyLiabilities;

    @NonNull
    public final LinearLayout propertyLiabilitiesRight;

    @NonNull
    public final XUIFrameLayout propertyMoney;

    @NonNull
    public final LinearLayout propertyMoneyRight;

    @NonNull
    public final XUIFrameLayout propertyOther;

    @NonNull
    public final LinearLayout propertyOtherRight;

    @NonNull
    public final XUIFrameLayout propertyVirtualAccount;

    @NonNull
    public final LinearLayout propertyVirtualAccountRight;

    /**
     * Looked up last, so it is reported missing only when all sixteen property views were found.
     */
    @NonNull
    public final TitleBar titleBar;

    /**
     * Parameters alternate between frame and right-hand layout in the same order bind finds them;
     * only bind calls this, after every lookup has succeeded.
     */
    private FragmentLedgerPropertyAddBinding(@NonNull LinearLayout rootView,
            @NonNull XUIFrameLayout propertyCreditCard,
            @NonNull LinearLayout propertyCreditCardRight,
            @NonNull XUIFrameLayout propertyCreditor, @NonNull LinearLayout propertyCreditorRight,
            @NonNull XUIFrameLayout propertyDebitCard,
            @NonNull LinearLayout propertyDebitCardRight,
            @NonNull XUIFrameLayout propertyInvestmentAccount,
            @NonNull LinearLayout propertyInvestmentAccountRight,
            @NonNull XUIFrameLayout propertyLiabilities,
            @NonNull LinearLayout propertyLiabilitiesRight,
            @NonNull XUIFrameLayout propertyMoney, @NonNull LinearLayout propertyMoneyRight,
            @NonNull XUIFrameLayout propertyOther, @NonNull LinearLayout propertyOtherRight,
            @NonNull XUIFrameLayout propertyVirtualAccount,
            @NonNull LinearLayout propertyVirtualAccountRight, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.propertyCreditCard = propertyCreditCard;
        this.propertyCreditCardRight = propertyCreditCardRight;
        this.propertyCreditor = propertyCreditor;
        this.propertyCreditorRight = propertyCreditorRight;
        this.propertyDebitCard = propertyDebitCard;
        this.propertyDebitCardRight = propertyDebitCardRight;
        this.propertyInvestmentAccount = propertyInvestmentAccount;
        this.propertyInvestmentAccountRight = propertyInvestmentAccountRight;
        this.propertyLiabilities = propertyLiabilities;
        this.propertyLiabilitiesRight = propertyLiabilitiesRight;
        this.propertyMoney = propertyMoney;
        this.propertyMoneyRight = propertyMoneyRight;
        this.propertyOther = propertyOther;
        this.propertyOtherRight = propertyOtherRight;
        this.propertyVirtualAccount = propertyVirtualAccount;
        this.propertyVirtualAccountRight = propertyVirtualAccountRight;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLedgerPropertyAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params until a caller adds it to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLedgerPropertyAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach off lets the inflater build the root's layout params
        // while bind still receives the root itself. When attachToParent is true, addView is
        // called on the parent, so it must not be null.
        View root = inflater.inflate(R.layout.fragment_ledger_property_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLedgerPropertyAddBinding bind(@NonNull View rootView) {
        // Assigned before each search so that, once the labeled block is left, it holds the ID
        // that came back null.
        int id;
        // The block runs seventeen lookups and returns from inside it only if none is null; any
        // null result jumps to the throw after it.
        missingId: {
            id = R.id.property_credit_card;
            XUIFrameLayout propertyCreditCard = rootView.findViewById(id);
            if (propertyCreditCard == null) {
                break missingId;
            }

            // The field and this ID differ in name, so renaming either one in the layout breaks
            // only this lookup.
            id = R.id.property_credit_right;
            LinearLayout propertyCreditCardRight = rootView.findViewById(id);
            if (propertyCreditCardRight == null) {
                break missingId;
            }

            id = R.id.property_creditor;
            XUIFrameLayout propertyCreditor = rootView.findViewById(id);
            if (propertyCreditor == null) {
                break missingId;
            }

            id = R.id.property_creditor_right;
            LinearLayout propertyCreditorRight = rootView.findViewById(id);
            if (propertyCreditorRight == null) {
                break missingId;
            }

            id = R.id.property_debit_card;
            XUIFrameLayout propertyDebitCard = rootView.findViewById(id);
            if (propertyDebitCard == null) {
                break missingId;
            }

            id = R.id.property_debit_card_right;
            LinearLayout propertyDebitCardRight = rootView.findViewById(id);
            if (propertyDebitCardRight == null) {
                break missingId;
            }

            id = R.id.property_investment_account;
            XUIFrameLayout propertyInvestmentAccount = rootView.findViewById(id);
            if (propertyInvestmentAccount == null) {
                break missingId;
            }

            id = R.id.property_investment_account_right;
            LinearLayout propertyInvestmentAccountRight = rootView.findViewById(id);
            if (propertyInvestmentAccountRight == null) {
                break missingId;
            }

            id = R.id.property_liabilities;
            XUIFrameLayout propertyLiabilities = rootView.findViewById(id);
            if (propertyLiabilities == null) {
                break missingId;
            }

            id = R.id.property_liabilities_right;
            LinearLayout propertyLiabilitiesRight = rootView.findViewById(id);
            if (propertyLiabilitiesRight == null) {
                break missingId;
            }

            // For example, if property_money is missing, the first ten lookups succeed, this one
            // breaks out, and the message names property_money while the last six IDs go
            // unchecked.
            id = R.id.property_money;
            XUIFrameLayout propertyMoney = rootView.findViewById(id);
            if (propertyMoney == null) {
                break missingId;
            }

            id = R.id.property_money_right;
            LinearLayout propertyMoneyRight = rootView.findViewById(id);
            if (propertyMoneyRight == null) {
                break missingId;
            }

            id = R.id.property_other;
            XUIFrameLayout propertyOther = rootView.findViewById(id);
            if (propertyOther == null) {
                break missingId;
            }

            id = R.id.property_other_right;
            LinearLayout propertyOtherRight = rootView.findViewById(id);
            if (propertyOtherRight == null) {
                break missingId;
            }

            id = R.id.property_virtual_account;
            XUIFrameLayout propertyVirtualAccount = rootView.findViewById(id);
            if (propertyVirtualAccount == null) {
                break missingId;
            }

            id = R.id.property_virtual_account_right;
            LinearLayout propertyVirtualAccountRight = rootView.findViewById(id);
            if (propertyVirtualAccountRight == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // All eight right-hand layouts and all eight frames share a type each, so arguments
            // are matched only by position; reordering them here or in the constructor would still
            // compile but would wire fields to the wrong views.
            return new FragmentLedgerPropertyAddBinding((LinearLayout) rootView, propertyCreditCard, propertyCreditCardRight, propertyCreditor, propertyCreditorRight, propertyDebitCard, propertyDebitCardRight, propertyInvestmentAccount, propertyInvestmentAccountRight, propertyLiabilities, propertyLiabilitiesRight, propertyMoney, propertyMoneyRight, propertyOther, propertyOtherRight, propertyVirtualAccount, propertyVirtualAccountRight, titleBar);
        }
        // Gives the message the resource name of the missing view; id always comes from R.id, so a
        // name exists for it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
