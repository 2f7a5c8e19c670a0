/*
 * Exercises the profile page and the membership purchase pages reached from it, checking both the
 * on-screen text and the fields of the User held by the server object. The @Before method logs in
 * and seeds signature, sex and profession on that user before the page opens. It then waits for
 * the nickname, so each test starts from a loaded page. Tests drive dialogs and pickers through
 * the shared click, type and dialog helpers, then wait for the user's fields to change. The avatar
 * test steps through the image selector and the cropping activity by hand, passing each result
 * back to the page's activity.
 */
package com.beldevex.timeliver.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.activity.PictureCuttingActivity;
import com.beldevex.timeliver.databinding.FragmentPaymentOrderBinding;
import com.beldevex.timeliver.databinding.FragmentPaymentPriceBinding;
import com.beldevex.timeliver.databinding.FragmentUserinfoBinding;
import com.beldevex.timeliver.fragment.payment.PaymentOrderFragment;
import com.beldevex.timeliver.fragment.payment.PaymentPriceFragment;
import com.beldevex.timeliver.fragment.payment.PaymentPrivilegeFragment;
import com.beldevex.timeliver.fragment.userinfo.UserinfoFragment;
import com.beldevex.timeliver.server.BillingArea;
import com.beldevex.timeliver.server.User;
import com.beldevex.timeliver.utils.SettingUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class UserinfoTest extends MinePageTest {

    private User user;
    private UserinfoFragment page;
    private FragmentUserinfoBinding views;

    @Before
    public void openProfile() {
        user = login("13800000012");
        // Seeded before openPage, so the first test can check that the page shows them.
        user.signature = "旧签名";
        user.sex = 1;
        user.profession = "教师";
        page = openPage(UserinfoFragment.class, null);
        views = FragmentUserinfoBinding.bind(page.requireView());
        // Waiting for the nickname this login has on the server shows that the profile has loaded
        // before any test clicks.
        waitFor(() -> text(views.userinfoNickname).equals("用户0012"));
    }

    @Test
    public void showsProfileAndChangesNicknameAndSignature() {
        assertEquals("旧签名", text(views.userinfoSignature));
        assertEquals("男", text(views.userinfoSexView));
        assertEquals("教师", text(views.userinfoProfessionView));

        click(views.userinfoNickname);
        Dialog dialog = dialog();
        type(dialog, R.id.dialog_edit_text, "新昵称");
        click(dialog.findViewById(R.id.confirm_btn));
        waitFor(() -> "新昵称".equals(user.nickname));
        waitFor(() -> !dialog.isShowing());
        assertEquals("新昵称", text(views.userinfoNickname));
        assertEquals("新昵称", SettingUtils.getNickname());

        // The signature dialog's field is a MultiLineEditText, so its text is set with
        // setContentText instead of the type helper.
        click(views.userinfoSignature);
        ((MultiLineEditText) dialog().findViewById(R.id.dialog_edit_text)).setContentText("新的签名");
        click(dialog().findViewById(R.id.confirm_btn));
        waitFor(() -> text(views.userinfoSignature).equals("新的签名"));
        assertEquals("新的签名", user.signature);
    }

    @Test
    public void nicknameOverItsMaximumIsRefused() {
        click(views.userinfoNickname);
        // Twenty-one characters, one over the limit named in the toast, so the nickname must stay
        // as it was.
        type(dialog(), R.id.dialog_edit_text, "一二三四五六七八九十一二三四五六七八九十一");
        click(dialog().findViewById(R.id.confirm_btn));
        assertEquals("最多20个字符", ShadowToast.getTextOfLatestToast());
        assertEquals("用户0012", user.nickname);
    }

    @Test
    public void sexBirthdayAndAddressArePicked() {
        click(views.userinfoSexLayout);
        // Row 0 of the sex sheet must show 女 and store sex 0, while the seeded 1 showed as 男.
        click(row((RecyclerView) dialog().findViewById(R.id.recyclerView), 0).itemView);
        waitFor(() -> text(views.userinfoSexView).equals("女"));
        assertEquals(Integer.valueOf(0), user.sex);

        click(views.userinfoBirthdayLayout);
        Dialog picker = dialog();
        // The date wheels share one parent with a label after each wheel, so year, month and day
        // sit at children 0, 2 and 4. Setting 1990, 1 and 1 must save as 1990/01/01.
        ViewGroup wheels = (ViewGroup) find(root(picker), NumberPicker.class).getParent();
        ((NumberPicker) wheels.getChildAt(0)).setValue(1990);
        ((NumberPicker) wheels.getChildAt(2)).setValue(1);     // a label after each wheel
        ((NumberPicker) wheels.getChildAt(4)).setValue(1);
        click(find(root(picker), "确定"));
        waitFor(() -> "1990/01/01".equals(user.birthday));

        click(views.userinfoAddressLayout);
        // Moving only the first wheel of the address picker to 2 must yield the province and city
        // checked below, joined with a middle dot.
        picker = dialog();
        ((NumberPicker) find(root(picker), NumberPicker.class)).setValue(2);
        click(find(root(picker), "确定"));
        waitFor(() -> "广东省 · 广州市".equals(user.address) && "广东省 · 广州市".equals(text(views.userinfoAddressView)));
        waitFor(() -> text(views.userinfoBirthdayView).equals("1990/01/01"));
    }

    @Test
    public void avatarIsCroppedAndUploaded() throws Exception {
        // A real 300 by 200 JPEG is written so that the cropping activity has an image file to
        // load.
        File picture = new File(page.requireContext().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Activity container = page.requireActivity();
        click(views.userinfoAvatar);
        // Clicking the avatar starts the selector for a result. The test answers it itself with
        // one LocalMedia whose compress path is the file, packed with putIntentResult as the
        // selector library does.
        ShadowActivity.IntentForResult selector = shadowOf(container).getNextStartedActivityForResult();
        assertNotNull(selector);
        LocalMedia media = new LocalMedia();
        media.setCompressPath(picture.getAbsolutePath());
        shadowOf(container).receiveResult(selector.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        idle();

        // The page reacts by starting the cropping activity for a result, and the test builds that
        // activity from the same intent so it receives the picture.
        Intent cutting = shadowOf(container).getNextStartedActivityForResult().intent;
        assertEquals(PictureCuttingActivity.class.getName(), cutting.getComponent().getClassName());
        PictureCuttingActivity cutter = Robolectric.buildActivity(PictureCuttingActivity.class, cutting).setup().get();
        // Both buttons are clicked in this order before the activity finishes, and its result must
        // carry cuttingType 1.
        click(cutter.findViewById(R.id.picture_cutting_done_btn));
        click(cutter.findViewById(R.id.picture_cutting_ok_btn));
        assertTrue(cutter.isFinishing());
        Intent result = shadowOf(cutter).getResultIntent();
        assertEquals(1, result.getIntExtra("cuttingType", 0));

        // Feeding the crop result back to the container ends the flow. The avatar must then be a
        // URL under the server's files path and equal the one kept in SettingUtils.
        shadowOf(container).receiveResult(cutting, shadowOf(cutter).getResultCode(), result);
        waitFor(() -> user.avatar.startsWith(server.getBaseUrl() + "files/") && user.avatar.equals(SettingUtils.getUserAvatar()));
    }

    @Test
    public void vipRowOpensTheMemberPageWhereWechatPayLeavesTheRole() {
        assertEquals("您暂时不是会员", text(views.userinfoVipView));
        click(views.userinfoVipLayout);
        PaymentPriceFragment prices = startedPage(PaymentPriceFragment.class);
        FragmentPaymentPriceBinding priceViews = FragmentPaymentPriceBinding.bind(prices.requireView());
        waitFor(() -> priceViews.recyclerView.getAdapter() != null && priceViews.recyclerView.getAdapter().getItemCount() == 2);
        // The title bar's third child holds the right-hand actions, and its first action opens the
        // privilege page.
        click(((ViewGroup) priceViews.titleBar.getChildAt(2)).getChildAt(0));
        startedPage(PaymentPrivilegeFragment.class);
        click(priceViews.vipProtocolView);
        assertEquals(prices.getString(R.string.vip_protocol_url), shadowOf(prices.requireActivity()).getNextStartedActivity().getStringExtra("url"));

        // Row 1 is the second of the two prices. Its order page must show the yearly plan at 45,
        // and the server's order records pid 2.
        click(row(priceViews.recyclerView, 1).itemView);
        FragmentPaymentOrderBinding order = FragmentPaymentOrderBinding.bind(startedPage(PaymentOrderFragment.class).requireView());
        assertEquals("Timeliver 年度会员", text(order.vipName));
        assertEquals("45", text(order.vipPrice));
        click(order.payBtn);
        // Without a WeChat client the payment stops at this toast. An unpaid order has still been
        // created, and the role stays 0 on the server and locally.
        waitFor(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        List<JSONObject> orders = server.area(BillingArea.class).getOrders();
        assertEquals("2", orders.get(0).getString("pid"));
        assertEquals(false, orders.get(0).getBooleanValue("paid"));
        assertEquals(0, server.findUserByPhone("13800000012").role);
        assertEquals(0, SettingUtils.getUserRole());
    }

    @Test
    public void payingWithoutAMethodIsRefused() {
        Bundle price = new Bundle();
        price.putString("price_id", "1");
        FragmentPaymentOrderBinding order = FragmentPaymentOrderBinding.bind(openPage(PaymentOrderFragment.class, price).requireView());
        // After this click no method is chosen, as the toast shows, so no order may reach the
        // server. idle lets pending work run before the orders are checked.
        click(order.wechatPayScb);
        click(order.payBtn);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        idle();
        assertTrue(server.area(BillingArea.class).getOrders().isEmpty());
    }
}
