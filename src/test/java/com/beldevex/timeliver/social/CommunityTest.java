/*
 * Exercises the community pages against the test server with several logged-in users. It covers
 * writing a post with a picture and a privacy choice, the public feed seen by another user, likes,
 * and opening the preview and edit pages. It also covers an owner deleting from the preview while
 * the own-posts list updates, and a report sent with reason, text and picture. Seeding and the
 * server rules for likes, private posts and deletion go through call, which posts to a URL as a
 * given user and raises an AssertionError when the server refuses. Uploaded pictures are checked
 * by reading back the bytes at the stored URL.
 */
package com.beldevex.timeliver.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.databinding.FragmentCommunityBinding;
import com.beldevex.timeliver.databinding.FragmentCommunityEditBinding;
import com.beldevex.timeliver.databinding.FragmentCommunityMineBinding;
import com.beldevex.timeliver.databinding.FragmentCommunityPreviewBinding;
import com.beldevex.timeliver.databinding.FragmentInformCenterBinding;
import com.beldevex.timeliver.fragment.community.CommunityEditFragment;
import com.beldevex.timeliver.fragment.community.CommunityFragment;
import com.beldevex.timeliver.fragment.community.CommunityMineFragment;
import com.beldevex.timeliver.fragment.community.CommunityPreviewFragment;
import com.beldevex.timeliver.fragment.informcenter.InformCenterFragment;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.server.CommunityArea;
import com.beldevex.timeliver.server.User;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.xuexiang.xui.adapter.recyclerview.XRecyclerAdapter;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CommunityTest extends SocialTest {

    private List<JSONObject> posts() {
        // Posts of all users in the order added, private ones included.
        return server.area(CommunityArea.class).posts();
    }

    private static void post(User user, String content, int privacy, File picture) {
        // The picture goes as the communityFiles file part, and null sends none; privacy 1 is what
        // the tab 仅自己可见 saves, and other users are refused those posts.
        call(user, AppConstants.COMMUNITY_ADD_URL, "communityFiles", picture, "content", content, "privacyState", privacy);
    }

    private static Bundle postArgs(long id) {
        Bundle args = new Bundle();
        // The preview page takes the post id from community_id, the same key the feed puts in the
        // intent when a row is clicked.
        args.putLong("community_id", id);
        return args;
    }

    /** The title bar's action (release, submit). */
    private void clickAction(com.xuexiang.xui.widget.actionbar.TitleBar titleBar) {
        click(((ViewGroup) titleBar.getChildAt(2)).getChildAt(0));
    }

    /** The item of the bottom sheet shown last. */
    private void clickSheetItem(int position) {
        // The dialog shown last must be the sheet the menu has just opened, or the cast fails.
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        click(row(sheet.findViewById(R.id.recyclerView), position));
    }

    private static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // The whole body is read into a string so the stored picture's bytes can be compared
            // with the text the picture was made from.
            return new String(in.readAllBytes());
        }
    }

    @Test
    public void writePrivatePostWithPicture() throws Exception {
        User user = login("13800000020");
        CommunityEditFragment page = openPage(CommunityEditFragment.class, null);
        FragmentCommunityEditBinding b = FragmentCommunityEditBinding.bind(page.requireView());
        clickAction(b.titleBar);
        // Releasing with no content is refused by toast before any request is sent.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // The grid starts with only the add cell, at position 0.
        click(row(b.nineGridRecycler, 0).findViewById(R.id.im_show_gallery));  // the add cell
        pickPicture(page, picture("图片内容"));
        // One picked picture plus the add cell make two cells.
        assertEquals(2, rows(b.nineGridRecycler));
        b.communityEdit.setContentText("今天的风景");
        click(withText(b.privacyTabs, "仅自己可见"));
        clickAction(b.titleBar);
        waitFor(() -> posts().size() == 1);
        JSONObject saved = posts().get(0);
        assertEquals("今天的风景", saved.getString("content"));
        assertEquals(1, saved.getIntValue("privacyState"));
        assertEquals(user.id, saved.getLongValue("uid"));
        // The uploaded bytes come back unchanged from the stored URL.
        assertEquals("图片内容", read(saved.getJSONArray("imgUrlList").getJSONObject(0).getString("url")));
    }

    @Test
    public void publicListOfEveryoneLikedOnceAndOpened() {
        User a = login("13800000021");
        post(a, "甲的公开", 0, null);
        post(a, "甲的私密", 1, null);
        // The second login is the user the page acts for, who is not the poster.
        login("13800000022");
        CommunityFragment page = openPage(CommunityFragment.class, null);
        FragmentCommunityBinding b = FragmentCommunityBinding.bind(page.requireView());
        // Another user's feed lists only the public post.
        waitFor(() -> rows(b.recyclerView) == 1);
        XRecyclerAdapter<?, ?> adapter = (XRecyclerAdapter<?, ?>) b.recyclerView.getAdapter();
        Object firstLoad = adapter.getItem(0);
        refreshed();  // the list's auto refresh loads it again: like only once that has come back
        // Waiting for a new item object tells the second load apart from the first.
        waitFor(() -> adapter.getItem(0) != firstLoad);
        View item = row(b.recyclerView, 0);
        assertEquals("甲的公开", text(item.findViewById(R.id.community_content)));
        assertEquals("用户0021", text(item.findViewById(R.id.user_nickname)));
        click(item.findViewById(R.id.community_like_layout));
        waitFor(() -> "1".equals(text(row(b.recyclerView, 0).findViewById(R.id.community_like_num))));
        click(item.findViewById(R.id.community_like_layout));            // a second like is not sent
        idle();
        // The server counted the like once, though the button was pressed twice.
        assertEquals(1, posts().get(0).getIntValue("likes"));
        click(item);
        Intent opened = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(CommunityPreviewFragment.class.getName(), opened.getStringExtra("xpage_page"));
        // Clicking a row opens the preview with that post's id as its argument.
        assertEquals(posts().get(0).getLongValue("id"), opened.getBundleExtra("xpage_args").getLong("community_id"));
        clickMenuButton(b.fabMenu);                                       // write one
        opened = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(CommunityEditFragment.class.getName(), opened.getStringExtra("xpage_page"));
    }

    @Test
    public void ownerDeletesFromPreviewAndMineRefreshes() throws Exception {
        User user = login("13800000023");
        post(user, "第一条", 0, null);
        post(user, "带图的私密", 1, picture("像素"));
        CommunityMineFragment mine = openPage(CommunityMineFragment.class, null);
        FragmentCommunityMineBinding mb = FragmentCommunityMineBinding.bind(mine.requireView());
        refreshed();
        waitFor(() -> rows(mb.recyclerView) == 2);
        // Newest first, so row 0 is the private post with the picture, labelled 仅自己可见.
        assertEquals("仅自己可见", text(row(mb.recyclerView, 0).findViewById(R.id.privacy_state)));
        // Index 1 in the server's order is the picture post.
        long id = posts().get(1).getLongValue("id");
        CommunityPreviewFragment page = openPage(CommunityPreviewFragment.class, postArgs(id));
        FragmentCommunityPreviewBinding b = FragmentCommunityPreviewBinding.bind(page.requireView());
        waitFor(() -> "带图的私密".equals(text(b.contentText)));
        // The single uploaded picture is shown as a single child view.
        assertEquals(1, b.communityImage.getChildCount());
        // Opens the more sheet the way the title bar's menu item would.
        b.titleBar.getMenu().performIdentifierAction(R.id.action_community_more, 0);
        idle();
        clickSheetItem(0);                                                // 删除
        click(withText(dialogView(), page.getString(R.string.lab_yes)));
        waitFor(() -> posts().size() == 1);
        // The own-posts page, opened earlier, updates itself after the delete and keeps only 第一条.
        waitFor(() -> rows(mb.recyclerView) == 1);
        assertEquals("第一条", text(row(mb.recyclerView, 0).findViewById(R.id.community_content)));
    }

    @Test
    public void othersReportAPostWithReasonTextAndPicture() throws Exception {
        User a = login("13800000024");
        post(a, "广告", 0, null);
        long id = posts().get(0).getLongValue("id");
        User b = login("13800000025");
        CommunityPreviewFragment preview = openPage(CommunityPreviewFragment.class, postArgs(id));
        FragmentCommunityPreviewBinding pb = FragmentCommunityPreviewBinding.bind(preview.requireView());
        waitFor(() -> "广告".equals(text(pb.contentText)));
        pb.titleBar.getMenu().performIdentifierAction(R.id.action_community_more, 0);
        idle();
        clickSheetItem(0);                                                // 举报
        Intent opened = shadowOf(preview.requireActivity()).getNextStartedActivity();
        assertEquals(InformCenterFragment.class.getName(), opened.getStringExtra("xpage_page"));

        // The report page is opened with the arguments the preview put in the intent, which carry
        // the post being reported.
        InformCenterFragment page = openPage(InformCenterFragment.class, opened.getBundleExtra("xpage_args"));
        FragmentInformCenterBinding ib = FragmentInformCenterBinding.bind(page.requireView());
        clickAction(ib.titleBar);
        // The checks run in order, a reason first and then text, and each refusal is a toast with
        // nothing sent.
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        // The first reason tag is saved as reasonCode 0.
        click(ib.reasonTagLayout.getChildAt(0));
        clickAction(ib.titleBar);
        assertEquals("请输入投诉内容", ShadowToast.getTextOfLatestToast());
        ib.contentEditText.setContentText("虚假广告");
        click(row(ib.nineGridRecycler, 0).findViewById(R.id.im_show_gallery));
        pickPicture(page, picture("截图"));
        clickAction(ib.titleBar);
        waitFor(() -> server.area(CommunityArea.class).reports().size() == 1);
        JSONObject report = server.area(CommunityArea.class).reports().get(0);
        assertEquals(id, report.getLongValue("targetId"));
        // The report is filed under the reporting user, not the poster.
        assertEquals(b.id, report.getLongValue("uid"));
        assertEquals(0, report.getIntValue("reasonCode"));
        assertEquals("虚假广告", report.getString("informContent"));
        assertEquals("截图", read(report.getJSONArray("imgUrlList").getJSONObject(0).getString("url")));
    }

    @Test
    public void menuOfAPostThatCouldNotBeLoadedOffersTheReport() {
        User a = login("13800000028");
        post(a, "已删除", 0, null);
        long id = posts().get(0).getLongValue("id");
        // The owner deletes the post directly, so the preview below asks for a post that no longer
        // exists.
        call(a, AppConstants.DELETE_COMMUNITY_URL, null, null, "cid", id);
        login("13800000029");
        CommunityPreviewFragment preview = openPage(CommunityPreviewFragment.class, postArgs(id));
        FragmentCommunityPreviewBinding pb = FragmentCommunityPreviewBinding.bind(preview.requireView());
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);        // the detail was refused
        pb.titleBar.getMenu().performIdentifierAction(R.id.action_community_more, 0);
        idle();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        // Even without a loaded post, the sheet's first item is 举报.
        assertNotNull(withText(row(sheet.findViewById(R.id.recyclerView), 0), "举报"));
    }

    @Test
    public void likesCountOncePerUserAndPrivatePostsStayHidden() {
        User a = login("13800000026");
        post(a, "公开", 0, null);
        post(a, "私密", 1, null);
        User b = login("13800000027");
        long open = posts().get(0).getLongValue("id");
        long hidden = posts().get(1).getLongValue("id");
        call(b, AppConstants.COMMUNITY_LIKE_URL, null, null, "cid", open);
        call(a, AppConstants.COMMUNITY_LIKE_URL, null, null, "cid", open);
        // Liking one's own post counts too, so two different users give 2.
        assertEquals(2, posts().get(0).getIntValue("likes"));
        // A second like by the same user is refused and leaves the count at 2.
        assertRefused(b, AppConstants.COMMUNITY_LIKE_URL, "cid", open);
        // Another user is refused the details of a private post.
        assertRefused(b, AppConstants.GET_COMMUNITY_INFO_URL, "cid", hidden);
        // Only the owner may delete, so the refused call leaves both posts in place.
        assertRefused(b, AppConstants.DELETE_COMMUNITY_URL, "cid", open);
        assertEquals(2, posts().get(0).getIntValue("likes"));
        assertEquals(2, posts().size());
    }

    private static void assertRefused(User user, String url, String key, Object value) {
        // call signals a refused request with an AssertionError, so catching one is the passing
        // case.
        try {
            call(user, url, null, null, key, value);
        } catch (AssertionError e) {
            return;
        }
        // Thrown after the try block, so the catch above does not swallow this failure.
        throw new AssertionError(url + " was not refused");
    }
}
