/*
 * Checks the Mine tab, the account security page and the theme page through the test server's user
 * record. Every case logs in first. Account cases open the page through openAccount, which waits
 * until the account view shows the user's code. They then change the name, password or phone
 * through dialogs and check both the page and the server's User fields. Logging out and picking a
 * theme are checked by the Intent each one starts.
 */
package com.beldevex.timeliver.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.timeliver.R;
import com.beldevex.timeliver.activity.LoginActivity;
import com.beldevex.timeliver.activity.MainActivity;
import com.beldevex.timeliver.databinding.FragmentAccountSecurityBinding;
import com.beldevex.timeliver.databinding.FragmentMineBinding;
import com.beldevex.timeliver.databinding.FragmentThemeSettingBinding;
import com.beldevex.timeliver.fragment.accountsecurity.AccountSecurityFragment;
import com.beldevex.timeliver.fragment.mine.MineFragment;
import com.beldevex.timeliver.fragment.themesetting.ThemeSettingFragment;
import com.beldevex.timeliver.server.AppVersionArea;
import com.beldevex.timeliver.server.User;
import com.beldevex.timeliver.utils.SettingUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab, account security and theme pages (they compile once LoginActivity and MainActivity do). */
public class MineTabTest extends MinePageTest {

    @Test
    public void mineShowsTheUserOffersTheUpdateAndOpensAccountSecurity() {
        login("13800000012");
        // The nickname is set locally and a release 1_0_7 is published with an empty link, so the
        // page shows the name and later offers the update dialog.
        SettingUtils.setNickname("小明");
        server.area(AppVersionArea.class).publishVersion("1_0_7", "新版本", "");
        MineFragment page = openPage(MineFragment.class, null);
        FragmentMineBinding views = FragmentMineBinding.bind(page.requireView());
        assertEquals("小明", text(views.userinfoNickname));
        // This logged-in user has no member role, so the join-membership view shows and the role
        // badge is hidden.
        assertEquals(View.VISIBLE, views.vipAdd.getVisibility());
        assertEquals(View.GONE, views.userinfoRole.getVisibility());
        waitFor(() -> dialog() != null && find(root(dialog()), "发现新版本") != null);

        // Contact us shows a toast saying the QQ app is missing or unsupported, because it is not
        // installed in the test environment.
        click(views.contactUsLayout);
        assertEquals("未安装手Q或安装的版本不支持", ShadowToast.getTextOfLatestToast());
        click(views.accountSecurityLayout);
        assertNotNull(page.requireActivity().getSupportFragmentManager().findFragmentByTag(AccountSecurityFragment.class.getName()));
    }

    private FragmentAccountSecurityBinding openAccount(User user) {
        FragmentAccountSecurityBinding views =
                FragmentAccountSecurityBinding.bind(openPage(AccountSecurityFragment.class, null).requireView());
        // The account view fills from the server, so waiting for the user's code also waits for
        // the load.
        waitFor(() -> text(views.accountView).equals(user.userCode));
        return views;
    }

    @Test
    public void accountNameAndPasswordAreChanged() {
        User user = login("13800000212");
        FragmentAccountSecurityBinding views = openAccount(user);
        assertEquals("13800000212", text(views.phoneView));

        click(views.accountLayout);
        // The new account name is typed into the name dialog and confirmed. It must reach the
        // server's User.
        type(dialog(), R.id.dialog_edit_text, "timeliver_01");
        click(dialog().findViewById(R.id.confirm_btn));
        waitFor(() -> text(views.accountView).equals("timeliver_01"));
        assertEquals("timeliver_01", user.userCode);

        click(views.passwordLayout);
        // A mismatched repeat password is refused locally with a toast before anything is sent.
        // Fixing the repeat field in the same dialog then stores secret1 on the server.
        type(dialog(), R.id.new_password, "secret1");
        type(dialog(), R.id.confirm_password, "secret2");
        click(dialog().findViewById(R.id.confirm_btn));
        assertEquals("新密码与重复密码不一致", ShadowToast.getTextOfLatestToast());
        type(dialog(), R.id.confirm_password, "secret1");
        click(dialog().findViewById(R.id.confirm_btn));
        waitFor(() -> "secret1".equals(user.password));
    }

    @Test
    public void passwordChangeNeedsTheRightOldOne() {
        User user = login("13800000312");
        // The server's password is set beforehand, so an old password of wrong00 is refused with a
        // toast and secret1 is kept.
        user.password = "secret1";
        FragmentAccountSecurityBinding views = openAccount(user);
        click(views.passwordLayout);
        type(dialog(), R.id.old_password, "wrong00");
        type(dialog(), R.id.new_password, "secret2");
        type(dialog(), R.id.confirm_password, "secret2");
        click(dialog().findViewById(R.id.confirm_btn));
        waitFor(() -> "旧密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("secret1", user.password);
    }

    @Test
    public void phoneIsBoundWithTheSmsCodeOnly() {
        User user = login("13800000412");
        FragmentAccountSecurityBinding views = openAccount(user);
        click(views.phoneLayout);
        // Binding a phone first asks for confirmation, then shows the dialog with the phone and
        // code fields.
        click(find(root(dialog()), "确定"));
        Dialog phone = dialog();
        type(phone, R.id.phone, "13900000412");
        click(phone.findViewById(R.id.btn_get_verify_code));
        // The code is sent asynchronously, so the test waits until the server holds one for the
        // new number.
        waitFor(() -> server.getSmsCode("13900000412") != null);

        // This picks a code that surely differs from the real one: 111111 if the real code is
        // 000000, otherwise 000000. That code is refused and the phone stays unchanged.
        type(phone, R.id.verify_code, "000000".equals(server.getSmsCode("13900000412")) ? "111111" : "000000");
        click(phone.findViewById(R.id.confirm_btn));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13800000412", user.phone);

        // The real code binds the new number both on the page and in the server's User.
        type(phone, R.id.verify_code, server.getSmsCode("13900000412"));
        click(phone.findViewById(R.id.confirm_btn));
        waitFor(() -> text(views.phoneView).equals("13900000412"));
        assertEquals("13900000412", user.phone);
    }

    @Test
    public void logOutClearsTheLoginAndOpensLogin() {
        User user = login("13800000512");
        FragmentAccountSecurityBinding views = openAccount(user);
        // The title bar's more action opens a list dialog. Its first row logs out after a
        // confirmation, which clears the stored token and starts LoginActivity from the
        // application.
        click(find(views.titleBar, "更多"));
        click(row((RecyclerView) dialog().findViewById(R.id.recyclerView), 0).itemView);
        click(find(root(dialog()), "确定"));
        assertNull(SettingUtils.getToken());
        Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pickedThemeIsSavedAndMainRestarts() {
        login("13800000612");
        ThemeSettingFragment page = openPage(ThemeSettingFragment.class, null);
        RecyclerView list = FragmentThemeSettingBinding.bind(page.requireView()).recyclerView;
        // Row 2 is theme_02, which is saved in the settings. MainActivity is then started with
        // FLAG_ACTIVITY_CLEAR_TASK so the new theme takes effect from a fresh task.
        click(row(list, 2).itemView);
        assertEquals(R.style.theme_02, SettingUtils.getThemeStyle());
        Intent next = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
