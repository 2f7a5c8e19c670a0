/*
 * Binds a news card item with a LinearLayout root to eleven child views: two rounded images for
 * avatar and content, two icons for comment and praise, and seven text views. inflate builds the
 * layout without attaching it, adds it to the parent on request, and calls bind. bind looks up all
 * eleven children in a fixed order, each under an iv_ or tv_ id that differs from its field name.
 * It returns the filled binding only when every lookup succeeds and otherwise throws with the
 * first missing id.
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
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class LayoutNewsCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * avatarImage and contentImage share the RadiusImageView type, and commentIcon and praiseIcon
   * share AppCompatImageView, so exchanging their ids in the layout would still bind without
   * error.
   */
  @NonNull
  public final RadiusImageView avatarImage;

  @NonNull
  public final AppCompatImageView commentIcon;

  @NonNull
  public final RadiusImageView contentImage;

  @NonNull
  public final AppCompatImageView praiseIcon;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView praiseText;

  @NonNull
  public final TextView readText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView userNameText;

  private LayoutNewsCardItemBinding(@NonNull LinearLayout root,
      @NonNull RadiusImageView avatarImage, @NonNull AppCompatImageView commentIcon,
      @NonNull RadiusImageView contentImage, @NonNull AppCompatImageView praiseIcon,
      @NonNull TextView commentText, @NonNull TextView praiseText, @NonNull TextView readText,
      @NonNull TextView summaryText, @NonNull TextView tagText, @NonNull TextView titleText,
      @NonNull TextView userNameText) {
    this.root = root;
    this.avatarImage = avatarImage;
    this.commentIcon = commentIcon;
    this.contentImage = contentImage;
    this.praiseIcon = praiseIcon;
    this.commentText = commentText;
    this.praiseText = praiseText;
    this.readText = readText;
    this.summaryText = summaryText;
    this.tagText = tagText;
    this.titleText = titleText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutNewsCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false sizes the root against the parent but leaves it
    // detached until the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_news_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsCardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order runs iv_avatar, iv_comment, iv_image, iv_praise, then the seven tv_ ids; every
      // successful lookup moves id forward by one entry.
      id = R.id.iv_avatar;
      RadiusImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      AppCompatImageView commentIcon = rootView.findViewById(id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RadiusImageView contentImage = rootView.findViewById(id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      AppCompatImageView praiseIcon = rootView.findViewById(id);
      if (praiseIcon == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView commentText = rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView praiseText = rootView.findViewById(id);
      if (praiseText == null) {
        break missingId;
      }

      // For example, if tv_read is absent, the first six lookups succeed, the break leaves id
      // holding tv_read's id, and the exception names tv_read even if views later in the order are
      // missing too.
      id = R.id.tv_read;
      TextView readText = rootView.findViewById(id);
      if (readText == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView summaryText = rootView.findViewById(id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eleven children are found; a root of another
      // type throws ClassCastException here.
      return new LayoutNewsCardItemBinding((LinearLayout) rootView, avatarImage, commentIcon,
          contentImage, praiseIcon, commentText, praiseText, readText, summaryText, tagText,
          titleText, userNameText);
    }
    // getResourceName builds the message from whichever id the failed lookup left behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
