/*
 * Attaches NotesPreviewFragment's title bar and its NestedScrollView container by id from the
 * source view, and detaches both on unbind.
 */
package com.beldevex.timeliver.fragment.notes;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class NotesPreviewFragment_ViewBinding implements Unbinder {
  private NotesPreviewFragment target;

  @UiThread
  public NotesPreviewFragment_ViewBinding(NotesPreviewFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.f(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // The notes_save view is stored in saveContentView, the field named in the description string.
    target.saveContentView = Utils.f(source, R.id.notes_save, "field 'saveContentView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotesPreviewFragment target = this.target;
    // Calling unbind twice throws IllegalStateException, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.saveContentView = null;
  }
}
