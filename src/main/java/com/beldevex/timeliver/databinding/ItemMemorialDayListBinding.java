/*
 * Wraps a memorial-day list row: an XUIFrameLayout root holding one LinearLayout and four
 * TextViews. inflate builds the tree and passes it to bind, which finds the five children by ID in
 * a fixed order and stops at the first one missing. The instance is built only when all five
 * exist, so callers may use any field without a null check.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;

public final class ItemMemorialDayListBinding implements ViewBinding {
  @NonNull
  private final XUIFrameLayout root;

  @NonNull
  public final LinearLayout icIconQuestion;

  @NonNull
  public final TextView themeDate;

  @NonNull
  public final TextView themeRemain;

  @NonNull
  public final TextView themeRemark;

  @NonNull
  public final TextView themeTitle;

  /**
   * Private and reached only from bind, which has already checked every argument.
   */
  private ItemMemorialDayListBinding(@NonNull XUIFrameLayout root,
      @NonNull LinearLayout icIconQuestion, @NonNull TextView themeDate,
      @NonNull TextView themeRemain, @NonNull TextView themeRemark, @NonNull TextView themeTitle) {
    this.root = root;
    this.icIconQuestion = icIconQuestion;
    this.themeDate = themeDate;
    this.themeRemain = themeRemain;
    this.themeRemark = themeRemark;
    this.themeTitle = themeTitle;
  }

  @Override
  @NonNull
  public XUIFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMemorialDayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemorialDayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this call so the method returns the layout's own root, not the
    // parent, which bind relies on.
    View root = inflater.inflate(R.layout.item_memorial_day_list, parent, false);
    // Passing true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemorialDayListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ic_icon_question;
      LinearLayout icIconQuestion = rootView.findViewById(id);
      if (icIconQuestion == null) {
        break missingId;
      }

      id = R.id.theme_date;
      TextView themeDate = rootView.findViewById(id);
      if (themeDate == null) {
        break missingId;
      }

      id = R.id.theme_remain;
      TextView themeRemain = rootView.findViewById(id);
      if (themeRemain == null) {
        break missingId;
      }

      id = R.id.theme_remark;
      TextView themeRemark = rootView.findViewById(id);
      if (themeRemark == null) {
        break missingId;
      }

      id = R.id.theme_title;
      TextView themeTitle = rootView.findViewById(id);
      if (themeTitle == null) {
        break missingId;
      }

      return new ItemMemorialDayListBinding((XUIFrameLayout) rootView, icIconQuestion, themeDate,
          themeRemain, themeRemark, themeTitle);
    }
    // With theme_remark and theme_title both absent, the block exits at theme_remark, so that is
    // the only name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
