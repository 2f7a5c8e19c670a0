/*
 * Binds a community feed item whose text, image, like and user-info views sit under an
 * XUIFrameLayout root. inflate builds the item and calls bind, which resolves the nine child views
 * by id in a fixed order and stops at the first one absent, throwing a NullPointerException that
 * names it. The root is exposed twice, through getRoot and through communityFrame, and both refer
 * to the same object.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.imageview.nine.NineGridImageView;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;

public final class ItemCommunityListBinding implements ViewBinding {
  @NonNull
  private final XUIFrameLayout rootView;

  @NonNull
  public final TextView communityContent;

  /**
   * Same object as rootView; bind takes it from the root itself rather than by an id lookup.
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
  public final TextView releaseTime;

  @NonNull
  public final RadiusImageView userAvatar;

  @NonNull
  public final TextView userNickname;

  @NonNull
  public final ImageView userRole;

  private ItemCommunityListBinding(@NonNull XUIFrameLayout rootView,
      @NonNull TextView communityContent, @NonNull XUIFrameLayout communityFrame,
      @NonNull NineGridImageView communityImg, @NonNull AppCompatImageView communityLike,
      @NonNull LinearLayout communityLikeLayout, @NonNull TextView communityLikeNum,
      @NonNull TextView releaseTime, @NonNull RadiusImageView userAvatar,
      @NonNull TextView userNickname, @NonNull ImageView userRole) {
    this.rootView = rootView;
    this.communityContent = communityContent;
    this.communityFrame = communityFrame;
    this.communityImg = communityImg;
    this.communityLike = communityLike;
    this.communityLikeLayout = communityLikeLayout;
    this.communityLikeNum = communityLikeNum;
    this.releaseTime = releaseTime;
    this.userAvatar = userAvatar;
    this.userNickname = userNickname;
    this.userRole = userRole;
  }

  @Override
  @NonNull
  public XUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attach false the call returns the item
    // root, which bind needs rather than the parent.
    View root = inflater.inflate(R.layout.item_community_list, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not an XUIFrameLayout fails with
      // ClassCastException even when every child is present.
      XUIFrameLayout communityFrame = (XUIFrameLayout) rootView;

      // Lookups run in the order below; with several views missing, the error names the first in
      // this order. For example, with community_img and user_role both absent it reports
      // community_img.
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

      id = R.id.release_time;
      TextView releaseTime = (TextView) rootView.findViewById(id);
      if (releaseTime == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      RadiusImageView userAvatar = (RadiusImageView) rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_nickname;
      TextView userNickname = (TextView) rootView.findViewById(id);
      if (userNickname == null) {
        break missingId;
      }

      id = R.id.user_role;
      ImageView userRole = (ImageView) rootView.findViewById(id);
      if (userRole == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views; the root is cast again for the
      // rootView field, and the same object fills communityFrame.
      return new ItemCommunityListBinding((XUIFrameLayout) rootView, communityContent,
          communityFrame, communityImg, communityLike, communityLikeLayout, communityLikeNum,
          releaseTime, userAvatar, userNickname, userRole);
    }
    // id still holds the value of the lookup that broke out, so getResourceName yields that view's
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
