/*
 * Drives the password-book screens for a user logged in before each test. Records are seeded by
 * posting save requests as the app does, or entered through the screens. Each test then checks
 * what the views show and what the test server's CodeBookArea holds for that user's uid. entries()
 * and types() read the server by the uid set in logIn, so they rely on the @Before step having
 * run. The tests cover the privacy-password gate, fingerprint unlock, the edit dialog's checks,
 * the member gate on custom types, refusal to delete a type still in use, and editing from the
 * preview.
 */
package com.beldevex.timeliver.codebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.fragment.codebook.CodeBookEditFragment;
import com.beldevex.timeliver.fragment.codebook.CodeBookFragment;
import com.beldevex.timeliver.fragment.codebook.CodeBookPreviewFragment;
import com.beldevex.timeliver.fragment.codebook.CodeBookTypeEditFragment;
import com.beldevex.timeliver.fragment.codebook.CodeBookTypeFragment;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.server.CodeBookArea;
import com.beldevex.timeliver.utils.SettingUtils;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

public class CodeBookTest extends ScreenTest {

    /**
     * Kept as a constant because customTypesNeedVipAndANewOneJoinsThePicker looks the same user up
     * again by phone to change its role.
     */
    private static final String PHONE = "13800000011";
    /**
     * Server id of the logged-in user; every read of server state below is scoped to it.
     */
    private long uid;

    @Before
    public void logIn() {
        uid = login(PHONE).id;
    }

    /**
     * Reads the server's store rather than the screen, so assertions see what was actually saved.
     */
    private List<JSONObject> entries() {
        return server.area(CodeBookArea.class).entries(uid);
    }

    private List<JSONObject> types() {
        return server.area(CodeBookArea.class).types(uid);
    }

    /**
     * Posts an entry with the same fields the app's save request sends. The tests pass customFlag
     * 0 for a picker type such as QQ with code 2. They pass 1 for a custom type that was posted
     * beforehand under the same typeCode.
     */
    private static void saveEntry(int customFlag, int typeCode, String typeName, String account, String password) {
        post(AppConstants.CODE_BOOK_SAVE_URL, "customFlag", customFlag, "typeCode", typeCode, "typeName", typeName,
                "account", account, "password", password);
    }

    /**
     * Looks the id up in the dialog currently shown, so it must be called while that dialog is up.
     */
    private static EditText field(int id) {
        return dialog().findViewById(id);
    }

    @Test
    public void entriesOpenBehindThePrivacyPasswordRefreshAndDelete() {
        View privacy = privacyPage("2468");
        // Turns on the diary lock only, not the code-book one, so the first click on the entry
        // below still opens the preview with no password asked.
        click(privacy.findViewById(R.id.diary_privacy_layout));
        saveEntry(0, 2, "QQ", "10001", "pa55 word");
        CodeBookFragment page = openPage(CodeBookFragment.class, null);
        waitFor(() -> row(page, "10001") != null);
        click(row(page, "10001"));
        // The preview is reached directly, which shows that the diary lock does not guard
        // code-book entries.
        startedPage(CodeBookPreviewFragment.class);

        // Now the code-book lock is on, and the same row click shows the password dialog instead
        // of the preview.
        click(privacy.findViewById(R.id.code_book_privacy_layout));
        click(row(page, "10001"));
        // A wrong password leaves the dialog open and shows the error toast. Entering the password
        // set on the privacy page then opens the preview with the stored password and type name.
        field(R.id.input_password).setText("1111");
        click(dialog().findViewById(R.id.confirm_btn));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        field(R.id.input_password).setText("2468");
        click(dialog().findViewById(R.id.confirm_btn));
        CodeBookPreviewFragment preview = startedPage(CodeBookPreviewFragment.class);
        assertEquals("pa55 word", text(preview.requireView().findViewById(R.id.password)));
        assertEquals("QQ", text(preview.requireView().findViewById(R.id.type_name)));

        // This entry is saved after the list has loaded, so it appears only after autoRefresh
        // reloads the list; waitFor polls until there are two rows.
        saveEntry(0, 3, "微信", "wx-1", "x");
        page.requireView().<com.scwang.smartrefresh.layout.SmartRefreshLayout>findViewById(R.id.refresh_layout).autoRefresh();
        waitFor(() -> rows(page) == 2);

        // Deleting goes through the long-press menu and then a confirm dialog; afterwards the
        // server keeps only the second entry.
        longClick(row(page, "10001"));
        clickInDialog("删除");
        clickInDialog("确定");
        waitFor(() -> rows(page) == 1);
        assertEquals("wx-1", entries().get(0).getString("account"));
    }

    @Test
    public void fingerprintOpensTheEntryWhereEnabled() {
        SettingUtils.setAutoHide(true);
        SettingUtils.setFingerprintLock(true);
        // The shadow manager is told there is hardware and one enrolled fingerprint, so the app
        // offers fingerprint unlock for the locked entry.
        ShadowFingerprintManager fingerprints = Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        saveEntry(0, 2, "QQ", "10001", "pa55 word");
        CodeBookFragment page = openPage(CodeBookFragment.class, null);
        waitFor(() -> row(page, "10001") != null);

        click(row(page, "10001"));
        // Plays the success callback, and idle then lets the preview start for the clicked entry.
        fingerprints.authenticationSucceeds();
        idle();
        CodeBookPreviewFragment preview = startedPage(CodeBookPreviewFragment.class);
        assertEquals("10001", text(preview.requireView().findViewById(R.id.account)));
    }

