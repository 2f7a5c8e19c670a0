/*
 * Gives typed access to the fragment_ledger_share layout, whose root is a FrameLayout holding
 * several TextViews, an ImageView, three LinearLayouts and a title bar. inflate creates the tree
 * and bind resolves the children by id in a fixed order. bind stops at the first missing one with
 * a NullPointerException naming it, so a holder exists only when every child was found. The root
 * is exposed twice, through getRoot() and the public frameLayout field, and both hold the same
 * object.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public final class FragmentLedgerShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ledgerDate;

  @NonNull
  public final TextView ledgerFlagType;

  @NonNull
  public final TextView ledgerNum;

  @NonNull
  public final LinearLayout shareContent;

  @NonNull
  public final LinearLayout shareForOther;

  @NonNull
  public final LinearLayout shareForSavePic;

  @NonNull
  public final ImageView shareImg;

  /**
   * Same object as rootView, assigned by a cast in bind rather than by an id lookup, which makes
   * the root reachable as a public field.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView typeName;

  private FragmentLedgerShareBinding(@NonNull FrameLayout rootView, @NonNull TextView ledgerDate,
      @NonNull TextView ledgerFlagType, @NonNull TextView ledgerNum,
      @NonNull LinearLayout shareContent, @NonNull LinearLayout shareForOther,
      @NonNull LinearLayout shareForSavePic, @NonNull ImageView shareImg,
      @NonNull FrameLayout frameLayout, @NonNull TitleBar titleBar, @NonNull TextView typeName) {
    this.rootView = rootView;
    this.ledgerDate = ledgerDate;
    this.ledgerFlagType = ledgerFlagType;
    this.ledgerNum = ledgerNum;
    this.shareContent = shareContent;
    this.shareForOther = shareForOther;
    this.shareForSavePic = shareForSavePic;
    this.shareImg = shareImg;
    this.frameLayout = frameLayout;
    this.titleBar = titleBar;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLedgerShareBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater no container from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLedgerShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens on the next lines, so root is the
    // layout's root and bind searches from it. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ledger_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLedgerShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.ledger_date;
      TextView ledgerDate = rootView.findViewById(id);
      if (ledgerDate == null) {
        break missingId;
      }

      id = R.id.ledger_flag_type;
      TextView ledgerFlagType = rootView.findViewById(id);
      if (ledgerFlagType == null) {
        break missingId;
      }

      id = R.id.ledger_num;
      TextView ledgerNum = rootView.findViewById(id);
      if (ledgerNum == null) {
        break missingId;
      }

      id = R.id.share_content;
      LinearLayout shareContent = rootView.findViewById(id);
      if (shareContent == null) {
        break missingId;
      }

      id = R.id.share_for_other;
      LinearLayout shareForOther = rootView.findViewById(id);
      if (shareForOther == null) {
        break missingId;
      }

      id = R.id.share_for_save_pic;
      LinearLayout shareForSavePic = rootView.findViewById(id);
      if (shareForSavePic == null) {
        break missingId;
      }

      id = R.id.share_img;
      ImageView shareImg = rootView.findViewById(id);
      if (shareImg == null) {
        break missingId;
      }

      // The root is taken directly, so no id is set and nothing is checked. A root that is not a
      // FrameLayout throws ClassCastException here, before title_bar and type_name are searched.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.type_name;
      TextView typeName = rootView.findViewById(id);
      if (typeName == null) {
        break missingId;
      }

      // The first and ninth arguments are the same root, so the frameLayout field and getRoot()
      // return one view.
      return new FragmentLedgerShareBinding((FrameLayout) rootView, ledgerDate, ledgerFlagType,
          ledgerNum, shareContent, shareForOther, shareForSavePic, shareImg, frameLayout, titleBar,
          typeName);
    }
    // For example, if type_name is absent, id was last set to type_name, so that resource name
    // ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
