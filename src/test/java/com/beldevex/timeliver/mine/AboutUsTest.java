/*
 * Checks the About page and the update history page. The About case clicks the privacy policy row
 * and reads the Intent that starts the web page. The history case publishes a release on the test
 * server, then reads the list rows. It then follows the title bar's update action through its
 * dialog to the started page and checks the download link.
 */
package com.beldevex.timeliver.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.timeliver.R;
import com.beldevex.timeliver.core.webview.AgentWebActivity;
import com.beldevex.timeliver.databinding.FragmentAboutUsBinding;
import com.beldevex.timeliver.databinding.FragmentUpdateHistoryBinding;
import com.beldevex.timeliver.databinding.ItemUpdateHistoryBinding;
import com.beldevex.timeliver.fragment.aboutus.AboutUsFragment;
import com.beldevex.timeliver.fragment.aboutus.UpdateHistoryFragment;
import com.beldevex.timeliver.server.AppVersionArea;

import org.junit.Test;

public class AboutUsTest extends MinePageTest {

    @Test
    public void agreementsOpenInTheWebPage() {
        Bundle args = new Bundle();
        // The page is opened with app_new_flag set to true.
        args.putBoolean("app_new_flag", true);
        AboutUsFragment page = openPage(AboutUsFragment.class, args);
        FragmentAboutUsBinding views = FragmentAboutUsBinding.bind(page.requireView());
        click(views.privacyPolicyLayout);
        // The privacy policy row starts AgentWebActivity, and its url extra must equal the string
        // resource.
        Intent web = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(AgentWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page.getString(R.string.privacy_protocol_url), web.getStringExtra("url"));
    }

    @Test
    public void updateHistoryShowsTheReleasesAndOffersTheNewOne() {
        // Publishing release 1_0_7 makes the history list hold two rows. The first shows the
        // version as V1.0.7, with underscores turned into dots, and gives its notes.
        server.area(AppVersionArea.class).publishVersion("1_0_7", "修复若干问题", "https://example.org/1.0.7.apk");
        UpdateHistoryFragment page = openPage(UpdateHistoryFragment.class, null);
        RecyclerView list = FragmentUpdateHistoryBinding.bind(page.requireView()).recyclerView;
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        ItemUpdateHistoryBinding first = ItemUpdateHistoryBinding.bind(row(list, 0).itemView);
        assertEquals("V1.0.7", text(first.versionText));
        assertEquals("修复若干问题", text(first.updateContent));

        // The title bar item showing the update text opens a dialog. Its immediate-update button
        // starts a page whose url extra is the published file link.
        click(find(FragmentUpdateHistoryBinding.bind(page.requireView()).titleBar, "更新"));
        assertNotNull(find(root(dialog()), "立即更新"));
        click(find(root(dialog()), "立即更新"));
        Intent web = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals("https://example.org/1.0.7.apk", web.getStringExtra("url"));
    }
}
