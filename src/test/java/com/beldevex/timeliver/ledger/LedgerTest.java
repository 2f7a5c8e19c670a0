/*
 * Tests the ledger pages other than the month list: the add page's tabs, custom types from
 * creation to deletion, the breakdown by type, and an entry's detail page with its saved share
 * card. Most tests add data through the screens with addEntry and addType and then read the
 * server's records. Each check therefore covers what a page stored as well as what it shows.
 * ShadowGallery lets the share test save its picture.
 */
package com.beldevex.timeliver.ledger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.fragment.ledger.LedgerEditFragment;
import com.beldevex.timeliver.fragment.ledger.LedgerEditSpendingFragment;
import com.beldevex.timeliver.fragment.ledger.LedgerIncomeSpendingFragment;
import com.beldevex.timeliver.fragment.ledger.LedgerPreviewFragment;
import com.beldevex.timeliver.fragment.ledger.LedgerShareFragment;
import com.beldevex.timeliver.fragment.ledger.LedgerTypeEditFragment;
import com.beldevex.timeliver.fragment.ledger.LedgerTypeFragment;
import com.beldevex.timeliver.global.DataProvider;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/** The add page, custom types, the income/spending breakdown, an entry's detail and its share card. */
public class LedgerTest extends LedgerScreens {

    @Test
    public void spendingTabSavesEntryOfPickedDay() {
        addEntry(0, 2, "12.5", 3, "午饭");

        JSONObject entry = entries().get(0);
        // Stored as spending (ledgerFlag 0) of a built-in type (customFlag 0), with ledgerType
        // equal to the row position 2 and the name from ledgerTypeNames.
        assertEquals(0, entry.getIntValue("ledgerFlag"));
        assertEquals(0, entry.getIntValue("customFlag"));
        assertEquals(2, entry.getIntValue("ledgerType"));
        assertEquals(DataProvider.ledgerTypeNames[0][2], entry.getString("typeName"));
        assertEquals(12.5, entry.getDoubleValue("ledgerNum"), 0);
        assertEquals(3, entry.getIntValue("ledgerDay"));
        assertEquals("午饭", entry.getString("ledgerRemark"));
    }

    @Test
    public void entryWithoutAmountIsRefused() {
        LedgerEditFragment page = openPage(LedgerEditFragment.class, null);
        // Empty amount on the first type, with day 0 keeping today's date.
        Dialog dialog = fillEntry(tab(page, LedgerEditSpendingFragment.class), 0, "", 0, "");
        click(dialog.findViewById(R.id.confirm_btn));

        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        // The refusal keeps the dialog open and stores nothing.
        assertTrue(dialog.isShowing());
        assertTrue(entries().isEmpty());
    }

    @Test
    public void customTypeIsListedOfferedAndUsed() {
        Bundle args = new Bundle();
        args.putInt("ledger_flag", 1);
        LedgerTypeFragment list = openPage(LedgerTypeFragment.class, args);
        waitFor(() -> list.requireView().findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);

        // The icon position becomes the stored ledgerType, so icon 19 is saved as type 19.
        addType(1, 19, "奖学金");
        JSONObject saved = types().get(0);
        assertEquals(1, saved.getIntValue("ledgerFlag"));
        assertEquals(19, saved.getIntValue("ledgerType"));
        // the list page refreshed on the ledger_type_edited_income message
        RecyclerView rows = list.requireView().findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        assertEquals("奖学金", text(row(rows, 0).itemView.findViewById(R.id.ledger_type_name)));

        // the income tab offers it after the built-in types, and an entry of it is saved as custom
        addEntry(1, DataProvider.ledgerTypeNames[1].length, "800", 0, "");
        JSONObject entry = entries().get(0);
        assertEquals(1, entry.getIntValue("customFlag"));
        assertEquals(19, entry.getIntValue("ledgerType"));
        assertEquals("奖学金", entry.getString("typeName"));
    }

    @Test
    public void sameTypeNameIsRefused() {
        addType(0, 1, "咖啡");
        Bundle args = new Bundle();
        args.putInt("ledger_flag", 0);
        LedgerTypeEditFragment page = openPage(LedgerTypeEditFragment.class, args);
        // A different icon, at position 2, with the same name is still refused, so the count stays
        // at 1.
        click(row(page.requireView().findViewById(R.id.recycler_view), 2).itemView);
        type(dialog(), R.id.ledger_type_name, "咖啡");
        click(dialog().findViewById(R.id.confirm_btn));

        waitFor(() -> "该类型以存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, types().size());
    }

    @Test
    public void deletingUsedTypeListsItsEntriesThenDeletesBoth() {
        addType(0, 1, "咖啡");
        // The 18 entry takes the custom type 咖啡 through the first position after the built-ins;
        // the 25 entry uses built-in type 0.
        addEntry(0, DataProvider.ledgerTypeNames[0].length, "18", 0, "");
        addEntry(0, 0, "25", 0, "");
        Bundle args = new Bundle();
        args.putInt("ledger_flag", 0);
        LedgerTypeFragment list = openPage(LedgerTypeFragment.class, args);
        RecyclerView rows = list.requireView().findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);

        // content_right opens a dialog listing that type's entries: only the 18 one, shown as -18.
        click(row(rows, 0).itemView.findViewById(R.id.content_right));
        waitFor(() -> dialog().findViewById(R.id.delete_all_data) != null);
        Dialog usage = dialog();
        RecyclerView used = usage.findViewById(R.id.recycler_view);
        assertEquals(1, used.getAdapter().getItemCount());
        assertEquals("-18", text(row(used, 0).itemView.findViewById(R.id.sticky_money)));

        // delete_all_data and its confirmation remove the type along with its entry, leaving only
        // the built-in 25 entry.
        click(usage.findViewById(R.id.delete_all_data));
        clickInDialog("确定");
        waitFor(() -> types().isEmpty() && !usage.isShowing());
        assertEquals(1, entries().size());
        assertEquals(25, entries().get(0).getDoubleValue("ledgerNum"), 0);
    }

