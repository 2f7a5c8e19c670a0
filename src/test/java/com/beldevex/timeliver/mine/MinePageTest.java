/*
 * Helpers shared by the Mine tab page tests: typing into dialog fields, finding a view by class or
 * shown text, the root view of a dialog, and a laid-out list row.
 */
package com.beldevex.timeliver.mine;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.timeliver.AppTest;

import java.time.Duration;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** The Mine tab's pages: clicks past the click guard, dialogs, lists. */
public abstract class MinePageTest extends AppTest {

    /**
     * The id must name an EditText inside the dialog, otherwise the cast fails.
     */
    protected static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** The first view under root that is of that class, or shows that text. */
    protected static View find(View root, Object classOrText) {
        // A Class argument matches any view that is an instance of it. Any other argument matches
        // a TextView whose text string equals it.
        if (classOrText instanceof Class ? ((Class<?>) classOrText).isInstance(root)
                : root instanceof TextView && classOrText.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // Children are searched in order and depth-first, so the first match in layout order wins.
        // When nothing matches, the result is null.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), classOrText);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    protected static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // The list is measured and laid out at a fixed 480 by 4000, so rows in that area get view
        // holders. A position outside it returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }
}
