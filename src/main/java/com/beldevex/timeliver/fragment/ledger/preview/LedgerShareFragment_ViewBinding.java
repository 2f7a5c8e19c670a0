/*
 * Wires LedgerShareFragment to its inflated layout. The constructor assigns each view field by id
 * and sends clicks on the save and share buttons to the fragment's viewOnClick. unbind undoes all
 * of this. findRequiredViewAsType throws, naming the field, if a view is missing or has the wrong
 * type, so a layout change shows up when the binding is built.
 */
package com.beldevex.timeliver.fragment.ledger.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class LedgerShareFragment_ViewBinding implements Unbinder {
  private LedgerShareFragment target;

  /**
   * Both button references are kept only so that unbind can detach their listeners.
   */
  private View viewShareForOther;

  private View viewShareForSavePic;

  @UiThread
  public LedgerShareFragment_ViewBinding(final LedgerShareFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.share_content = Utils.findRequiredViewAsType(source, R.id.share_content, "field 'share_content'", LinearLayout.class);
    target.ledger_date = Utils.findRequiredViewAsType(source, R.id.ledger_date, "field 'ledger_date'", TextView.class);
    target.type_name = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'type_name'", TextView.class);
    target.ledger_flag_type = Utils.findRequiredViewAsType(source, R.id.ledger_flag_type, "field 'ledger_flag_type'", TextView.class);
    target.ledger_num = Utils.findRequiredViewAsType(source, R.id.ledger_num, "field 'ledger_num'", TextView.class);
    target.share_img = Utils.findRequiredViewAsType(source, R.id.share_img, "field 'share_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share_for_save_pic, "method 'viewOnClick'");
    viewShareForSavePic = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_for_other, "method 'viewOnClick'");
    viewShareForOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LedgerShareFragment target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.share_content = null;
    target.ledger_date = null;
    target.type_name = null;
    target.ledger_flag_type = null;
    target.ledger_num = null;
    target.share_img = null;

    // Removing the listeners stops later clicks from reaching a fragment whose fields are already
    // null.
    viewShareForSavePic.setOnClickListener(null);
    viewShareForSavePic = null;
    viewShareForOther.setOnClickListener(null);
    viewShareForOther = null;
  }
}
