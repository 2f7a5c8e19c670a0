/*
 * Binds the privacy settings layout, exposing the title bar and rows of views as typed fields.
 * Seven rows each have a RelativeLayout, a LinearLayout ending in Right and a SwitchButton: code
 * book, diary, finger verified, ledger, notes, property and record. The privacy password row has
 * only the first two. inflate builds the tree and hands its root to bind, which looks up all
 * twenty-four ids in declaration order. bind throws on the first id that is absent; when none is
 * absent it passes the views positionally to the private constructor, and the resulting fields
 * never change.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

public final class FragmentPrivacySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields come in row triples in the same order as the lookups in bind: the row container, its
   * Right layout, then its switch; keeping this order aligned across fields, constructor and bind
   * makes edits easier to check.
   */
  @NonNull
  public final RelativeLayout codeBookPrivacyLayout;

  @NonNull
  public final LinearLayout codeBookPrivacyRight;

  @NonNull
  public final SwitchButton codeBookPrivacySb;

  @NonNull
  public final RelativeLayout diaryPrivacyLayout;

  @NonNull
  public final LinearLayout diaryPrivacyRight;

  @NonNull
  public final SwitchButton diaryPrivacySb;

  @NonNull
  public final RelativeLayout fingerVerifiedLayout;

  @NonNull
  public final LinearLayout fingerVerifiedRight;

  @NonNull
  public final SwitchButton fingerVerifiedSb;

  @NonNull
  public final RelativeLayout ledgerPrivacyLayout;

  @NonNull
  public final LinearLayout ledgerPrivacyRight;

  @NonNull
  public final SwitchButton ledgerPrivacySb;

  @NonNull
  public final RelativeLayout notesPrivacyLayout;

  @NonNull
  public final LinearLayout notesPrivacyRight;

  @NonNull
  public final SwitchButton notesPrivacySb;

  /**
   * The privacy password row has a layout and a Right part but no switch field, so it takes two
   * constructor slots instead of three.
   */
  @NonNull
  public final RelativeLayout privacyPasswordLayout;

  @NonNull
  public final LinearLayout privacyPasswordRight;

  @NonNull
  public final RelativeLayout propertyPrivacyLayout;

  @NonNull
  public final LinearLayout propertyPrivacyRight;

  @NonNull
  public final SwitchButton propertyPrivacySb;

  @NonNull
  public final RelativeLayout recordPrivacyLayout;

  @NonNull
  public final LinearLayout recordPrivacyRight;

  @NonNull
  public final SwitchButton recordPrivacySb;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Every argument is positional and many share a type, so swapping two RelativeLayout,
   * LinearLayout or SwitchButton arguments still compiles but binds views to the wrong fields; the
   * parameter order must match the order of the field declarations.
   */
  private FragmentPrivacySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout codeBookPrivacyLayout, @NonNull LinearLayout codeBookPrivacyRight,
      @NonNull SwitchButton codeBookPrivacySb, @NonNull RelativeLayout diaryPrivacyLayout,
      @NonNull LinearLayout diaryPrivacyRight, @NonNull SwitchButton diaryPrivacySb,
      @NonNull RelativeLayout fingerVerifiedLayout, @NonNull LinearLayout fingerVerifiedRight,
      @NonNull SwitchButton fingerVerifiedSb, @NonNull RelativeLayout ledgerPrivacyLayout,
      @NonNull LinearLayout ledgerPrivacyRight, @NonNull SwitchButton ledgerPrivacySb,
      @NonNull RelativeLayout notesPrivacyLayout, @NonNull LinearLayout notesPrivacyRight,
      @NonNull SwitchButton notesPrivacySb, @NonNull RelativeLayout privacyPasswordLayout,
      @NonNull LinearLayout privacyPasswordRight, @NonNull RelativeLayout propertyPrivacyLayout,
      @NonNull LinearLayout propertyPrivacyRight, @NonNull SwitchButton propertyPrivacySb,
      @NonNull RelativeLayout recordPrivacyLayout, @NonNull LinearLayout recordPrivacyRight,
      @NonNull SwitchButton recordPrivacySb, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.codeBookPrivacyLayout = codeBookPrivacyLayout;
    this.codeBookPrivacyRight = codeBookPrivacyRight;
    this.codeBookPrivacySb = codeBookPrivacySb;
    this.diaryPrivacyLayout = diaryPrivacyLayout;
    this.diaryPrivacyRight = diaryPrivacyRight;
    this.diaryPrivacySb = diaryPrivacySb;
    this.fingerVerifiedLayout = fingerVerifiedLayout;
    this.fingerVerifiedRight = fingerVerifiedRight;
    this.fingerVerifiedSb = fingerVerifiedSb;
    this.ledgerPrivacyLayout = ledgerPrivacyLayout;
    this.ledgerPrivacyRight = ledgerPrivacyRight;
    this.ledgerPrivacySb = ledgerPrivacySb;
    this.notesPrivacyLayout = notesPrivacyLayout;
    this.notesPrivacyRight = notesPrivacyRight;
    this.notesPrivacySb = notesPrivacySb;
    this.privacyPasswordLayout = privacyPasswordLayout;
    this.privacyPasswordRight = privacyPasswordRight;
    this.propertyPrivacyLayout = propertyPrivacyLayout;
    this.propertyPrivacyRight = propertyPrivacyRight;
    this.propertyPrivacySb = propertyPrivacySb;
    this.recordPrivacyLayout = recordPrivacyLayout;
    this.recordPrivacyRight = recordPrivacyRight;
    this.recordPrivacySb = recordPrivacySb;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false returns the layout root and still sizes it by the parent's
    // layout params; attaching, if requested, happens afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_privacy_setting, parent, false);
    // A true attachToParent must come with a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacySettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each findViewById walks the root's subtree, so a full bind makes twenty-four searches.
    // Example: if diary_privacy_sb is missing, the three code book lookups and the first two diary
    // lookups succeed, id holds diary_privacy_sb at the break, and the exception names it; later
    // rows are not searched.
    missingId: {
      id = R.id.code_book_privacy_layout;
      RelativeLayout codeBookPrivacyLayout = rootView.findViewById(id);
      if (codeBookPrivacyLayout == null) {
        break missingId;
      }

      id = R.id.code_book_privacy_right;
      LinearLayout codeBookPrivacyRight = rootView.findViewById(id);
      if (codeBookPrivacyRight == null) {
        break missingId;
      }

      id = R.id.code_book_privacy_sb;
      SwitchButton codeBookPrivacySb = rootView.findViewById(id);
      if (codeBookPrivacySb == null) {
        break missingId;
      }

      id = R.id.diary_privacy_layout;
      RelativeLayout diaryPrivacyLayout = rootView.findViewById(id);
      if (diaryPrivacyLayout == null) {
        break missingId;
      }

      id = R.id.diary_privacy_right;
      LinearLayout diaryPrivacyRight = rootView.findViewById(id);
      if (diaryPrivacyRight == null) {
        break missingId;
      }

      id = R.id.diary_privacy_sb;
      SwitchButton diaryPrivacySb = rootView.findViewById(id);
      if (diaryPrivacySb == null) {
        break missingId;
      }

      id = R.id.finger_verified_layout;
      RelativeLayout fingerVerifiedLayout = rootView.findViewById(id);
      if (fingerVerifiedLayout == null) {
        break missingId;
      }

      id = R.id.finger_verified_right;
      LinearLayout fingerVerifiedRight = rootView.findViewById(id);
      if (fingerVerifiedRight == null) {
        break missingId;
      }

      id = R.id.finger_verified_sb;
      SwitchButton fingerVerifiedSb = rootView.findViewById(id);
      if (fingerVerifiedSb == null) {
        break missingId;
      }

      id = R.id.ledger_privacy_layout;
      RelativeLayout ledgerPrivacyLayout = rootView.findViewById(id);
      if (ledgerPrivacyLayout == null) {
        break missingId;
      }

      id = R.id.ledger_privacy_right;
      LinearLayout ledgerPrivacyRight = rootView.findViewById(id);
      if (ledgerPrivacyRight == null) {
        break missingId;
      }

      id = R.id.ledger_privacy_sb;
      SwitchButton ledgerPrivacySb = rootView.findViewById(id);
      if (ledgerPrivacySb == null) {
        break missingId;
      }

      id = R.id.notes_privacy_layout;
      RelativeLayout notesPrivacyLayout = rootView.findViewById(id);
      if (notesPrivacyLayout == null) {
        break missingId;
      }

      id = R.id.notes_privacy_right;
      LinearLayout notesPrivacyRight = rootView.findViewById(id);
      if (notesPrivacyRight == null) {
        break missingId;
      }

      id = R.id.notes_privacy_sb;
      SwitchButton notesPrivacySb = rootView.findViewById(id);
      if (notesPrivacySb == null) {
        break missingId;
      }

      // Only two lookups for this row, matching its two fields; the next row begins straight
      // after.
      id = R.id.privacy_password_layout;
      RelativeLayout privacyPasswordLayout = rootView.findViewById(id);
      if (privacyPasswordLayout == null) {
        break missingId;
      }

      id = R.id.privacy_password_right;
      LinearLayout privacyPasswordRight = rootView.findViewById(id);
      if (privacyPasswordRight == null) {
        break missingId;
      }

      id = R.id.property_privacy_layout;
      RelativeLayout propertyPrivacyLayout = rootView.findViewById(id);
      if (propertyPrivacyLayout == null) {
        break missingId;
      }

      id = R.id.property_privacy_right;
      LinearLayout propertyPrivacyRight = rootView.findViewById(id);
      if (propertyPrivacyRight == null) {
        break missingId;
      }

      id = R.id.property_privacy_sb;
      SwitchButton propertyPrivacySb = rootView.findViewById(id);
      if (propertyPrivacySb == null) {
        break missingId;
      }

      id = R.id.record_privacy_layout;
      RelativeLayout recordPrivacyLayout = rootView.findViewById(id);
      if (recordPrivacyLayout == null) {
        break missingId;
      }

      id = R.id.record_privacy_right;
      LinearLayout recordPrivacyRight = rootView.findViewById(id);
      if (recordPrivacyRight == null) {
        break missingId;
      }

      id = R.id.record_privacy_sb;
      SwitchButton recordPrivacySb = rootView.findViewById(id);
      if (recordPrivacySb == null) {
        break missingId;
      }

      // The title bar is looked up last, so it is reported only when every row view was found.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all lookups succeed, so a root of the
      // wrong type surfaces as a ClassCastException here rather than the missing-view message.
      return new FragmentPrivacySettingBinding((LinearLayout) rootView, codeBookPrivacyLayout,
          codeBookPrivacyRight, codeBookPrivacySb, diaryPrivacyLayout, diaryPrivacyRight,
          diaryPrivacySb, fingerVerifiedLayout, fingerVerifiedRight, fingerVerifiedSb,
          ledgerPrivacyLayout, ledgerPrivacyRight, ledgerPrivacySb, notesPrivacyLayout,
          notesPrivacyRight, notesPrivacySb, privacyPasswordLayout, privacyPasswordRight,
          propertyPrivacyLayout, propertyPrivacyRight, propertyPrivacySb, recordPrivacyLayout,
          recordPrivacyRight, recordPrivacySb, titleBar);
    }
    // The id still holds the value from the failed lookup, so getResourceName turns that lookup's
    // id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
