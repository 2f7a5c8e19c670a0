/*
 * Tests time-capsule letters. Letters added straight into the test server's TimeCapsuleArea stay
 * sealed before their open date and open on it. A letter written on the edit page is stored with
 * its date, its content and an openFlag of 0. Letters are read back by the uid from the @Before
 * login.
 */
package com.beldevex.timeliver.codebook;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.fragment.timecapsule.TimeCapsuleEditFragment;
import com.beldevex.timeliver.fragment.timecapsule.TimeCapsuleFragment;
import com.beldevex.timeliver.server.TimeCapsuleArea;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

import java.time.LocalDate;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TimeCapsuleTest extends ScreenTest {

    private long uid;

    @Before
    public void logIn() {
        uid = login("13800000013").id;
    }

    private List<JSONObject> letters() {
        return server.area(TimeCapsuleArea.class).letters(uid);
    }

    @Test
    public void letterOpensOnItsDateAndStaysSealedBefore() {
        // ISO dates, in the same form the rows show them and the server stores as toDate, so they
        // serve both to find rows and to compare the stored value.
        String today = LocalDate.now().toString();
        String later = LocalDate.now().plusDays(30).toString();
        server.area(TimeCapsuleArea.class).add(uid, today, "写给今天的自己");
        server.area(TimeCapsuleArea.class).add(uid, later, "三十天后再读");
        TimeCapsuleFragment page = openPage(TimeCapsuleFragment.class, null);
        waitFor(() -> rows(page) == 2);

        // The letter due in thirty days only gives the not-yet-arrived toast, while today's letter
        // opens a dialog with its content.
        click(row(page, later));
        assertEquals("书信暂未收到", ShadowToast.getTextOfLatestToast());
        click(row(page, today));
        assertEquals("写给今天的自己", text(dialog().findViewById(R.id.content)));
    }

    @Test
    public void letterForAFutureDateIsSent() {
        TimeCapsuleEditFragment page = openPage(TimeCapsuleEditFragment.class, null);
        View view = page.requireView();
        // Title action 0 sends the letter. It checks the open date before the content, each with
        // its own toast.
        click(titleAction(page, 0));
        assertEquals("请选择开启日期", ShadowToast.getTextOfLatestToast());

        click(view.findViewById(R.id.date_picker));
        // Confirming the picker untouched gives tomorrow, not today, as the check below expects.
        clickInDialog("确定");
        String tomorrow = LocalDate.now().plusDays(1).toString();
        assertEquals(tomorrow, text(view.findViewById(R.id.to_date)));
        click(titleAction(page, 0));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((MultiLineEditText) view.findViewById(R.id.content)).setContentText("一年后的我");
        click(titleAction(page, 0));

        // The page finishes once the server has stored the letter.
        waitFor(() -> page.requireActivity().isFinishing());
        JSONObject letter = letters().get(0);
        assertEquals(tomorrow, letter.getString("toDate"));
        assertEquals("一年后的我", letter.getString("content"));
        // A newly sent letter is stored unopened.
        assertEquals(0, letter.getIntValue("openFlag"));
    }
}
