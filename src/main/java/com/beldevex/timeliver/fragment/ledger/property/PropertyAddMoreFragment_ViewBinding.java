/*
 * Connects a PropertyAddMoreFragment to its inflated view. The constructor assigns five required
 * views to the fragment's fields and gives every id in three arrays a debounced click listener:
 * bank ids call bankOnClick, credit ids call creditOnClick and the rest call viewOnClick. Each
 * view that gets a listener is kept in clickViews, so unbind can clear the listeners and null the
 * fields. unbind may run only once.
 */
package com.beldevex.timeliver.fragment.ledger.property;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * ButterKnife binding of PropertyAddMoreFragment (its generated file is missing from the tree): the @BindView fields
 * and the three @OnClick handlers.
 */
public class PropertyAddMoreFragment_ViewBinding implements Unbinder {
  /**
   * Sixteen ids. Every id in the three arrays must exist in the layout, because bindClick looks
   * each one up as required.
   */
  private static final int[] BANK_IDS = {R.id.bank_zyyh, R.id.bank_bc, R.id.bank_icbc, R.id.bank_ccb, R.id.bank_abc,
      R.id.bank_yzcx, R.id.bank_bcm, R.id.bank_zxyh, R.id.bank_hxyh, R.id.bank_msyh, R.id.bank_pfyh, R.id.bank_cmbc,
      R.id.bank_hfyh, R.id.bank_gdyh, R.id.bank_gfyh, R.id.bank_other};
  private static final int[] CREDIT_IDS = {R.id.credit_zyyh, R.id.credit_bc, R.id.credit_icbc, R.id.credit_ccb,
      R.id.credit_abc, R.id.credit_yzcx, R.id.credit_bcm, R.id.credit_zxyh, R.id.credit_hxyh, R.id.credit_msyh,
      R.id.credit_pfyh, R.id.credit_cmb, R.id.credit_hfyh, R.id.credit_gdyh, R.id.credit_gfyh, R.id.credit_wld,
      R.id.credit_jb, R.id.credit_yqh, R.id.credit_myhb, R.id.credit_mtjq, R.id.credit_jdbt, R.id.credit_zyjr,
      R.id.credit_other};
  private static final int[] VIEW_IDS = {R.id.vc_zfb, R.id.vc_vx, R.id.vc_other, R.id.ia_stock, R.id.ia_fund,
      R.id.ia_other};

  /**
   * Non-null from construction until the first unbind, which uses a null value here to detect a
   * repeated call.
   */
  private PropertyAddMoreFragment target;

  /**
   * Views that received a listener, 45 in all (16 + 23 + 6), so unbind can detach them without
   * looking the ids up again.
   */
  private final List<View> clickViews = new ArrayList<>();

  @UiThread
  public PropertyAddMoreFragment_ViewBinding(final PropertyAddMoreFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the given class; the quoted text names the
    // field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.moreDebitCard = Utils.findRequiredViewAsType(source, R.id.more_debit_card, "field 'moreDebitCard'", LinearLayout.class);
    target.moreCreditCard = Utils.findRequiredViewAsType(source, R.id.more_credit_card, "field 'moreCreditCard'", LinearLayout.class);
    target.moreVirtualAccount = Utils.findRequiredViewAsType(source, R.id.more_virtual_account, "field 'moreVirtualAccount'", LinearLayout.class);
    target.moreInvestmentAccount = Utils.findRequiredViewAsType(source, R.id.more_investment_account, "field 'moreInvestmentAccount'", LinearLayout.class);
    for (int id : BANK_IDS) {
      // A new listener for each id; DebouncingOnClickListener drops a click that follows another
      // too quickly, so a double tap reaches the handler once.
      bindClick(source, id, "method 'bankOnClick'", new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.bankOnClick(p0);
        }
      });
    }
    for (int id : CREDIT_IDS) {
      bindClick(source, id, "method 'creditOnClick'", new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.creditOnClick(p0);
        }
      });
    }
    for (int id : VIEW_IDS) {
      bindClick(source, id, "method 'viewOnClick'", new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.viewOnClick(p0);
        }
      });
    }
  }

  /**
   * Throws, with who in the message, if the layout lacks the id; otherwise installs the listener
   * and records the view for unbind.
   */
  private void bindClick(View source, int id, String who, DebouncingOnClickListener listener) {
    View view = Utils.findRequiredView(source, id, who);
    view.setOnClickListener(listener);
    clickViews.add(view);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyAddMoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.titleBar = null;
    target.moreDebitCard = null;
    target.moreCreditCard = null;
    target.moreVirtualAccount = null;
    target.moreInvestmentAccount = null;

    // Removing the listeners stops the views from calling into the fragment after the binding is
    // released.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews.clear();
  }
}
