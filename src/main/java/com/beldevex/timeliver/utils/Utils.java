package com.beldevex.timeliver.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.beldevex.timeliver.R;
import com.beldevex.timeliver.activity.LoginActivity;
import com.beldevex.timeliver.fragment.payment.PaymentPriceFragment;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

/**
 * Small helpers shared by the pages: the click guard, the login state, the login page, the member page, the VIP
 * notice and the picture selector.
 */
public class Utils {

    /** Clicks closer together than this are taken as one. */
    private static final long CLICK_INTERVAL = 500;

    private static long lastClickTime = -CLICK_INTERVAL;

    /**
     * @return true when the click may proceed, false for a repeat within {@link #CLICK_INTERVAL} ms
     */
    public static boolean isClickAllowed() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(SettingUtils.getToken());
    }

    public static void openLoginPage(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /** Opens the member page (开通VIP) in a new page container. */
    public static void openMemberPage(Activity activity) {
        ((XPageActivity) activity).openPage(PaymentPriceFragment.class, null, true);
    }

    /** Tells the user that the feature is for VIP members. */
    public static void showUpgradeDialog(Activity activity) {
        new MaterialDialog.Builder(activity)
                .title("会员功能")
                .titleColor(ThemeUtil.getAttrColor(activity, R.attr.color_text_dark))
                .content("该功能需要开通会员后才能使用。")
                .contentColor(ThemeUtil.getAttrColor(activity, R.attr.color_text_dark))
                .backgroundColor(ThemeUtil.getAttrColor(activity, R.attr.color_bac))
                .Z0("我知道了")
                .positiveColor(ThemeUtil.getAttrColor(activity, R.attr.color_text_dark))
                .show();
    }

    /** The gallery, for pictures only; the caller sets the rest and asks for the result. */
    public static PictureSelectionModel getPictureSelector(Fragment fragment) {
        return PictureSelector.create(fragment).openGallery(PictureMimeType.ofImage());
    }

    public static PictureSelectionModel getPictureSelector(Activity activity) {
        return PictureSelector.create(activity).openGallery(PictureMimeType.ofImage());
    }
}
