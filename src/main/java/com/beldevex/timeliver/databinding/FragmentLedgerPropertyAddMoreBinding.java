/*
 * Binds the fragment_ledger_property_add_more layout to typed view references, so callers can
 * reach its views without repeated lookups. Callers get an instance through inflate, which builds
 * the view tree from the layout resource and then passes it to bind, or through bind directly when
 * the tree already exists. bind looks up 95 views by id in a fixed order and stops at the first
 * one that is absent, reporting that id by name in a NullPointerException. When every lookup
 * succeeds, the private constructor stores all the references in final fields. getRoot then hands
 * back the root LinearLayout for the caller to attach or return.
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
 * Each instance is fully populated at construction and never changes afterwards, since all 96
 * fields are final and the only constructor is private. Every public view field is non-null
 * because bind refuses to construct an instance while any lookup returns null, so callers can use
 * the fields without null checks. Holding an instance keeps the whole view tree reachable through
 * these references, so it should not outlive the views it binds.
 */
public final class FragmentLedgerPropertyAddMoreBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the same object passed to bind,
     * narrowed to LinearLayout there, so the layout's top-level element must be a LinearLayout for
     * binding to succeed.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * First of 16 pairs in the bank group. Each XUIFrameLayout field is followed by a LinearLayout
     * whose name adds Right, and the pair maps to ids of the form bank_x and bank_x_right. Adding
     * a pair to the layout means adding both fields, two constructor parameters in matching
     * positions, and two lookups in bind.
     */
    @NonNull
    public final XUIFrameLayout bankAbc;

    /**
     * Looked up separately from bankAbc, so nothing here requires it to be a child of that frame.
     * bind only requires both ids to exist somewhere at or under the root.
     */
    @NonNull
    public final LinearLayout bankAbcRight;

    @NonNull
    public final XUIFrameLayout bankBc;

    @NonNull
    public final LinearLayout bankBcRight;

    @NonNull
    public final XUIFrameLayout bankBcm;

    @NonNull
    public final LinearLayout bankBcmRight;

    @NonNull
    public final XUIFrameLayout bankCcb;

    @NonNull
    public final LinearLayout bankCcbRight;

    @NonNull
    public final XUIFrameLayout bankCmbc;

    @NonNull
    public final LinearLayout bankCmbcRight;

    @NonNull
    public final XUIFrameLayout bankGdyh;

    @NonNull
    public final LinearLayout bankGdyhRight;

    @NonNull
    public final XUIFrameLayout bankGfyh;

    @NonNull
    public final LinearLayout bankGfyhRight;

    @NonNull
    public final XUIFrameLayout bankHfyh;

    @NonNull
    public final LinearLayout bankHfyhRight;

    @NonNull
    public final XUIFrameLayout bankHxyh;

    @NonNull
    public final LinearLayout bankHxyhRight;

    @NonNull
    public final XUIFrameLayout bankIcbc;

    @NonNull
    public final LinearLayout bankIcbcRight;

    @NonNull
    public final XUIFrameLayout bankMsyh;

    @NonNull
    public final LinearLayout bankMsyhRight;

    @NonNull
    public final XUIFrameLayout bankOther;

    @NonNull
    public final LinearLayout bankOtherRight;

    @NonNull
    public final XUIFrameLayout bankPfyh;

    @NonNull
    public final LinearLayout bankPfyhRight;

    @NonNull
    public final XUIFrameLayout bankYzcx;

    @NonNull
    public final LinearLayout bankYzcxRight;

    @NonNull
    public final XUIFrameLayout bankZxyh;

    @NonNull
    public final LinearLayout bankZxyhRight;

    @NonNull
    public final XUIFrameLayout bankZyyh;

    @NonNull
    public final LinearLayout bankZyyhRight;

    /**
     * Start of the credit group: 23 XUIFrameLayout and LinearLayout pairs bound to credit_x and
     * credit_x_right ids. Its members differ from the bank group (for example jb and wld appear
     * only here), so code that walks the two groups side by side by position would pair unrelated
     * entries.
     */
    @NonNull
    public final XUIFrameLayout creditAbc;

    @NonNull
    public final LinearLayout creditAbcRight;

    @NonNull
    public final XUIFrameLayout creditBc;

    @NonNull
    public final LinearLayout creditBcRight;

    @NonNull
    public final XUIFrameLayout creditBcm;

    @NonNull
    public final LinearLayout creditBcmRight;

    @NonNull
    public final XUIFrameLayout creditCcb;

    @NonNull
    public final LinearLayout creditCcbRight;

    @NonNull
    public final XUIFrameLayout creditCmb;

    @NonNull
    public final LinearLayout creditCmbRight;

    @NonNull
    public final XUIFrameLayout creditGdyh;

    @NonNull
    public final LinearLayout creditGdyhRight;

    @NonNull
    public final XUIFrameLayout creditGfyh;

    @NonNull
    public final LinearLayout creditGfyhRight;

    @NonNull
    public final XUIFrameLayout creditHfyh;

    @NonNull
    public final LinearLayout creditHfyhRight;

    @NonNull
    public final XUIFrameLayout creditHxyh;

    @NonNull
    public final LinearLayout creditHxyhRight;

    @NonNull
    public final XUIFrameLayout creditIcbc;

    @NonNull
    public final LinearLayout creditIcbcRight;

    @NonNull
    public final XUIFrameLayout creditJb;

    @NonNull
    public final LinearLayout creditJbRight;

    @NonNull
    public final XUIFrameLayout creditJdbt;

    @NonNull
    public final LinearLayout creditJdbtRight;

    @NonNull
    public final XUIFrameLayout creditMsyh;

    @NonNull
    public final LinearLayout creditMsyhRight;

    @NonNull
    public final XUIFrameLayout creditMtjq;

    @NonNull
    public final LinearLayout creditMtjqRight;

    @NonNull
    public final XUIFrameLayout creditMyhb;

    @NonNull
    public final LinearLayout creditMyhbRight;

    @NonNull
    public final XUIFrameLayout creditOther;

    @NonNull
    public final LinearLayout creditOtherRight;

    @NonNull
    public final XUIFrameLayout creditPfyh;

    @NonNull
    public final LinearLayout creditPfyhRight;

    @NonNull
    public final XUIFrameLayout creditWld;

    @NonNull
    public final LinearLayout creditWldRight;

    @NonNull
    public final XUIFrameLayout creditYqh;

    @NonNull
    public final LinearLayout creditYqhRight;

    @NonNull
    public final XUIFrameLayout creditYzcx;

    @NonNull
    public final LinearLayout creditYzcxRight;

    @NonNull
    public final XUIFrameLayout creditZxyh;

    @NonNull
    public final LinearLayout creditZxyhRight;

    @NonNull
    public final XUIFrameLayout creditZyjr;

    @NonNull
    public final LinearLayout creditZyjrRight;

    @NonNull
    public final XUIFrameLayout creditZyyh;

    @NonNull
    public final LinearLayout creditZyyhRight;

    /**
     * Three pairs for the ia group, bound to ia_fund, ia_other and ia_stock with their _right
     * partners, in the same frame-plus-LinearLayout shape as the bank and credit groups.
     */
    @NonNull
    public final XUIFrameLayout iaFund;

    @NonNull
    public final LinearLayout iaFundRight;

    @NonNull
    public final XUIFrameLayout iaOther;

    @NonNull
    public final LinearLayout iaOtherRight;

    @NonNull
    public final XUIFrameLayout iaStock;

    @NonNull
    public final LinearLayout iaStockRight;

    /**
     * The four more_ LinearLayouts have no Right partner and no XUIFrameLayout. They are bound by
     * id like the rest and, like them, must be present or bind fails.
     */
    @NonNull
    public final LinearLayout moreCreditCard;

    @NonNull
    public final LinearLayout moreDebitCard;

    @NonNull
    public final LinearLayout moreInvestmentAccount;

    @NonNull
    public final LinearLayout moreVirtualAccount;

    /**
     * The only field of a type other than LinearLayout or XUIFrameLayout. The title_bar element in
     * the layout must be a TitleBar or a subclass, or the typed assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final TitleBar titleBar;

    /**
     * Last group: three pairs for vc_other, vc_vx and vc_zfb. They are assigned last in the
     * constructor and looked up last in bind, so a layout missing several views reports an earlier
     * id before any of these.
     */
    @NonNull
    public final XUIFrameLayout vcOther;

    @NonNull
    public final LinearLayout vcOtherRight;

    @NonNull
    public final XUIFrameLayout vcVx;

    @NonNull
    public final LinearLayout vcVxRight;

    @NonNull
    public final XUIFrameLayout vcZfb;

    @NonNull
    public final LinearLayout vcZfbRight;

    /**
     * Private so that bind is the only way to build an instance, which guarantees every argument
     * has already been checked for null. The 96 parameters are positional and almost all share two
     * types, so swapping two XUIFrameLayout or two LinearLayout arguments still compiles but wires
     * the wrong views; the call in bind must list arguments in exactly this order.
     */
    private FragmentLedgerPropertyAddMoreBinding(@NonNull LinearLayout rootView,
            @NonNull XUIFrameLayout bankAbc, @NonNull LinearLayout bankAbcRight,
            @NonNull XUIFrameLayout bankBc, @NonNull LinearLayout bankBcRight,
            @NonNull XUIFrameLayout bankBcm, @NonNull LinearLayout bankBcmRight,
            @NonNull XUIFrameLayout bankCcb, @NonNull LinearLayout bankCcbRight,
            @NonNull XUIFrameLayout bankCmbc, @NonNull LinearLayout bankCmbcRight,
            @NonNull XUIFrameLayout bankGdyh, @NonNull LinearLayout bankGdyhRight,
            @NonNull XUIFrameLayout bankGfyh, @NonNull LinearLayout bankGfyhRight,
            @NonNull XUIFrameLayout bankHfyh, @NonNull LinearLayout bankHfyhRight,
            @NonNull XUIFrameLayout bankHxyh, @NonNull LinearLayout bankHxyhRight,
            @NonNull XUIFrameLayout bankIcbc, @NonNull LinearLayout bankIcbcRight,
            @NonNull XUIFrameLayout bankMsyh, @NonNull LinearLayout bankMsyhRight,
            @NonNull XUIFrameLayout bankOther, @NonNull LinearLayout bankOtherRight,
            @NonNull XUIFrameLayout bankPfyh, @NonNull LinearLayout bankPfyhRight,
            @NonNull XUIFrameLayout bankYzcx, @NonNull LinearLayout bankYzcxRight,
            @NonNull XUIFrameLayout bankZxyh, @NonNull LinearLayout bankZxyhRight,
            @NonNull XUIFrameLayout bankZyyh, @NonNull LinearLayout bankZyyhRight,
            @NonNull XUIFrameLayout creditAbc, @NonNull LinearLayout creditAbcRight,
            @NonNull XUIFrameLayout creditBc, @NonNull LinearLayout creditBcRight,
            @NonNull XUIFrameLayout creditBcm, @NonNull LinearLayout creditBcmRight,
            @NonNull XUIFrameLayout creditCcb, @NonNull LinearLayout creditCcbRight,
            @NonNull XUIFrameLayout creditCmb, @NonNull LinearLayout creditCmbRight,
            @NonNull XUIFrameLayout creditGdyh, @NonNull LinearLayout creditGdyhRight,
            @NonNull XUIFrameLayout creditGfyh, @NonNull LinearLayout creditGfyhRight,
            @NonNull XUIFrameLayout creditHfyh, @NonNull LinearLayout creditHfyhRight,
            @NonNull XUIFrameLayout creditHxyh, @NonNull LinearLayout creditHxyhRight,
            @NonNull XUIFrameLayout creditIcbc, @NonNull LinearLayout creditIcbcRight,
            @NonNull XUIFrameLayout creditJb, @NonNull LinearLayout creditJbRight,
            @NonNull XUIFrameLayout creditJdbt, @NonNull LinearLayout creditJdbtRight,
            @NonNull XUIFrameLayout creditMsyh, @NonNull LinearLayout creditMsyhRight,
            @NonNull XUIFrameLayout creditMtjq, @NonNull LinearLayout creditMtjqRight,
            @NonNull XUIFrameLayout creditMyhb, @NonNull LinearLayout creditMyhbRight,
            @NonNull XUIFrameLayout creditOther, @NonNull LinearLayout creditOtherRight,
            @NonNull XUIFrameLayout creditPfyh, @NonNull LinearLayout creditPfyhRight,
            @NonNull XUIFrameLayout creditWld, @NonNull LinearLayout creditWldRight,
            @NonNull XUIFrameLayout creditYqh, @NonNull LinearLayout creditYqhRight,
            @NonNull XUIFrameLayout creditYzcx, @NonNull LinearLayout creditYzcxRight,
            @NonNull XUIFrameLayout creditZxyh, @NonNull LinearLayout creditZxyhRight,
            @NonNull XUIFrameLayout creditZyjr, @NonNull LinearLayout creditZyjrRight,
            @NonNull XUIFrameLayout creditZyyh, @NonNull LinearLayout creditZyyhRight,
            @NonNull XUIFrameLayout iaFund, @NonNull LinearLayout iaFundRight,
            @NonNull XUIFrameLayout iaOther, @NonNull LinearLayout iaOtherRight,
            @NonNull XUIFrameLayout iaStock, @NonNull LinearLayout iaStockRight,
            @NonNull LinearLayout moreCreditCard, @NonNull LinearLayout moreDebitCard,
            @NonNull LinearLayout moreInvestmentAccount,
            @NonNull LinearLayout moreVirtualAccount, @NonNull TitleBar titleBar,
            @NonNull XUIFrameLayout vcOther, @NonNull LinearLayout vcOtherRight,
            @NonNull XUIFrameLayout vcVx, @NonNull LinearLayout vcVxRight,
            @NonNull XUIFrameLayout vcZfb, @NonNull LinearLayout vcZfbRight) {
        // Plain field stores with no checks. The @NonNull annotations document the contract but do
        // nothing at run time; the guarantee comes from bind leaving its block before construction
        // on any missing view.
        this.rootView = rootView;
        this.bankAbc = bankAbc;
        this.bankAbcRight = bankAbcRight;
        this.bankBc = bankBc;
        this.bankBcRight = bankBcRight;
        this.bankBcm = bankBcm;
        this.bankBcmRight = bankBcmRight;
        this.bankCcb = bankCcb;
        this.bankCcbRight = bankCcbRight;
        this.bankCmbc = bankCmbc;
        this.bankCmbcRight = bankCmbcRight;
        this.bankGdyh = bankGdyh;
        this.bankGdyhRight = bankGdyhRight;
        this.bankGfyh = bankGfyh;
        this.bankGfyhRight = bankGfyhRight;
        this.bankHfyh = bankHfyh;
        this.bankHfyhRight = bankHfyhRight;
        this.bankHxyh = bankHxyh;
        this.bankHxyhRight = bankHxyhRight;
        this.bankIcbc = bankIcbc;
        this.bankIcbcRight = bankIcbcRight;
        this.bankMsyh = bankMsyh;
        this.bankMsyhRight = bankMsyhRight;
        this.bankOther = bankOther;
        this.bankOtherRight = bankOtherRight;
        this.bankPfyh = bankPfyh;
        this.bankPfyhRight = bankPfyhRight;
        this.bankYzcx = bankYzcx;
        this.bankYzcxRight = bankYzcxRight;
        this.bankZxyh = bankZxyh;
        this.bankZxyhRight = bankZxyhRight;
        this.bankZyyh = bankZyyh;
        this.bankZyyhRight = bankZyyhRight;
        this.creditAbc = creditAbc;
        this.creditAbcRight = creditAbcRight;
        this.creditBc = creditBc;
        this.creditBcRight = creditBcRight;
        this.creditBcm = creditBcm;
        this.creditBcmRight = creditBcmRight;
        this.creditCcb = creditCcb;
        this.creditCcbRight = creditCcbRight;
        this.creditCmb = creditCmb;
        this.creditCmbRight = creditCmbRight;
        this.creditGdyh = creditGdyh;
        this.creditGdyhRight = creditGdyhRight;
        this.creditGfyh = creditGfyh;
        this.creditGfyhRight = creditGfyhRight;
        this.creditHfyh = creditHfyh;
        this.creditHfyhRight = creditHfyhRight;
        this.creditHxyh = creditHxyh;
        this.creditHxyhRight = creditHxyhRight;
        this.creditIcbc = creditIcbc;
        this.creditIcbcRight = creditIcbcRight;
        this.creditJb = creditJb;
        this.creditJbRight = creditJbRight;
        this.creditJdbt = creditJdbt;
        this.creditJdbtRight = creditJdbtRight;
        this.creditMsyh = creditMsyh;
        this.creditMsyhRight = creditMsyhRight;
        this.creditMtjq = creditMtjq;
        this.creditMtjqRight = creditMtjqRight;
        this.creditMyhb = creditMyhb;
        this.creditMyhbRight = creditMyhbRight;
        this.creditOther = creditOther;
        this.creditOtherRight = creditOtherRight;
        this.creditPfyh = creditPfyh;
        this.creditPfyhRight = creditPfyhRight;
        this.creditWld = creditWld;
        this.creditWldRight = creditWldRight;
        this.creditYqh = creditYqh;
        this.creditYqhRight = creditYqhRight;
        this.creditYzcx = creditYzcx;
        this.creditYzcxRight = creditYzcxRight;
        this.creditZxyh = creditZxyh;
        this.creditZxyhRight = creditZxyhRight;
        this.creditZyjr = creditZyjr;
        this.creditZyjrRight = creditZyjrRight;
        this.creditZyyh = creditZyyh;
        this.creditZyyhRight = creditZyyhRight;
        this.iaFund = iaFund;
        this.iaFundRight = iaFundRight;
        this.iaOther = iaOther;
        this.iaOtherRight = iaOtherRight;
        this.iaStock = iaStock;
        this.iaStockRight = iaStockRight;
        // The four more_ rows sit between the ia and vc groups in the parameter list, without
        // Right partners, matching their position in the call from bind.
        this.moreCreditCard = moreCreditCard;
        this.moreDebitCard = moreDebitCard;
        this.moreInvestmentAccount = moreInvestmentAccount;
        this.moreVirtualAccount = moreVirtualAccount;
        this.titleBar = titleBar;
        this.vcOther = vcOther;
        this.vcOtherRight = vcOtherRight;
        this.vcVx = vcVx;
        this.vcVxRight = vcVxRight;
        this.vcZfb = vcZfb;
        this.vcZfbRight = vcZfbRight;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, which Java allows
     * as a covariant return, so callers get LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload for inflating without a parent. With a null parent the inflater has no
     * container to build LayoutParams from, so the root element's layout_ attributes yield no
     * LayoutParams and whichever container later adds the root supplies its own.
     */
    @NonNull
    public static FragmentLedgerPropertyAddMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with attachToParent false, which is required here because attaching to a null
        // parent would fail on the addView call.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, since the method
     * calls parent.addView directly. With a non-null parent and false, the parent only shapes the
     * root's LayoutParams and the caller attaches the view later.
     */
    @NonNull
    public static FragmentLedgerPropertyAddMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when the caller asked to attach. With true,
        // LayoutInflater returns the parent instead of the layout's own root, and bind would then
        // search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_ledger_property_add_more, parent, false);
        // Attaching happens after inflation and before bind. If a required view is missing, the
        // root has already been added to parent when the NullPointerException is thrown.
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding is built from the freshly inflated root, not from parent, so its getRoot is
        // that root in both the attached and detached cases.
        return bind(root);
    }

    /**
     * Works on any existing view tree. rootView must be a LinearLayout and must contain, at itself
     * or below, a view of the expected class for each of the 95 ids. Nothing is cached between
     * calls, so binding the same tree twice repeats every lookup and returns a second instance
     * that refers to the same views.
     */
    @NonNull
    public static FragmentLedgerPropertyAddMoreBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // A labeled block replaces 95 separate throw sites: each failed lookup breaks out of the
        // block, skipping the return, and control falls to the shared error path after it. The
        // view variables are scoped to the block, so only id survives the break and carries which
        // lookup failed.
        missingId: {
            // Lookups follow the field order, which is alphabetical by id name, and stop at the
            // first null, so only the earliest missing view is ever reported. Restoring it and
            // running again may reveal the next one. findViewById searches rootView and its
            // descendants and returns the first match it reaches, so an id used twice in the
            // layout binds just one view.
            id = R.id.bank_abc;
            // The generic findViewById result is cast to the variable's type on assignment. A view
            // with this id but a different class therefore throws ClassCastException here rather
            // than reaching the null check.
            XUIFrameLayout bankAbc = rootView.findViewById(id);
            if (bankAbc == null) {
                break missingId;
            }

            // Worked case: if bank_abc exists but bank_abc_right does not, id is set to
            // R.id.bank_abc_right and the lookup yields null. The break fires, and the error path
            // resolves and reports bank_abc_right, not bank_abc.
            id = R.id.bank_abc_right;
            LinearLayout bankAbcRight = rootView.findViewById(id);
            if (bankAbcRight == null) {
                break missingId;
            }

            id = R.id.bank_bc;
            XUIFrameLayout bankBc = rootView.findViewById(id);
            if (bankBc == null) {
                break missingId;
            }

            id = R.id.bank_bc_right;
            LinearLayout bankBcRight = rootView.findViewById(id);
            if (bankBcRight == null) {
                break missingId;
            }

            id = R.id.bank_bcm;
            XUIFrameLayout bankBcm = rootView.findViewById(id);
            if (bankBcm == null) {
                break missingId;
            }

            id = R.id.bank_bcm_right;
            LinearLayout bankBcmRight = rootView.findViewById(id);
            if (bankBcmRight == null) {
                break missingId;
            }

            id = R.id.bank_ccb;
            XUIFrameLayout bankCcb = rootView.findViewById(id);
            if (bankCcb == null) {
                break missingId;
            }

            id = R.id.bank_ccb_right;
            LinearLayout bankCcbRight = rootView.findViewById(id);
            if (bankCcbRight == null) {
                break missingId;
            }

            id = R.id.bank_cmbc;
            XUIFrameLayout bankCmbc = rootView.findViewById(id);
            if (bankCmbc == null) {
                break missingId;
            }

            id = R.id.bank_cmbc_right;
            LinearLayout bankCmbcRight = rootView.findViewById(id);
            if (bankCmbcRight == null) {
                break missingId;
            }

            id = R.id.bank_gdyh;
            XUIFrameLayout bankGdyh = rootView.findViewById(id);
            if (bankGdyh == null) {
                break missingId;
            }

            id = R.id.bank_gdyh_right;
            LinearLayout bankGdyhRight = rootView.findViewById(id);
            if (bankGdyhRight == null) {
                break missingId;
            }

            id = R.id.bank_gfyh;
            XUIFrameLayout bankGfyh = rootView.findViewById(id);
            if (bankGfyh == null) {
                break missingId;
            }

            id = R.id.bank_gfyh_right;
            LinearLayout bankGfyhRight = rootView.findViewById(id);
            if (bankGfyhRight == null) {
                break missingId;
            }

            id = R.id.bank_hfyh;
            XUIFrameLayout bankHfyh = rootView.findViewById(id);
            if (bankHfyh == null) {
                break missingId;
            }

            id = R.id.bank_hfyh_right;
            LinearLayout bankHfyhRight = rootView.findViewById(id);
            if (bankHfyhRight == null) {
                break missingId;
            }

            id = R.id.bank_hxyh;
            XUIFrameLayout bankHxyh = rootView.findViewById(id);
            if (bankHxyh == null) {
                break missingId;
            }

            id = R.id.bank_hxyh_right;
            LinearLayout bankHxyhRight = rootView.findViewById(id);
            if (bankHxyhRight == null) {
                break missingId;
            }

            id = R.id.bank_icbc;
            XUIFrameLayout bankIcbc = rootView.findViewById(id);
            if (bankIcbc == null) {
                break missingId;
            }

            id = R.id.bank_icbc_right;
            LinearLayout bankIcbcRight = rootView.findViewById(id);
            if (bankIcbcRight == null) {
                break missingId;
            }

            id = R.id.bank_msyh;
            XUIFrameLayout bankMsyh = rootView.findViewById(id);
            if (bankMsyh == null) {
                break missingId;
            }

            id = R.id.bank_msyh_right;
            LinearLayout bankMsyhRight = rootView.findViewById(id);
            if (bankMsyhRight == null) {
                break missingId;
            }

            id = R.id.bank_other;
            XUIFrameLayout bankOther = rootView.findViewById(id);
            if (bankOther == null) {
                break missingId;
            }

            id = R.id.bank_other_right;
            LinearLayout bankOtherRight = rootView.findViewById(id);
            if (bankOtherRight == null) {
                break missingId;
            }

            id = R.id.bank_pfyh;
            XUIFrameLayout bankPfyh = rootView.findViewById(id);
            if (bankPfyh == null) {
                break missingId;
            }

            id = R.id.bank_pfyh_right;
            LinearLayout bankPfyhRight = rootView.findViewById(id);
            if (bankPfyhRight == null) {
                break missingId;
            }

            id = R.id.bank_yzcx;
            XUIFrameLayout bankYzcx = rootView.findViewById(id);
            if (bankYzcx == null) {
                break missingId;
            }

            id = R.id.bank_yzcx_right;
            LinearLayout bankYzcxRight = rootView.findViewById(id);
            if (bankYzcxRight == null) {
                break missingId;
            }

            id = R.id.bank_zxyh;
            XUIFrameLayout bankZxyh = rootView.findViewById(id);
            if (bankZxyh == null) {
                break missingId;
            }

            id = R.id.bank_zxyh_right;
            LinearLayout bankZxyhRight = rootView.findViewById(id);
            if (bankZxyhRight == null) {
                break missingId;
            }

            id = R.id.bank_zyyh;
            XUIFrameLayout bankZyyh = rootView.findViewById(id);
            if (bankZyyh == null) {
                break missingId;
            }

            id = R.id.bank_zyyh_right;
            LinearLayout bankZyyhRight = rootView.findViewById(id);
            if (bankZyyhRight == null) {
                break missingId;
            }

            // The credit lookups begin only after all 32 bank views were found. A layout that
            // drops the whole bank section therefore reports bank_abc and never reaches these
            // checks.
            id = R.id.credit_abc;
            XUIFrameLayout creditAbc = rootView.findViewById(id);
            if (creditAbc == null) {
                break missingId;
            }

            id = R.id.credit_abc_right;
            LinearLayout creditAbcRight = rootView.findViewById(id);
            if (creditAbcRight == null) {
                break missingId;
            }

            id = R.id.credit_bc;
            XUIFrameLayout creditBc = rootView.findViewById(id);
            if (creditBc == null) {
                break missingId;
            }

            id = R.id.credit_bc_right;
            LinearLayout creditBcRight = rootView.findViewById(id);
            if (creditBcRight == null) {
                break missingId;
            }

            id = R.id.credit_bcm;
            XUIFrameLayout creditBcm = rootView.findViewById(id);
            if (creditBcm == null) {
                break missingId;
            }

            id = R.id.credit_bcm_right;
            LinearLayout creditBcmRight = rootView.findViewById(id);
            if (creditBcmRight == null) {
                break missingId;
            }

            id = R.id.credit_ccb;
            XUIFrameLayout creditCcb = rootView.findViewById(id);
            if (creditCcb == null) {
                break missingId;
            }

            id = R.id.credit_ccb_right;
            LinearLayout creditCcbRight = rootView.findViewById(id);
            if (creditCcbRight == null) {
                break missingId;
            }

            id = R.id.credit_cmb;
            XUIFrameLayout creditCmb = rootView.findViewById(id);
            if (creditCmb == null) {
                break missingId;
            }

            id = R.id.credit_cmb_right;
            LinearLayout creditCmbRight = rootView.findViewById(id);
            if (creditCmbRight == null) {
                break missingId;
            }

            id = R.id.credit_gdyh;
            XUIFrameLayout creditGdyh = rootView.findViewById(id);
            if (creditGdyh == null) {
                break missingId;
            }

            id = R.id.credit_gdyh_right;
            LinearLayout creditGdyhRight = rootView.findViewById(id);
            if (creditGdyhRight == null) {
                break missingId;
            }

            id = R.id.credit_gfyh;
            XUIFrameLayout creditGfyh = rootView.findViewById(id);
            if (creditGfyh == null) {
                break missingId;
            }

            id = R.id.credit_gfyh_right;
            LinearLayout creditGfyhRight = rootView.findViewById(id);
            if (creditGfyhRight == null) {
                break missingId;
            }

            id = R.id.credit_hfyh;
            XUIFrameLayout creditHfyh = rootView.findViewById(id);
            if (creditHfyh == null) {
                break missingId;
            }

            id = R.id.credit_hfyh_right;
            LinearLayout creditHfyhRight = rootView.findViewById(id);
            if (creditHfyhRight == null) {
                break missingId;
            }

            id = R.id.credit_hxyh;
            XUIFrameLayout creditHxyh = rootView.findViewById(id);
            if (creditHxyh == null) {
                break missingId;
            }

            id = R.id.credit_hxyh_right;
            LinearLayout creditHxyhRight = rootView.findViewById(id);
            if (creditHxyhRight == null) {
                break missingId;
            }

            id = R.id.credit_icbc;
            XUIFrameLayout creditIcbc = rootView.findViewById(id);
            if (creditIcbc == null) {
                break missingId;
            }

            id = R.id.credit_icbc_right;
            LinearLayout creditIcbcRight = rootView.findViewById(id);
            if (creditIcbcRight == null) {
                break missingId;
            }

            id = R.id.credit_jb;
            XUIFrameLayout creditJb = rootView.findViewById(id);
            if (creditJb == null) {
                break missingId;
            }

            id = R.id.credit_jb_right;
            LinearLayout creditJbRight = rootView.findViewById(id);
            if (creditJbRight == null) {
                break missingId;
            }

            id = R.id.credit_jdbt;
            XUIFrameLayout creditJdbt = rootView.findViewById(id);
            if (creditJdbt == null) {
                break missingId;
            }

            id = R.id.credit_jdbt_right;
            LinearLayout creditJdbtRight = rootView.findViewById(id);
            if (creditJdbtRight == null) {
                break missingId;
            }

            id = R.id.credit_msyh;
            XUIFrameLayout creditMsyh = rootView.findViewById(id);
            if (creditMsyh == null) {
                break missingId;
            }

            id = R.id.credit_msyh_right;
            LinearLayout creditMsyhRight = rootView.findViewById(id);
            if (creditMsyhRight == null) {
                break missingId;
            }

            id = R.id.credit_mtjq;
            XUIFrameLayout creditMtjq = rootView.findViewById(id);
            if (creditMtjq == null) {
                break missingId;
            }

            id = R.id.credit_mtjq_right;
            LinearLayout creditMtjqRight = rootView.findViewById(id);
            if (creditMtjqRight == null) {
                break missingId;
            }

            id = R.id.credit_myhb;
            XUIFrameLayout creditMyhb = rootView.findViewById(id);
            if (creditMyhb == null) {
                break missingId;
            }

            id = R.id.credit_myhb_right;
            LinearLayout creditMyhbRight = rootView.findViewById(id);
            if (creditMyhbRight == null) {
                break missingId;
            }

            id = R.id.credit_other;
            XUIFrameLayout creditOther = rootView.findViewById(id);
            if (creditOther == null) {
                break missingId;
            }

            id = R.id.credit_other_right;
            LinearLayout creditOtherRight = rootView.findViewById(id);
            if (creditOtherRight == null) {
                break missingId;
            }

            id = R.id.credit_pfyh;
            XUIFrameLayout creditPfyh = rootView.findViewById(id);
            if (creditPfyh == null) {
                break missingId;
            }

            id = R.id.credit_pfyh_right;
            LinearLayout creditPfyhRight = rootView.findViewById(id);
            if (creditPfyhRight == null) {
                break missingId;
            }

            id = R.id.credit_wld;
            XUIFrameLayout creditWld = rootView.findViewById(id);
            if (creditWld == null) {
                break missingId;
            }

            id = R.id.credit_wld_right;
            LinearLayout creditWldRight = rootView.findViewById(id);
            if (creditWldRight == null) {
                break missingId;
            }

            id = R.id.credit_yqh;
            XUIFrameLayout creditYqh = rootView.findViewById(id);
            if (creditYqh == null) {
                break missingId;
            }

            id = R.id.credit_yqh_right;
            LinearLayout creditYqhRight = rootView.findViewById(id);
            if (creditYqhRight == null) {
                break missingId;
            }

            id = R.id.credit_yzcx;
            XUIFrameLayout creditYzcx = rootView.findViewById(id);
            if (creditYzcx == null) {
                break missingId;
            }

            id = R.id.credit_yzcx_right;
            LinearLayout creditYzcxRight = rootView.findViewById(id);
            if (creditYzcxRight == null) {
                break missingId;
            }

            id = R.id.credit_zxyh;
            XUIFrameLayout creditZxyh = rootView.findViewById(id);
            if (creditZxyh == null) {
                break missingId;
            }

            id = R.id.credit_zxyh_right;
            LinearLayout creditZxyhRight = rootView.findViewById(id);
            if (creditZxyhRight == null) {
                break missingId;
            }

            id = R.id.credit_zyjr;
            XUIFrameLayout creditZyjr = rootView.findViewById(id);
            if (creditZyjr == null) {
                break missingId;
            }

            id = R.id.credit_zyjr_right;
            LinearLayout creditZyjrRight = rootView.findViewById(id);
            if (creditZyjrRight == null) {
                break missingId;
            }

            id = R.id.credit_zyyh;
            XUIFrameLayout creditZyyh = rootView.findViewById(id);
            if (creditZyyh == null) {
                break missingId;
            }

            id = R.id.credit_zyyh_right;
            LinearLayout creditZyyhRight = rootView.findViewById(id);
            if (creditZyyhRight == null) {
                break missingId;
            }

            // The ia lookups follow the credit group. Reaching this point means 78 views, every
            // bank and credit pair, were already found.
            id = R.id.ia_fund;
            XUIFrameLayout iaFund = rootView.findViewById(id);
            if (iaFund == null) {
                break missingId;
            }

            id = R.id.ia_fund_right;
            LinearLayout iaFundRight = rootView.findViewById(id);
            if (iaFundRight == null) {
                break missingId;
            }

            id = R.id.ia_other;
            XUIFrameLayout iaOther = rootView.findViewById(id);
            if (iaOther == null) {
                break missingId;
            }

            id = R.id.ia_other_right;
            LinearLayout iaOtherRight = rootView.findViewById(id);
            if (iaOtherRight == null) {
                break missingId;
            }

            id = R.id.ia_stock;
            XUIFrameLayout iaStock = rootView.findViewById(id);
            if (iaStock == null) {
                break missingId;
            }

            id = R.id.ia_stock_right;
            LinearLayout iaStockRight = rootView.findViewById(id);
            if (iaStockRight == null) {
                break missingId;
            }

            // The more_ rows are checked as LinearLayout, so in the layout each must be a
            // LinearLayout or a subclass. A different view type under the same id fails with
            // ClassCastException, not with the missing-view message.
            id = R.id.more_credit_card;
            LinearLayout moreCreditCard = rootView.findViewById(id);
            if (moreCreditCard == null) {
                break missingId;
            }

            id = R.id.more_debit_card;
            LinearLayout moreDebitCard = rootView.findViewById(id);
            if (moreDebitCard == null) {
                break missingId;
            }

            id = R.id.more_investment_account;
            LinearLayout moreInvestmentAccount = rootView.findViewById(id);
            if (moreInvestmentAccount == null) {
                break missingId;
            }

            id = R.id.more_virtual_account;
            LinearLayout moreVirtualAccount = rootView.findViewById(id);
            if (moreVirtualAccount == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.vc_other;
            XUIFrameLayout vcOther = rootView.findViewById(id);
            if (vcOther == null) {
                break missingId;
            }

            id = R.id.vc_other_right;
            LinearLayout vcOtherRight = rootView.findViewById(id);
            if (vcOtherRight == null) {
                break missingId;
            }

            id = R.id.vc_vx;
            XUIFrameLayout vcVx = rootView.findViewById(id);
            if (vcVx == null) {
                break missingId;
            }

            id = R.id.vc_vx_right;
            LinearLayout vcVxRight = rootView.findViewById(id);
            if (vcVxRight == null) {
                break missingId;
            }

            id = R.id.vc_zfb;
            XUIFrameLayout vcZfb = rootView.findViewById(id);
            if (vcZfb == null) {
                break missingId;
            }

            // Final lookup. Passing this check means all 95 views exist with the expected types,
            // and the only remaining failure point is the LinearLayout cast on rootView below.
            id = R.id.vc_zfb_right;
            LinearLayout vcZfbRight = rootView.findViewById(id);
            if (vcZfbRight == null) {
                break missingId;
            }

            // The explicit cast narrows rootView to LinearLayout and throws ClassCastException if
            // the root is any other view type. It runs only after all lookups succeed, so a tree
            // with both a wrong root type and a missing view reports the missing view first.
            return new FragmentLedgerPropertyAddMoreBinding((LinearLayout) rootView, bankAbc,
                    bankAbcRight, bankBc, bankBcRight, bankBcm, bankBcmRight, bankCcb,
                    bankCcbRight, bankCmbc, bankCmbcRight, bankGdyh, bankGdyhRight, bankGfyh,
                    bankGfyhRight, bankHfyh, bankHfyhRight, bankHxyh, bankHxyhRight, bankIcbc,
                    bankIcbcRight, bankMsyh, bankMsyhRight, bankOther, bankOtherRight, bankPfyh,
                    bankPfyhRight, bankYzcx, bankYzcxRight, bankZxyh, bankZxyhRight, bankZyyh,
                    bankZyyhRight, creditAbc, creditAbcRight, creditBc, creditBcRight, creditBcm,
                    creditBcmRight, creditCcb, creditCcbRight, creditCmb, creditCmbRight, creditGdyh,
                    creditGdyhRight, creditGfyh, creditGfyhRight, creditHfyh, creditHfyhRight,
                    creditHxyh, creditHxyhRight, creditIcbc, creditIcbcRight, creditJb, creditJbRight,
                    creditJdbt, creditJdbtRight, creditMsyh, creditMsyhRight, creditMtjq,
                    creditMtjqRight, creditMyhb, creditMyhbRight, creditOther, creditOtherRight,
                    creditPfyh, creditPfyhRight, creditWld, creditWldRight, creditYqh, creditYqhRight,
                    creditYzcx, creditYzcxRight, creditZxyh, creditZxyhRight, creditZyjr, creditZyjrRight,
                    creditZyyh, creditZyyhRight, iaFund, iaFundRight, iaOther, iaOtherRight, iaStock,
                    iaStockRight, moreCreditCard, moreDebitCard, moreInvestmentAccount,
                    moreVirtualAccount, titleBar, vcOther, vcOtherRight, vcVx, vcVxRight, vcZfb,
                    vcZfbRight);
        }
        // Reached only through a break, so id holds the resource id of the failed lookup.
        // getResourceName turns it into the full package:type/entry form, for bank_abc_right
        // ending in id/bank_abc_right, which is easier to act on in a crash report than the raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate never receive a
        // partly bound instance. The message is the fixed prefix followed by the resolved name
        // from the line above, with nothing between them but the text already in the prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
