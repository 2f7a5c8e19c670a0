/*
 * Connects a CodeBookEditFragment to the views under a source view. The constructor fills six of
 * the fragment's view fields by calling Utils.f with each layout id. It also attaches a listener
 * to the code_type_picker view that calls target.viewOnClick(). a() undoes this by nulling those
 * fields and detaching that listener, and it can run only once per binding.
 */
package com.beldevex.timeliver.fragment.codebook;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class CodeBookEditFragment_ViewBinding implements Unbinder {
  private CodeBookEditFragment target;

  /**
   * Kept so a() can detach the click listener from the same view it was attached to.
   */
  private View codeTypePickerView;

  @UiThread
  public CodeBookEditFragment_ViewBinding(final CodeBookEditFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.f(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.type_img = Utils.f(source, R.id.type_img, "field 'type_img'", ImageView.class);
    target.type_name = Utils.f(source, R.id.type_name, "field 'type_name'", TextView.class);
    target.account = Utils.f(source, R.id.account, "field 'account'", EditText.class);
    target.password = Utils.f(source, R.id.password, "field 'password'", EditText.class);
    target.remark = Utils.f(source, R.id.remark, "field 'remark'", EditText.class);
    view = Utils.e(source, R.id.code_type_picker, "method 'viewOnClick'");
    codeTypePickerView = view;
    // The listener holds the final target parameter, not this.target, so it would keep calling the
    // fragment after a() nulls the field; only the detach in a() cuts that link.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.viewOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void a() {
    CodeBookEditFragment target = this.target;
    // A null target means a() already ran, so a second call fails fast instead of touching fields
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.type_img = null;
    target.type_name = null;
    target.account = null;
    target.password = null;
    target.remark = null;

    codeTypePickerView.setOnClickListener(null);
    codeTypePickerView = null;
  }
}
