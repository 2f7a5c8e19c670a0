// Stand-in for XUI's NineGridImageView (not served): up to nine items as a grid of images made by its adapter; clicks go to the listener.
package com.xuexiang.xui.widget.imageview.nine;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class NineGridImageView<T> extends ViewGroup {

    public static final int NOSPAN = 0;
    public static final int TOPSPAN = 1;
    public static final int LEFTSPAN = 2;
    private static final int MAX_SIZE = 9;

    private final int gap;
    private final List<ImageView> imageViews = new ArrayList<>();
    private final List<Rect> cells = new ArrayList<>();
    private List<T> data = new ArrayList<>();
    private int spanType;
    private NineGridImageViewAdapter<T> adapter;
    private ItemImageClickListener<T> clickListener;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The gap is always 4dp in this stub, and no gap attribute from the layout is read.
        gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setItemImageClickListener(ItemImageClickListener<T> listener) {
        clickListener = listener;
    }

    /** Shows the items (at most nine); spanType NOSPAN, TOPSPAN (first image across the top) or LEFTSPAN (three images, first one tall on the left). */
    public void setImagesData(List<T> list, int spanType) {
        this.spanType = spanType;
        data = list == null ? new ArrayList<>() : list;
        int count = Math.min(data.size(), MAX_SIZE);
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView imageView;
            if (i < imageViews.size()) {
                imageView = imageViews.get(i);
            } else {
                imageView = adapter.generateImageView(getContext());
                imageViews.add(imageView);
            }
            final int index = i;
            imageView.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onItemImageClick(imageView, index, data);
                }
            });
            addView(imageView);
            adapter.onDisplayImage(getContext(), imageView, data.get(i));
        }
        setVisibility(count == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    private static int columnsFor(int count) {
        return count == 1 ? 1 : count == 2 || count == 4 ? 2 : 3;
    }

    /** Places count cells in a grid of width w from row y; returns the height used. */
    private int grid(int count, int w, int y) {
        int columns = columnsFor(count);
        // A single image is always a square two thirds of the width, with no size setting for it.
        int cell = count == 1 ? w * 2 / 3 : (w - gap * (columns - 1)) / columns;
        for (int i = 0; i < count; i++) {
            int left = (i % columns) * (cell + gap);
            int top = y + (i / columns) * (cell + gap);
            cells.add(new Rect(left, top, left + cell, top + cell));
        }
        int rows = (count + columns - 1) / columns;
        return rows == 0 ? 0 : rows * cell + (rows - 1) * gap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        cells.clear();
        int height;
        if (spanType == TOPSPAN && count > 1) {
            int top = (w - gap) / 2;
            cells.add(new Rect(0, 0, w, top));
            height = top + gap + grid(count - 1, w, top + gap);
        } else if (spanType == LEFTSPAN && count == 3) {
            int cell = (w - gap) / 2;
            int small = (cell - gap) / 2;
            cells.add(new Rect(0, 0, cell, cell));
            cells.add(new Rect(cell + gap, 0, w, small));
            cells.add(new Rect(cell + gap, small + gap, w, cell));
            height = cell;
        } else {
            height = grid(count, w, 0);
        }
        for (int i = 0; i < count; i++) {
            Rect r = cells.get(i);
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(r.width(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(r.height(), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount() && i < cells.size(); i++) {
            Rect c = cells.get(i);
            getChildAt(i).layout(c.left + getPaddingLeft(), c.top + getPaddingTop(), c.right + getPaddingLeft(), c.bottom + getPaddingTop());
        }
    }
}
