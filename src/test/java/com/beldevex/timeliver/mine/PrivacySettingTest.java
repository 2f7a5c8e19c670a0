/*
 * Drives the privacy settings page as a logged-in user and checks what the server's profile area
 * and SettingUtils hold after each action. The @Before method logs in and binds the page's views,
 * which every test then clicks. While the ledger test has this object registered on the default
 * EventBus, onMessage collects the posted message texts into the shared list; the test unregisters
 * it in finally.
 */
package com.beldevex.timeliver.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.beldevex.timeliver.R;
import com.beldevex.timeliver.bean.EventBusMsg;
import com.beldevex.timeliver.databinding.FragmentPrivacySettingBinding;
import com.beldevex.timeliver.fragment.privactsetting.PrivacySettingFragment;
import com.beldevex.timeliver.server.ProfileArea;
import com.beldevex.timeliver.server.User;
import com.beldevex.timeliver.utils.SettingUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PrivacySettingTest extends MinePageTest {

    private User user;
    private FragmentPrivacySettingBinding views;
    /**
     * Fills only while the ledger test has this object registered, and starts empty for each test
     * because JUnit 4 builds a new instance per test method.
     */
    private final List<String> posted = new ArrayList<>();

    @Before
    public void openPrivacy() {
        user = login("13800000112");
        views = FragmentPrivacySettingBinding.bind(openPage(PrivacySettingFragment.class, null).requireView());
        idle();
    }

    @Subscribe
    public void onMessage(EventBusMsg msg) {
        posted.add(msg.getMsg());
    }

    private String privacyPassword() {
        return server.area(ProfileArea.class).getPrivacyPassword(user.id);
    }

    /**
     * Opens the dialog from the password row and fills and confirms all three fields in one go.
     * The dialog is returned straight after the confirm click, so a caller that needs the saved
     * result must wait for the dialog to close.
     */
    private Dialog submitPassword(String oldPwd, String newPwd, String confirm) {
        click(views.privacyPasswordLayout);
        Dialog dialog = dialog();
        type(dialog, R.id.old_password, oldPwd);
        type(dialog, R.id.new_password, newPwd);
        type(dialog, R.id.confirm_password, confirm);
        click(dialog.findViewById(R.id.confirm_btn));
        return dialog;
    }

    @Test
    public void privacyPasswordIsSetThenChangedWithTheOldOne() {
        // An empty old password is accepted while none is set. The attempt with the wrong old
        // value must leave 1234 in place, and only the attempt giving 1234 replaces it, both on
        // the server and locally.
        Dialog dialog = submitPassword("", "1234", "1234");
        waitFor(() -> !dialog.isShowing());
        assertEquals("1234", privacyPassword());
        assertTrue(SettingUtils.hasPrivacyPassword());

        submitPassword("0000", "5678", "5678");
        waitFor(() -> "旧密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1234", privacyPassword());

        Dialog change = submitPassword("1234", "5678", "5678");
        waitFor(() -> !change.isShowing());
        assertEquals("5678", privacyPassword());
        assertEquals("5678", SettingUtils.getPrivacyPassword());
    }

    @Test
    public void passwordRepeatMustMatch() {
        Dialog dialog = submitPassword("", "1234", "4321");
        // The mismatch toast is checked without waiting; the dialog stays open and the server
        // still has no password.
        assertEquals("确认密码不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(null, privacyPassword());
    }

    @Test
    public void lockNeedsThePasswordFirst() {
        click(views.diaryPrivacyLayout);
        assertEquals("请先设置隐私密码", ShadowToast.getTextOfLatestToast());
        assertNotNull(dialog().findViewById(R.id.new_password));
        assertFalse(SettingUtils.isPrivacyLockEnabled());

        // Setting only the local flag, with no password on the server, is enough for the second
        // click to turn the lock on.
        SettingUtils.setHasPrivacyPassword(true);
        click(views.diaryPrivacyLayout);
        assertTrue(views.diaryPrivacySb.isChecked());
        assertTrue(SettingUtils.isPrivacyLockEnabled());
    }

    @Test
    public void hidingLedgerAmountsIsForVipAndTellsTheLedger() {
        EventBus.getDefault().register(this);
        try {
            click(views.ledgerPrivacyLayout);
            assertNotNull(find(root(dialog()), "会员功能"));
            assertFalse(SettingUtils.isLedgerHidden());
            assertTrue(posted.isEmpty());

            // The role is raised both on the server and in SettingUtils. With the default role,
            // the first click had to show the member-only dialog and post nothing.
            server.setRole("13800000112", 1);
            SettingUtils.setRole(1);
            click(views.ledgerPrivacyLayout);
            assertTrue(views.ledgerPrivacySb.isChecked());
            assertTrue(SettingUtils.isLedgerHidden());
            assertEquals(List.of("ledger_hidden_stage"), posted);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
