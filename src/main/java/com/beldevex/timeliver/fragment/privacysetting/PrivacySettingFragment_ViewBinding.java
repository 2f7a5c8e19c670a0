/*
 * Connects PrivacySettingFragment to its layout. The constructor assigns the title bar and six
 * switch fields from the source view, then attaches a DebouncingOnClickListener to each of seven
 * row views, each forwarding to the matching fragment handler. The row views are kept in fields so
 * unbind can remove their listeners. Unbind also clears the fragment's view fields and this
 * binding's target, and after that a second call throws.
 */
package com.beldevex.timeliver.fragment.privacysetting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

public class PrivacySettingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null target marks the binding as already cleared.
   */
  private PrivacySettingFragment target;

  /**
   * Each row view field is kept only so unbind can detach its listener and drop the reference.
   */
  private View privacyPasswordView;

  private View diaryPrivacyView;

  private View notesPrivacyView;

  private View recordPrivacyView;

  private View fingerVerifiedView;

  private View ledgerPrivacyView;

  private View propertyPrivacyView;

  /**
   * findRequiredView and findRequiredViewAsType throw IllegalStateException, naming the quoted
   * field or method, when an id is absent from source. So every id used here must exist in the
   * layout passed in.
   */
  @UiThread
  public PrivacySettingFragment_ViewBinding(PrivacySettingFragment target, View source) {
    this.target = target;

    // Reused for each clickable row before its reference is saved in the matching field.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.diaryPrivacySb = Utils.findRequiredViewAsType(source, R.id.diary_privacy_sb, "field 'diaryPrivacySb'", SwitchButton.class);
    target.notesPrivacySb = Utils.findRequiredViewAsType(source, R.id.notes_privacy_sb, "field 'notesPrivacySb'", SwitchButton.class);
    target.recordPrivacySb = Utils.findRequiredViewAsType(source, R.id.record_privacy_sb, "field 'recordPrivacySb'", SwitchButton.class);
    target.fingerVerifiedSb = Utils.findRequiredViewAsType(source, R.id.finger_verified_sb, "field 'fingerVerifiedSb'", SwitchButton.class);
    target.ledgerPrivacySb = Utils.findRequiredViewAsType(source, R.id.ledger_privacy_sb, "field 'ledgerPrivacySb'", SwitchButton.class);
    target.propertyPrivacySb = Utils.findRequiredViewAsType(source, R.id.property_privacy_sb, "field 'propertyPrivacySb'", SwitchButton.class);
    // Listeners go on the row ids, such as privacy_password, rather than on the switch ids bound
    // above. The handlers then set the switches themselves.
    view = Utils.findRequiredView(source, R.id.privacy_password, "method 'privacyPassword'");
    privacyPasswordView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one. This adds to the fragment's own Utils.isClickAllowed guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.privacyPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.diary_privacy, "method 'diaryPrivacy'");
    diaryPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.diaryPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.notes_privacy, "method 'notesPrivacy'");
    notesPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.notesPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.record_privacy, "method 'recordPrivacy'");
    recordPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.recordPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.finger_verified, "method 'fingerVerified'");
    fingerVerifiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fingerVerified();
      }
    });
    view = Utils.findRequiredView(source, R.id.ledger_privacy, "method 'ledgerPrivacy'");
    ledgerPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ledgerPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.property_privacy, "method 'propertyPrivacy'");
    propertyPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.propertyPrivacy();
      }
    });
  }

  /**
   * Call at most once per binding. The target check makes a second call fail instead of reaching
   * row fields that are already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    PrivacySettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are cleared, the fragment no longer holds its views, and any handler
    // touching these switches after unbind would meet null.
    target.titleBar = null;
    target.diaryPrivacySb = null;
    target.notesPrivacySb = null;
    target.recordPrivacySb = null;
    target.fingerVerifiedSb = null;
    target.ledgerPrivacySb = null;
    target.propertyPrivacySb = null;

    privacyPasswordView.setOnClickListener(null);
    privacyPasswordView = null;
    diaryPrivacyView.setOnClickListener(null);
    diaryPrivacyView = null;
    notesPrivacyView.setOnClickListener(null);
    notesPrivacyView = null;
    recordPrivacyView.setOnClickListener(null);
    recordPrivacyView = null;
    fingerVerifiedView.setOnClickListener(null);
    fingerVerifiedView = null;
    ledgerPrivacyView.setOnClickListener(null);
    ledgerPrivacyView = null;
    propertyPrivacyView.setOnClickListener(null);
    propertyPrivacyView = null;
  }
}
