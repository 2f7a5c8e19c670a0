/*
 * Attaches the title bar, the type icon and five detail text views to LedgerPreviewFragment's
 * fields, then releases them in unbind. Each field is assigned from Utils.f, which receives the
 * root view, a resource id, a description naming the field and the expected view class.
 */
package com.beldevex.timeliver.fragment.ledger.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class LedgerPreviewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. unbind relies on this to reject a second call.
   */
  private LedgerPreviewFragment target;

  @UiThread
  public LedgerPreviewFragment_ViewBinding(LedgerPreviewFragment target, View view) {
    this.target = target;

    target.titleBar = Utils.f(view, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.type_img = Utils.f(view, R.id.ledger_type_img, "field 'type_img'", ImageView.class);
    target.type_name = Utils.f(view, R.id.ledger_type_name, "field 'type_name'", TextView.class);
    target.ledger_flag_type = Utils.f(view, R.id.ledger_flag_type, "field 'ledger_flag_type'", TextView.class);
    target.ledger_num = Utils.f(view, R.id.ledger_num, "field 'ledger_num'", TextView.class);
    target.ledger_date = Utils.f(view, R.id.ledger_date, "field 'ledger_date'", TextView.class);
    target.ledger_remark = Utils.f(view, R.id.ledger_remark, "field 'ledger_remark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LedgerPreviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all seven view fields, the same set the constructor assigned, so the fragment holds
    // no references into the released layout.
    target.titleBar = null;
    target.type_img = null;
    target.type_name = null;
    target.ledger_flag_type = null;
    target.ledger_num = null;
    target.ledger_date = null;
    target.ledger_remark = null;
  }
}
