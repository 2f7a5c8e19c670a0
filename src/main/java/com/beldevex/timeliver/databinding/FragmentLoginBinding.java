/*
 * Holds typed references for the fragment_login layout. These are a LinearLayout root and two
 * LinearLayout sections, three RelativeLayouts, four MaterialEditText fields, two Buttons, a
 * RoundButton, two ImageViews, a SmoothCheckBox and two XUIAlphaTextViews. inflate creates the
 * tree and passes it to bind. bind resolves seventeen children by id in a fixed order and throws a
 * NullPointerException naming the first id not found, so the holder is built only when all are
 * present. The root is reachable both from getRoot() and from the loginContainer field, which hold
 * the same object.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.xuexiang.xui.widget.button.SmoothCheckBox;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmoothCheckBox agreeCheckbox;

  @NonNull
  public final XUIAlphaTextView agreeProtocol;

  @NonNull
  public final RoundButton btnGetVerifyCode;

  @NonNull
  public final LinearLayout loginByPhoneLayout;

  @NonNull
  public final LinearLayout loginByPwdLayout;

  /**
   * Same object as rootView, set by a cast in bind rather than an id lookup, so it needs no id of
   * its own in the layout.
   */
  @NonNull
  public final LinearLayout loginContainer;

  @NonNull
  public final MaterialEditText phone;

  @NonNull
  public final Button phoneLoginBtn;

  @NonNull
  public final RelativeLayout pickerPhoneLogin;

  @NonNull
  public final RelativeLayout pickerPwdLogin;

  @NonNull
  public final RelativeLayout pictureCuttingBackBtn;

  @NonNull
  public final XUIAlphaTextView privacyProtocol;

  @NonNull
  public final Button pwdLoginBtn;

  @NonNull
  public final ImageView qqLoginBtn;

  @NonNull
  public final MaterialEditText userAccount;

  @NonNull
  public final MaterialEditText userPassword;

  @NonNull
  public final MaterialEditText verifyCode;

  @NonNull
  public final ImageView wechatLoginBtn;

  private FragmentLoginBinding(@NonNull LinearLayout rootView,
      @NonNull SmoothCheckBox agreeCheckbox, @NonNull XUIAlphaTextView agreeProtocol,
      @NonNull RoundButton btnGetVerifyCode, @NonNull LinearLayout loginByPhoneLayout,
      @NonNull LinearLayout loginByPwdLayout, @NonNull LinearLayout loginContainer,
      @NonNull MaterialEditText phone, @NonNull Button phoneLoginBtn,
      @NonNull RelativeLayout pickerPhoneLogin, @NonNull RelativeLayout pickerPwdLogin,
      @NonNull RelativeLayout pictureCuttingBackBtn, @NonNull XUIAlphaTextView privacyProtocol,
      @NonNull Button pwdLoginBtn, @NonNull ImageView qqLoginBtn,
      @NonNull MaterialEditText userAccount, @NonNull MaterialEditText userPassword,
      @NonNull MaterialEditText verifyCode, @NonNull ImageView wechatLoginBtn) {
    this.rootView = rootView;
    this.agreeCheckbox = agreeCheckbox;
    this.agreeProtocol = agreeProtocol;
    this.btnGetVerifyCode = btnGetVerifyCode;
    this.loginByPhoneLayout = loginByPhoneLayout;
    this.loginByPwdLayout = loginByPwdLayout;
    this.loginContainer = loginContainer;
    this.phone = phone;
    this.phoneLoginBtn = phoneLoginBtn;
    this.pickerPhoneLogin = pickerPhoneLogin;
    this.pickerPwdLogin = pickerPwdLogin;
    this.pictureCuttingBackBtn = pictureCuttingBackBtn;
    this.privacyProtocol = privacyProtocol;
    this.pwdLoginBtn = pwdLoginBtn;
    this.qqLoginBtn = qqLoginBtn;
    this.userAccount = userAccount;
    this.userPassword = userPassword;
    this.verifyCode = verifyCode;
    this.wechatLoginBtn = wechatLoginBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container from which to build the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so root is the layout's own root and bind searches
    // from it. A true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.agree_checkbox;
      // Each lookup first stores its id, so when a break happens id names the view that was just
      // searched and not found.
      SmoothCheckBox agreeCheckbox = rootView.findViewById(id);
      if (agreeCheckbox == null) {
        break missingId;
      }

      id = R.id.agree_protocol;
      XUIAlphaTextView agreeProtocol = rootView.findViewById(id);
      if (agreeProtocol == null) {
        break missingId;
      }

      id = R.id.btn_get_verify_code;
      RoundButton btnGetVerifyCode = rootView.findViewById(id);
      if (btnGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.login_by_phone_layout;
      LinearLayout loginByPhoneLayout = rootView.findViewById(id);
      if (loginByPhoneLayout == null) {
        break missingId;
      }

      id = R.id.login_by_pwd_layout;
      LinearLayout loginByPwdLayout = rootView.findViewById(id);
      if (loginByPwdLayout == null) {
        break missingId;
      }

      // The root is reused here without a lookup, so id keeps login_by_pwd_layout until the next
      // step overwrites it before any further break. A root that is not a LinearLayout throws
      // ClassCastException here, before phone and the views after it are checked.
      LinearLayout loginContainer = (LinearLayout) rootView;

      id = R.id.phone;
      MaterialEditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_login_btn;
      Button phoneLoginBtn = rootView.findViewById(id);
      if (phoneLoginBtn == null) {
        break missingId;
      }

      id = R.id.picker_phone_login;
      RelativeLayout pickerPhoneLogin = rootView.findViewById(id);
      if (pickerPhoneLogin == null) {
        break missingId;
      }

      id = R.id.picker_pwd_login;
      RelativeLayout pickerPwdLogin = rootView.findViewById(id);
      if (pickerPwdLogin == null) {
        break missingId;
      }

      id = R.id.picture_cutting_back_btn;
      RelativeLayout pictureCuttingBackBtn = rootView.findViewById(id);
      if (pictureCuttingBackBtn == null) {
        break missingId;
      }

      id = R.id.privacy_protocol;
      XUIAlphaTextView privacyProtocol = rootView.findViewById(id);
      if (privacyProtocol == null) {
        break missingId;
      }

      id = R.id.pwd_login_btn;
      Button pwdLoginBtn = rootView.findViewById(id);
      if (pwdLoginBtn == null) {
        break missingId;
      }

      id = R.id.qq_login_btn;
      ImageView qqLoginBtn = rootView.findViewById(id);
      if (qqLoginBtn == null) {
        break missingId;
      }

      id = R.id.user_account;
      MaterialEditText userAccount = rootView.findViewById(id);
      if (userAccount == null) {
        break missingId;
      }

      id = R.id.user_password;
      MaterialEditText userPassword = rootView.findViewById(id);
      if (userPassword == null) {
        break missingId;
      }

      id = R.id.verify_code;
      MaterialEditText verifyCode = rootView.findViewById(id);
      if (verifyCode == null) {
        break missingId;
      }

      id = R.id.wechat_login_btn;
      ImageView wechatLoginBtn = rootView.findViewById(id);
      if (wechatLoginBtn == null) {
        break missingId;
      }

      // rootView and loginContainer both receive the same root, so getRoot() and the public field
      // return one view.
      return new FragmentLoginBinding((LinearLayout) rootView, agreeCheckbox, agreeProtocol,
          btnGetVerifyCode, loginByPhoneLayout, loginByPwdLayout, loginContainer, phone,
          phoneLoginBtn, pickerPhoneLogin, pickerPwdLogin, pictureCuttingBackBtn, privacyProtocol,
          pwdLoginBtn, qqLoginBtn, userAccount, userPassword, verifyCode, wechatLoginBtn);
    }
    // For example, if verify_code is absent while every earlier view exists, id was last set to
    // verify_code, so the message names it and wechat_login_btn is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
