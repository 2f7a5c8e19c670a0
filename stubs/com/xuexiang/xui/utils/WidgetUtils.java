// Stand-in for XUI's WidgetUtils (not served): clearActivityBackground and initRecyclerView, under the letters the app calls.
package com.xuexiang.xui.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager;

public final class WidgetUtils {

    private WidgetUtils() {
    }

    /** clearActivityBackground: drops the window background that the pages paint over anyway. */
    public static void c(Activity activity) {
        activity.getWindow().setBackgroundDrawable(null);
    }

    /** initRecyclerView: a vertical list with the given space between items. */
    public static void s(RecyclerView recyclerView, int dividerHeight) {
        recyclerView.setLayoutManager(new XLinearLayoutManager(recyclerView.getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        if (dividerHeight > 0) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.bottom = dividerHeight;
                }
            });
        }
    }

    public static void l(RecyclerView recyclerView, int dividerHeight) {
        s(recyclerView, dividerHeight);
    }
}
