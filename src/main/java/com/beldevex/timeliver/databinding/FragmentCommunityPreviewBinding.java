/*
 * Holds eight views of the fragment_community_preview layout under a LinearLayout root: a
 * NineGridImageView, a RadiusImageView, an AppCompat Toolbar, a LinearLayout and four TextViews.
 * Callers get an instance only through inflate or bind, because the constructor is private. bind
 * resolves the eight ids in a fixed order and passes the results to the constructor in that same
 * order. The first id that finds no view makes bind throw a NullPointerException carrying its
 * resource name.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.imageview.nine.NineGridImageView;

public final class FragmentCommunityPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.community_content_text.
   */
  @NonNull
  public final TextView contentText;

  /**
   * Found under R.id.community_img.
   */
  @NonNull
  public final NineGridImageView communityImage;

  /**
   * Found under R.id.community_like_num.
   */
  @NonNull
  public final TextView likeNum;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView releaseTime;

  /**
   * A Toolbar here, whereas FragmentCommunityMineBinding binds title_bar as a TitleBar; each
   * binding declares the type that its own layout uses.
   */
  @NonNull
  public final Toolbar titleBar;

  @NonNull
  public final RadiusImageView userAvatar;

  @NonNull
  public final TextView userNickname;

  private FragmentCommunityPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentText, @NonNull NineGridImageView communityImage,
      @NonNull TextView likeNum, @NonNull LinearLayout contentView, @NonNull TextView releaseTime,
      @NonNull Toolbar titleBar, @NonNull RadiusImageView userAvatar,
      @NonNull TextView userNickname) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.communityImage = communityImage;
    this.likeNum = likeNum;
    this.contentView = contentView;
    this.releaseTime = releaseTime;
    this.titleBar = titleBar;
    this.userAvatar = userAvatar;
    this.userNickname = userNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater returns the layout root even when a parent is
    // given; the parent still provides LayoutParams.
    View root = inflater.inflate(R.layout.fragment_community_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.community_content_text;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.community_img;
      NineGridImageView communityImage = rootView.findViewById(id);
      if (communityImage == null) {
        break missingId;
      }

      id = R.id.community_like_num;
      TextView likeNum = rootView.findViewById(id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.release_time;
      TextView releaseTime = rootView.findViewById(id);
      if (releaseTime == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // If the view under title_bar is not a Toolbar, the cast in findViewById throws
      // ClassCastException here, before the null check runs.
      Toolbar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      RadiusImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_nickname;
      TextView userNickname = rootView.findViewById(id);
      if (userNickname == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters, since four of them are
      // TextViews and a swap would still compile.
      return new FragmentCommunityPreviewBinding((LinearLayout) rootView, contentText,
          communityImage, likeNum, contentView, releaseTime, titleBar, userAvatar, userNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; for example, if both user_avatar and user_nickname
    // are absent, the message names user_avatar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
