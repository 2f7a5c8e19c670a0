/*
 * Binds the preview fragment's single diaryView container from the diary_view id in source, and
 * unbind() drops it; a second unbind() throws IllegalStateException because the first call nulls
 * target before clearing the field.
 */
package com.beldevex.timeliver.fragment.diary;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldevex.timeliver.R;

public class DiaryPreviewFragment_ViewBinding implements Unbinder {
  private DiaryPreviewFragment target;

  @UiThread
  public DiaryPreviewFragment_ViewBinding(DiaryPreviewFragment target, View source) {
    this.target = target;

    target.diaryView = Utils.f(source, R.id.diary_view, "field 'diaryView'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiaryPreviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.diaryView = null;
  }
}