    @Test
    public void incomeSpendingListsTypesLargestFirstWithShares() {
        // Spending type 1 gets 30 and 20 (50) and type 4 gets 10, for a total of 60; the income
        // 500 falls outside flag 0.
        addEntry(0, 1, "30", 1, "");
        addEntry(0, 1, "20", 2, "");
        addEntry(0, 4, "10", 3, "");
        addEntry(1, 0, "500", 2, "");
        JSONObject first = entries().get(0);
        Bundle args = new Bundle();
        args.putString("date_year", first.getString("ledgerYear"));
        args.putString("date_month", first.getString("ledgerMonth"));
        args.putInt("ledger_flag", 0);
        LedgerIncomeSpendingFragment page = openPage(LedgerIncomeSpendingFragment.class, args);
        RecyclerView rows = page.requireView().findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter() != null);

        assertEquals("60", text(page.requireView().findViewById(R.id.total_num)));
        assertEquals(2, rows.getAdapter().getItemCount());
        View top = row(rows, 0).itemView;
        assertEquals(DataProvider.ledgerTypeNames[0][1], text(top.findViewById(R.id.ic_ledger_name)));
        // Sums show one decimal. Shares are whole percentages rounded to nearest: 50 of 60 is
        // 83.3, giving 83, and 10 of 60 is 16.7, giving 17.
        assertEquals("50.0", text(top.findViewById(R.id.income_spending_num)));
        assertEquals("83", text(top.findViewById(R.id.income_spending_progress_text)));
        assertEquals("17", text(row(rows, 1).itemView.findViewById(R.id.income_spending_progress_text)));

        // ordered by date: the type of the latest entry first
        RecyclerView.Adapter<?> byAmount = rows.getAdapter();
        click(withText(page.requireView().findViewById(R.id.order_btn), "按日期"));
        // Switching order installs a new adapter, so the wait compares identity with the old one.
        // Type 4's only entry is on day 3, the latest, so 10.0 comes first.
        waitFor(() -> rows.getAdapter() != byAmount);
        assertEquals("10.0", text(row(rows, 0).itemView.findViewById(R.id.income_spending_num)));
    }

    /** The device's gallery, which takes the saved picture (Robolectric's cannot decode it). */
    @Implements(MediaStore.Images.Media.class)
    public static class ShadowGallery {
        @Implementation
        protected static String insertImage(ContentResolver resolver, String path, String name, String description) {
            // Returns the file's own URI without inserting anything, and applies only to the test
            // that names this shadow in its Config.
            return Uri.fromFile(new File(path)).toString();
        }
    }

    @Test
    @Config(shadows = ShadowGallery.class)
    public void previewShowsEntryAndShareSavesCard() throws Exception {
        Bundle args = new Bundle();
        args.putInt("custom_flag", 0);
        args.putInt("ledger_flag", 1);
        args.putInt("ledger_type", 0);
        args.putString("type_name", DataProvider.ledgerTypeNames[1][0]);
        args.putString("ledger_date", "2026年3月5日");
        args.putString("ledger_remark", "三月");
        args.putDouble("ledger_num", 8000);
        LedgerPreviewFragment preview = openPage(LedgerPreviewFragment.class, args);
        View view = preview.requireView();
        // ledger_flag 1 shows as 收入, and the double 8000 prints as 8000.0.
        assertEquals("收入", text(view.findViewById(R.id.ledger_flag_type)));
        assertEquals("8000.0", text(view.findViewById(R.id.ledger_num)));
        assertEquals("三月", text(view.findViewById(R.id.ledger_remark)));

        ViewGroup titleBar = view.findViewById(R.id.title_bar);
        // The share action is the first child of the title bar's third child.
        click(((ViewGroup) titleBar.getChildAt(2)).getChildAt(0));
        LedgerShareFragment share = startedPage();
        assertEquals("8000.0", text(share.requireView().findViewById(R.id.ledger_num)));
        View card = share.requireView().findViewById(R.id.share_content);
        new File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs(); // as on a device
        click(share.requireView().findViewById(R.id.share_for_save_pic));

        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("图片已保存至"));
        // The toast ends with the saved file's path, which is read back whole.
        byte[] png = Files.readAllBytes(new File(toast.substring("图片已保存至".length())).toPath());
        // The first byte of the PNG signature is not ASCII, so the check reads bytes 1 to 3.
        assertEquals("PNG", new String(png, 1, 3, StandardCharsets.US_ASCII));
        // The signature takes bytes 0 to 7, and IHDR's length and type take bytes 8 to 15. Width
        // sits at 16 and height at 20, big-endian, which is ByteBuffer's default order.
        int height = ByteBuffer.wrap(png, 20, 4).getInt(); // the IHDR chunk's height
        // A height of at least the card's laid-out height shows that the whole card was drawn into
        // the picture.
        assertTrue(height + " px", height > 1 && height >= card.getHeight());
    }
}
