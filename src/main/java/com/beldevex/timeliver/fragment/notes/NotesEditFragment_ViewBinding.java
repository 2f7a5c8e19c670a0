/*
 * Binds NotesEditFragment's title bar from the inflated view and releases the reference on unbind.
 */
package com.beldevex.timeliver.fragment.notes;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class NotesEditFragment_ViewBinding implements Unbinder {
  private NotesEditFragment target;

  @UiThread
  public NotesEditFragment_ViewBinding(NotesEditFragment target, View source) {
    this.target = target;

    // The lookup throws when title_bar is missing or is not a TitleBar, so the source view must
    // contain it.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotesEditFragment target = this.target;
    // Unbind is single-use: the first call sets target to null, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