    @Test
    public void newEntryIsSavedWithItsTypeAndEmptyFieldsAreRefused() {
        CodeBookEditFragment page = openPage(CodeBookEditFragment.class, null);
        // Picking the QQ row of the edit page's type list opens the entry dialog.
        click(row(page, "QQ"));
        // Confirming with empty fields is refused, with the account checked before the password;
        // each refusal shows its own toast and leaves the dialog open.
        click(dialog().findViewById(R.id.confirm_btn));
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        field(R.id.account).setText("10001");
        click(dialog().findViewById(R.id.confirm_btn));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        field(R.id.password).setText("s3cret");
        field(R.id.remark).setText("小号");
        click(dialog().findViewById(R.id.confirm_btn));

        // The dialog closes once the save is done. The stored entry carries the picked type: QQ
        // gives typeCode 2 and customFlag 0.
        waitFor(() -> !dialog().isShowing());
        JSONObject entry = entries().get(0);
        assertEquals("QQ", entry.getString("typeName"));
        assertEquals(2, entry.getIntValue("typeCode"));
        assertEquals(0, entry.getIntValue("customFlag"));
        assertEquals("s3cret", entry.getString("password"));
        assertEquals("小号", entry.getString("remark"));
    }

    @Test
    public void customTypesNeedVipAndANewOneJoinsThePicker() {
        CodeBookEditFragment edit = openPage(CodeBookEditFragment.class, null);
        // Count of types before any custom one exists; the final check expects exactly one more.
        int builtIns = rows(edit);
        // For the default role, title action 0 shows a members-only dialog, and the top page stays
        // the edit page.
        click(titleAction(edit, 0));
        assertNotNull(withText(dialog().getWindow().getDecorView(), "会员功能"));
        assertSame(edit, topPage(edit));

        // The server record and the local setting are both raised to role 1 before retrying; after
        // that the same action opens the type list instead of the dialog.
        server.setRole(PHONE, 1);
        SettingUtils.setRole(server.findUserByPhone(PHONE).role); // as the login leaves it
        click(titleAction(edit, 0));
        CodeBookTypeFragment types = (CodeBookTypeFragment) topPage(edit);
        click(titleAction(types, 0));
        CodeBookTypeEditFragment add = startedPage(CodeBookTypeEditFragment.class);
        // Picks position 3 in the add page's list, and the test expects the new type to be stored
        // with typeCode 3. Confirming with no name is refused before the name is typed.
        click(item(add, 3));
        click(dialog().findViewById(R.id.confirm_btn));
        assertEquals("请输入类型名称", ShadowToast.getTextOfLatestToast());
        field(R.id.type_name).setText("工作邮箱");
        click(dialog().findViewById(R.id.confirm_btn));

        // The new type has to appear both in the edit page's picker and in the type list, so both
        // refresh after the save.
        waitFor(() -> rows(edit) == builtIns + 1 && row(types, "工作邮箱") != null);
        assertNotNull(row(edit, "工作邮箱"));
        assertEquals(3, types().get(0).getIntValue("typeCode"));
    }

    @Test
    public void customTypeIsDeletedOnlyOnceItsEntriesAreGone() {
        // Seeds a custom type with code 1, and an entry under it with customFlag 1, through the
        // same requests the app posts.
        post(AppConstants.SAVE_CODE_BOOK_TYPE_URL, "typeCode", 1, "typeName", "工作邮箱");
        saveEntry(1, 1, "工作邮箱", "me@work", "x");
        CodeBookTypeFragment page = openPage(CodeBookTypeFragment.class, null);
        waitFor(() -> row(page, "工作邮箱") != null);

        // content_right is the row's delete action. While an entry still uses the type, the server
        // refuses and its toast appears, and the type stays stored.
        click(row(page, "工作邮箱").findViewById(R.id.content_right));
        clickInDialog("确定");
        waitFor(() -> "请先删除该账户类型下的账号信息!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, types().size());

        // Deletes the entry by its server id; the same type delete then succeeds, and the page
        // shows its empty layout.
        post(AppConstants.CODE_BOOK_DELETE_URL, "id", entries().get(0).getLongValue("id"));
        click(row(page, "工作邮箱").findViewById(R.id.content_right));
        clickInDialog("确定");
        waitFor(() -> page.requireView().findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        assertTrue(types().isEmpty());
    }

    @Test
    public void previewEditsTheEntry() {
        // The preview's title action opens an edit dialog prefilled with the stored password.
        // Saving updates that entry in place, so the count stays 1 and the account is unchanged.
        saveEntry(0, 1, "支付宝", "alice", "old pass");
        CodeBookFragment list = openPage(CodeBookFragment.class, null);
        waitFor(() -> row(list, "alice") != null);
        click(row(list, "alice"));
        CodeBookPreviewFragment page = startedPage(CodeBookPreviewFragment.class);

        click(titleAction(page, 0));
        assertEquals("old pass", field(R.id.password).getText().toString());
        field(R.id.password).setText("new pass");
        click(dialog().findViewById(R.id.confirm_btn));

        waitFor(() -> text(page.requireView().findViewById(R.id.password)).equals("new pass"));
        assertEquals(1, entries().size());
        assertEquals("new pass", entries().get(0).getString("password"));
        assertEquals("alice", entries().get(0).getString("account"));
    }
}
