/*
 * Binds a post item with text, image, like and privacy views under an XUIFrameLayout root that is
 * also exposed as communityFrame. inflate builds the item and passes it to bind, which finds the
 * six child views by id and returns a binding only if all are present; otherwise it throws, naming
 * the first missing one.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.imageview.nine.NineGridImageView;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;

public final class ItemCommunityMineListBinding implements ViewBinding {
  @NonNull
  private final XUIFrameLayout rootView;

  @NonNull
  public final TextView communityContent;

  /**
   * Holds the root view itself, so it is identical to what getRoot returns.
   */
  @NonNull
  public final XUIFrameLayout communityFrame;

  @NonNull
  public final NineGridImageView communityImg;

  @NonNull
  public final AppCompatImageView communityLike;

  @NonNull
  public final LinearLayout communityLikeLayout;

  @NonNull
  public final TextView communityLikeNum;

  @NonNull
  public final TextView privacyState;

  private ItemCommunityMineListBinding(@NonNull XUIFrameLayout rootView,
      @NonNull TextView communityContent, @NonNull XUIFrameLayout communityFrame,
      @NonNull NineGridImageView communityImg, @NonNull AppCompatImageView communityLike,
      @NonNull LinearLayout communityLikeLayout, @NonNull TextView communityLikeNum,
      @NonNull TextView privacyState) {
    this.rootView = rootView;
    this.communityContent = communityContent;
    this.communityFrame = communityFrame;
    this.communityImg = communityImg;
    this.communityLike = communityLike;
    this.communityLikeLayout = communityLikeLayout;
    this.communityLikeNum = communityLikeNum;
    this.privacyState = privacyState;
  }

  @Override
  @NonNull
  public XUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityMineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityMineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_community_mine_list, parent, false);
    // attachToParent true requires a non-null parent; the view was inflated unattached, so this
    // addView is the only attach step.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityMineListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    missingId: {
      // Cast before any lookup: a root of another type raises ClassCastException before any id is
      // checked.
      XUIFrameLayout communityFrame = (XUIFrameLayout) rootView;

      id = R.id.community_content;
      TextView communityContent = (TextView) rootView.findViewById(id);
      if (communityContent == null) {
        break missingId;
      }

      id = R.id.community_img;
      NineGridImageView communityImg = (NineGridImageView) rootView.findViewById(id);
      if (communityImg == null) {
        break missingId;
      }

      id = R.id.community_like;
      AppCompatImageView communityLike = (AppCompatImageView) rootView.findViewById(id);
      if (communityLike == null) {
        break missingId;
      }

      id = R.id.community_like_layout;
      LinearLayout communityLikeLayout = (LinearLayout) rootView.findViewById(id);
      if (communityLikeLayout == null) {
        break missingId;
      }

      id = R.id.community_like_num;
      TextView communityLikeNum = (TextView) rootView.findViewById(id);
      if (communityLikeNum == null) {
        break missingId;
      }

      // Last lookup, so its id is reported only when every earlier view exists; for example, a
      // layout lacking only privacy_state fails here with that name.
      id = R.id.privacy_state;
      TextView privacyState = (TextView) rootView.findViewById(id);
      if (privacyState == null) {
        break missingId;
      }

      // Both rootView and communityFrame receive the same root object.
      return new ItemCommunityMineListBinding((XUIFrameLayout) rootView, communityContent,
          communityFrame, communityImg, communityLike, communityLikeLayout, communityLikeNum,
          privacyState);
    }
    // Converts the failing id to its resource name; this path is reached only through break, never
    // after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
