/*
 * Wraps the activity_picture_cutting layout, whose root is a LinearLayout. It holds a
 * CropImageView, three RelativeLayout containers and two ImageView buttons. Both inflate overloads
 * delegate to bind. bind resolves the six children by id in order, creates the binding only when
 * all are found, and otherwise throws naming the first missing id.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.imageview.crop.CropImageView;

public final class ActivityPictureCuttingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from cutting_new_picture.
   */
  @NonNull
  public final CropImageView cuttingImage;

  /**
   * Bound from picture_cutting_after_cut. backButtonLayout and doneButtonLayout come from the
   * _back_btn and _done_btn ids, so these "Layout" fields are RelativeLayouts even though their
   * ids say btn.
   */
  @NonNull
  public final RelativeLayout afterCutLayout;

  @NonNull
  public final RelativeLayout backButtonLayout;

  @NonNull
  public final RelativeLayout doneButtonLayout;

  /**
   * okButton and retryButton are the only ImageViews among the children, bound from
   * picture_cutting_ok_btn and picture_cutting_retry_btn.
   */
  @NonNull
  public final ImageView okButton;

  @NonNull
  public final ImageView retryButton;

  /**
   * The three RelativeLayout arguments are adjacent, and so are the two ImageViews. Swapping
   * either set still compiles but attaches the wrong views, so keep the order the same as in bind.
   */
  private ActivityPictureCuttingBinding(@NonNull LinearLayout rootView,
      @NonNull CropImageView cuttingImage, @NonNull RelativeLayout afterCutLayout,
      @NonNull RelativeLayout backButtonLayout, @NonNull RelativeLayout doneButtonLayout,
      @NonNull ImageView okButton, @NonNull ImageView retryButton) {
    this.rootView = rootView;
    this.cuttingImage = cuttingImage;
    this.afterCutLayout = afterCutLayout;
    this.backButtonLayout = backButtonLayout;
    this.doneButtonLayout = doneButtonLayout;
    this.okButton = okButton;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureCuttingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureCuttingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the LinearLayout itself. When attachToParent is
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_picture_cutting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureCuttingBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its resource id left in `id`.
    int id;
    // The checks follow the id order listed here. For example, with both picture_cutting_done_btn
    // and picture_cutting_ok_btn missing, only the done id is reported.
    missingId: {
      id = R.id.cutting_new_picture;
      CropImageView cuttingImage = rootView.findViewById(id);
      if (cuttingImage == null) {
        break missingId;
      }

      id = R.id.picture_cutting_after_cut;
      RelativeLayout afterCutLayout = rootView.findViewById(id);
      if (afterCutLayout == null) {
        break missingId;
      }

      id = R.id.picture_cutting_back_btn;
      RelativeLayout backButtonLayout = rootView.findViewById(id);
      if (backButtonLayout == null) {
        break missingId;
      }

      id = R.id.picture_cutting_done_btn;
      RelativeLayout doneButtonLayout = rootView.findViewById(id);
      if (doneButtonLayout == null) {
        break missingId;
      }

      id = R.id.picture_cutting_ok_btn;
      ImageView okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.picture_cutting_retry_btn;
      ImageView retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      // The root is cast last. A root that is not a LinearLayout fails with ClassCastException
      // only after all six children are found.
      return new ActivityPictureCuttingBinding((LinearLayout) rootView, cuttingImage,
          afterCutLayout, backButtonLayout, doneButtonLayout, okButton, retryButton);
    }
    // `id` holds the lookup that broke out of the block. getResourceName turns it into the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
