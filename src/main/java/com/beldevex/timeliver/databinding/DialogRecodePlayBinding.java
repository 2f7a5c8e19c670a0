/*
 * Holds the views of the dialog_recode_play layout: an ImageView, two Buttons and a TextView
 * inside a LinearLayout root. The inflate methods and bind all end in one check of the four ids,
 * which either returns a binding with every field set or throws, naming the missing one.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;

public final class DialogRecodePlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ImageView, not Button, so only ImageView and View methods are available through this
   * field.
   */
  @NonNull
  public final ImageView btnLock;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final TextView textTime;

  private DialogRecodePlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnLock,
      @NonNull Button btnStart, @NonNull Button btnStop, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.btnLock = btnLock;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecodePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecodePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects; attaching,
    // when requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_recode_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecodePlayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id tracks the lookup in progress, so a break to the throw below always carries the id of the
    // view that came back null.
    missingId: {
      id = R.id.btn_lock;
      ImageView btnLock = rootView.findViewById(id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      Button btnStop = rootView.findViewById(id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new DialogRecodePlayBinding((LinearLayout) rootView, btnLock, btnStart, btnStop,
          textTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
