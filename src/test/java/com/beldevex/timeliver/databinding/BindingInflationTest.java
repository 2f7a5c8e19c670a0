/*
 * Inflates the ledger screen's generated view binding in a plain Robolectric activity that has the
 * app theme set first. It checks that the bound fields are filled in and are the very views found
 * by id under the binding's root.
 */
package com.beldevex.timeliver.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;
import com.beldevex.timeliver.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingInflationTest {

    @Test
    public void ledgerScreenInflatesWithItsBoundViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before inflating because LayoutInflater.from uses this activity as the
        // context.
        activity.setTheme(R.style.AppTheme);
        FragmentLedgerBinding binding = FragmentLedgerBinding.inflate(LayoutInflater.from(activity), null, false);
        assertNotNull(binding.expandableListView);
        assertNotNull(binding.fabMenu);
        // assertSame, not equality, so the field must be the view that sits in the inflated tree.
        assertSame(binding.refreshLayout, binding.getRoot().findViewById(R.id.refresh_layout));
        assertSame(binding.totalIncomeText, binding.getRoot().findViewById(R.id.total_income));
    }
}
