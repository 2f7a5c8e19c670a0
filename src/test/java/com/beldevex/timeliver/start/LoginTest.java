/*
 * Drives the guide and login screens under Robolectric against the test server held by AppTest,
 * checking the privacy dialog links, the phone and password logins, the panel switch and the
 * WeChat button. Most tests start with openLogin, which accepts the privacy dialog; the login
 * tests then tick the agreement box before submitting. Started activities are read one at a time
 * through nextStarted, which takes each intent off the application's queue, so every look consumes
 * what it reads. Requests run asynchronously, so results are awaited with waitFor rather than
 * checked at once.
 */
package com.beldevex.timeliver.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import com.beldevex.timeliver.AppTest;
import com.beldevex.timeliver.MyApp;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.activity.LoginActivity;
import com.beldevex.timeliver.activity.MainActivity;
import com.beldevex.timeliver.activity.UserGuideActivity;
import com.beldevex.timeliver.core.webview.AgentWebActivity;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.server.User;
import com.beldevex.timeliver.utils.SettingUtils;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.HttpParams;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    /**
     * Set by openLogin or by the privacy test; type, flip and assertShown read their views from
     * it, so it must be set first.
     */
    private LoginActivity login;


    private void openLogin() {
        // setup takes the activity through create, start and resume.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Runs the posted work that shows the privacy dialog, so the click below can find its
        // agree button.
        idle();
        clickInDialog("同意");
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /** Taps a panel switch and lets its flip run to the end. */
    private void flip(int picker) {
        click(login.findViewById(picker));
        // Moves the paused main looper's clock two seconds ahead so the delayed steps of the flip
        // run before visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private Intent nextStarted() {
        // Each call removes the returned intent from the queue; it returns null once nothing is
        // left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Whether MainActivity was started since the last look (the permission request starts an activity too). */
    private boolean mainStarted() {
        // Drains the queue until MainActivity shows up, so any intents read here are gone for
        // later calls; intents without a component are skipped.
        for (Intent intent = nextStarted(); intent != null; intent = nextStarted()) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(MainActivity.class.getName())) {
                return true;
            }
        }
        // Reached when the queue ran dry without MainActivity.
        return false;
    }

    @Test
    public void guideLeadsToLogin() {
        UserGuideActivity guide = Robolectric.buildActivity(UserGuideActivity.class).setup().get();
        // Skipping the guide must start LoginActivity and finish the guide.
        click(withText(guide.getWindow().getDecorView(), "跳过"));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    /**
     * Native graphics gives real text measurements, which the link taps need to land on the right
     * characters.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void privacyDialogLinksOpenTheAgreements() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        String app = login.getString(R.string.app_name);
        // Each pair is a link's text, formatted with the app name, and the URL its web page must
        // receive.
        String[][] links = {{login.getString(R.string.lab_user_protocol, app), login.getString(R.string.user_protocol_url)},
                {login.getString(R.string.lab_privacy_protocol, app), login.getString(R.string.privacy_protocol_url)}};
        ArrayList<View> found = new ArrayList<>();
        // Only the first link's text is searched; the second link is expected in the same
        // TextView.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, links[0][0], View.FIND_VIEWS_WITH_TEXT);
        TextView content = (TextView) found.get(0);
        for (String[] link : links) {
            // One character past the link's start, so the tap falls inside the link rather than on
            // its edge.
            int offset = content.getText().toString().indexOf(link[0]) + 1;
            Layout layout = content.getLayout();
            int line = layout.getLineForOffset(offset);
            float x = content.getTotalPaddingLeft() + layout.getPrimaryHorizontal(offset);
            // Vertical centre of the line holding that offset, both coordinates shifted by the
            // view's padding.
            float y = content.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
            // A DOWN then UP at the same point reads as a tap on the link.
            content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
            // Each tap must have started exactly the web page activity with that link's URL.
            Intent web = nextStarted();
            assertEquals(AgentWebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(link[1], web.getStringExtra("url"));
        }
    }

    @Test
    public void smsCodeLoginSavesTheUserSyncsAndOpensMain() {
        // A nickname and a diary kept only on the server let the test confirm that login copies
        // both to the device.
        User user = server.addUser("13900000001");
        user.nickname = "阿青";
        saveDiaryOnServer(user, "春日");
        openLogin();

        click(login.findViewById(R.id.phone_login_btn));
        // Logging in before ticking the agreement box only shows a toast.
        assertEquals(login.getString(R.string.agree_policy_msg), ShadowToast.getTextOfLatestToast());
        click(login.findViewById(R.id.agree_checkbox));

        // Seven digits are rejected on the field itself before any request is sent.
        type(R.id.phone, "1390000");
        click(login.findViewById(R.id.btn_get_verify_code));
        assertEquals("请输入11位手机号码", ((EditText) login.findViewById(R.id.phone)).getError().toString());

        type(R.id.phone, "13900000001");
        click(login.findViewById(R.id.btn_get_verify_code));
        // The code is sent asynchronously; wait until the server has recorded one for this phone.
        waitFor(() -> server.getSmsCode("13900000001") != null);
        String code = server.getSmsCode("13900000001");
        // The button now shows its countdown, which starts from 60.
        assertTrue(text(login.findViewById(R.id.btn_get_verify_code)).contains("60"));

        // Picks a code sure to differ from the real one: 654321 when the real code is 123456,
        // otherwise 123456.
        type(R.id.verify_code, code.equals("123456") ? "654321" : "123456");
        click(login.findViewById(R.id.phone_login_btn));
        waitFor(() -> "验证码错误！".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code must leave no logged-in user stored.
        assertNotEquals(Long.valueOf(user.id), SettingUtils.getUserId());

        type(R.id.verify_code, code);
        click(login.findViewById(R.id.phone_login_btn));
        // Login succeeds only once the server diary is in the local database and the sync status
        // reads 1.
        waitFor(() -> MyApp.getDaoSession().getDiaryEntityDao().count() == 1 && SettingUtils.getSyncStatus() == 1);
        assertEquals(Long.valueOf(user.id), SettingUtils.getUserId());
        assertEquals("阿青", SettingUtils.getNickname());
        assertEquals("春日", MyApp.getDaoSession().getDiaryEntityDao().loadAll().get(0).getTitle());
        assertTrue(mainStarted());
    }

    @Test
    public void passwordLoginRefusesAWrongPassword() {
        User user = server.addUser("13900000002");
        // The account name and password the server will check.
        user.userCode = "qing";
        user.password = "secret1";
        openLogin();
        click(login.findViewById(R.id.agree_checkbox));
        // The password fields sit on the other panel.
        flip(R.id.picker_pwd_login);

        type(R.id.user_account, "qing");
        click(login.findViewById(R.id.pwd_login_btn));
        // An empty password is caught on the field before any request.
        assertEquals("请输入密码", ((EditText) login.findViewById(R.id.user_password)).getError().toString());

        type(R.id.user_password, "secret2");
        click(login.findViewById(R.id.pwd_login_btn));
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(mainStarted());

        type(R.id.user_password, "secret1");
        click(login.findViewById(R.id.pwd_login_btn));
        // mainStarted drains intents on every poll, which is harmless here because only
        // MainActivity is looked for.
        waitFor(() -> Long.valueOf(user.id).equals(SettingUtils.getUserId()) && mainStarted());
    }

    @Test
    public void panelSwitchesShowOnePanelAtATime() {
        openLogin();
        // Fields and button of each panel, checked together.
        int[] sms = {R.id.phone, R.id.verify_code, R.id.phone_login_btn};
        int[] password = {R.id.user_account, R.id.user_password, R.id.pwd_login_btn};
        assertShown(sms, true);
        assertShown(password, false);
        flip(R.id.picker_pwd_login);
        assertShown(sms, false);
        assertShown(password, true);
        flip(R.id.picker_phone_login);
        assertShown(sms, true);
        assertShown(password, false);
    }

    private void assertShown(int[] ids, boolean shown) {
        for (int id : ids) {
            // isShown also checks the ancestors, so a hidden panel hides its fields; the resource
            // name labels a failing view.
            assertEquals(login.getResources().getResourceEntryName(id), shown, login.findViewById(id).isShown());
        }
    }

    @Test
    public void weChatLoginFindsNoWeChat() {
        openLogin();
        click(login.findViewById(R.id.agree_checkbox));
        click(login.findViewById(R.id.wechat_login_btn));
        // Robolectric has no WeChat installed, so the button only shows a toast.
        assertEquals("您手机尚未安装微信，请安装后再登录", ShadowToast.getTextOfLatestToast());
    }

    /** A diary the user wrote on another device, on the server only. */
    private void saveDiaryOnServer(User user, String title) {
        // A diary with a fixed date and fixed mood and weather values, saved through the same HTTP
        // client the app uses.
        HttpParams p = new HttpParams();
        p.put("title", title);
        p.put("content", "花开");
        p.put("mood", 1);
        p.put("weather", 0);
        p.put("diaryYear", 2026);
        p.put("diaryMonth", 3);
        p.put("diaryDay", 21);
        Object[] answer = new Object[1];
        // The token comes straight from the server, so this save needs no login on the device.
        XHttp.post(AppConstants.DIARY_SAVE_URL).params(p).D(server.issueToken(user)).X(true).execute(new SimpleCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                answer[0] = data;
            }

            @Override
            public void onError(ApiException e) {
                answer[0] = e;
            }
        });
        // The assertion right after execute needs the callback to have run already; on failure the
        // message shows the exception.
        assertTrue(String.valueOf(answer[0]), answer[0] instanceof JSONObject);
    }
}
