/*
 * Wraps the view tree inflated from fragment_record_edit and exposes eleven of its views as typed
 * final fields: action, record, lock and delete controls, toolbar back and complete views, a
 * relative layout and two text views. inflate builds the tree and forwards its root to bind, which
 * finds each view, rejects the tree at the first one that is absent, and otherwise passes all of
 * them with the root to the private constructor. The fields are set once there and read directly
 * by callers.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;

/**
 * A view binding class for the layout file {@code fragment_record_edit.xml}.
 */
public final class FragmentRecordEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button btnActionOff;

  @NonNull
  public final Button btnActionOn;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnLock;

  @NonNull
  public final Button btnRecordOff;

  @NonNull
  public final Button btnRecordOn;

  @NonNull
  public final RelativeLayout commonToolbarBack;

  @NonNull
  public final ImageView commonToolbarComplete;

  @NonNull
  public final RelativeLayout pictureCuttingAfterCut;

  @NonNull
  public final TextView textTime;

  /**
   * Bound to the view whose ID is title, not title_view; renaming that ID in the layout means
   * changing the lookup in bind.
   */
  @NonNull
  public final TextView titleView;

  private FragmentRecordEditBinding(@NonNull LinearLayout rootLayout,
      @NonNull Button btnActionOff, @NonNull Button btnActionOn, @NonNull ImageView btnDelete,
      @NonNull ImageView btnLock, @NonNull Button btnRecordOff, @NonNull Button btnRecordOn,
      @NonNull RelativeLayout commonToolbarBack, @NonNull ImageView commonToolbarComplete,
      @NonNull RelativeLayout pictureCuttingAfterCut, @NonNull TextView textTime,
      @NonNull TextView titleView) {
    this.rootLayout = rootLayout;
    this.btnActionOff = btnActionOff;
    this.btnActionOn = btnActionOn;
    this.btnDelete = btnDelete;
    this.btnLock = btnLock;
    this.btnRecordOff = btnRecordOff;
    this.btnRecordOn = btnRecordOn;
    this.commonToolbarBack = commonToolbarBack;
    this.commonToolbarComplete = commonToolbarComplete;
    this.pictureCuttingAfterCut = pictureCuttingAfterCut;
    this.textTime = textTime;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached to one.
   */
  @NonNull
  public static FragmentRecordEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, and the root is bound whether
    // or not it was attached.
    View root = inflater.inflate(R.layout.fragment_record_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in ID name order, from btn_action_off to title, so if both btn_lock and
   * text_time are absent the exception names only btn_lock; the checks before it passed and the
   * later ones never run.
   */
  @NonNull
  public static FragmentRecordEditBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_action_off;
      Button btnActionOff = rootView.findViewById(id);
      if (btnActionOff == null) {
        break missingId;
      }

      id = R.id.btn_action_on;
      Button btnActionOn = rootView.findViewById(id);
      if (btnActionOn == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ImageView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_lock;
      ImageView btnLock = rootView.findViewById(id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.btn_record_off;
      Button btnRecordOff = rootView.findViewById(id);
      if (btnRecordOff == null) {
        break missingId;
      }

      id = R.id.btn_record_on;
      Button btnRecordOn = rootView.findViewById(id);
      if (btnRecordOn == null) {
        break missingId;
      }

      id = R.id.common_toolbar_back;
      RelativeLayout commonToolbarBack = rootView.findViewById(id);
      if (commonToolbarBack == null) {
        break missingId;
      }

      id = R.id.common_toolbar_complete;
      ImageView commonToolbarComplete = rootView.findViewById(id);
      if (commonToolbarComplete == null) {
        break missingId;
      }

      id = R.id.picture_cutting_after_cut;
      RelativeLayout pictureCuttingAfterCut = rootView.findViewById(id);
      if (pictureCuttingAfterCut == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose root is another view type throws
      // ClassCastException even when all eleven children are present.
      return new FragmentRecordEditBinding((LinearLayout) rootView, btnActionOff, btnActionOn,
          btnDelete, btnLock, btnRecordOff, btnRecordOn, commonToolbarBack, commonToolbarComplete,
          pictureCuttingAfterCut, textTime, titleView);
    }
    // getResourceName turns the numeric ID left in id into its full resource name, which is what
    // the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
