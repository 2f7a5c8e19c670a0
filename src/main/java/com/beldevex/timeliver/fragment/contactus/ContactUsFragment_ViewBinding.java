/*
 * Gives ContactUsFragment its title bar field and wires two views, contact_by_qq and
 * join_qq_group, so that a click on each calls the fragment method of the same name. References to
 * both views are held until a() runs. a() nulls the title bar, detaches both listeners and drops
 * those references, and it throws if called a second time.
 */
package com.beldevex.timeliver.fragment.contactus;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class ContactUsFragment_ViewBinding implements Unbinder {
  private ContactUsFragment target;

  private View contactByQqView;

  private View joinQqGroupView;

  @UiThread
  public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.f(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // The one local view variable is reused for each wired view, so its value is copied into the
    // matching field before it is overwritten.
    view = Utils.e(source, R.id.contact_by_qq, "method 'contact_by_qq'");
    contactByQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.contact_by_qq();
      }
    });
    view = Utils.e(source, R.id.join_qq_group, "method 'join_qq_group'");
    joinQqGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.join_qq_group();
      }
    });
  }

  @Override
  @CallSuper
  public void a() {
    ContactUsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;

    // Each stored view gets a null listener so the anonymous listener, which holds the fragment,
    // is no longer referenced by the view.
    contactByQqView.setOnClickListener(null);
    contactByQqView = null;
    joinQqGroupView.setOnClickListener(null);
    joinQqGroupView = null;
  }
}
