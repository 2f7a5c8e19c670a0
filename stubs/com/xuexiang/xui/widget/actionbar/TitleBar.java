// Stand-in for XUI's TitleBar (not served): a back button, a title with subtitle and action icons, with the members the app calls.
package com.xuexiang.xui.widget.actionbar;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

public class TitleBar extends FrameLayout {

    private final TextView leftText;
    private final TextView centerText;
    private final TextView subTitleText;
    private final LinearLayout rightLayout;
    private final int barHeight;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barHeight = dp(56);
        leftText = new TextView(context);
        leftText.setGravity(Gravity.CENTER_VERTICAL);
        leftText.setPadding(dp(12), 0, dp(12), 0);
        setLeftImageDrawable(AppCompatResources.getDrawable(context, androidx.appcompat.R.drawable.abc_ic_ab_back_material));
        addView(leftText, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.START | Gravity.TOP));

        LinearLayout center = new LinearLayout(context);
        center.setOrientation(LinearLayout.VERTICAL);
        center.setGravity(Gravity.CENTER);
        centerText = new TextView(context);
        centerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        centerText.setSingleLine();
        centerText.setEllipsize(TextUtils.TruncateAt.END);
        subTitleText = new TextView(context);
        subTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        subTitleText.setSingleLine();
        subTitleText.setVisibility(GONE);
        // android:hint in the layout: what the title shows while it is empty
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        centerText.setHint(a.getText(0));
        a.recycle();
        center.addView(centerText);
        center.addView(subTitleText);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        centerParams.leftMargin = centerParams.rightMargin = dp(64);
        addView(center, centerParams);

        rightLayout = new LinearLayout(context);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(rightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.END | Gravity.TOP));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public TitleBar setLeftClickListener(OnClickListener listener) {
        leftText.setOnClickListener(listener);
        return this;
    }

    public TitleBar A(OnClickListener listener) {
        return setLeftClickListener(listener);
    }

    public TitleBar setLeftImageDrawable(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        leftText.setCompoundDrawables(drawable, null, null, null);
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        centerText.setText(title);
        return this;
    }

    /** setTitle, under the letter of the ButterKnife-era build. */
    public TitleBar S(CharSequence title) {
        return setTitle(title);
    }

    /** setTitle, under the letter of the ViewBinding-era build. */
    public TitleBar T(CharSequence title) {
        return setTitle(title);
    }

    /** setSubTitle: the second line under the title, hidden while empty. */
    public TitleBar O(CharSequence subTitle) {
        subTitleText.setText(subTitle);
        subTitleText.setVisibility(TextUtils.isEmpty(subTitle) ? GONE : VISIBLE);
        return this;
    }

    /** setTitleColor */
    public TitleBar V(int color) {
        centerText.setTextColor(color);
        return this;
    }

    /** setCenterClickListener: clicks on the title. */
    public TitleBar r(OnClickListener listener) {
        centerText.setOnClickListener(listener);
        return this;
    }

    /** setCenterTextBold */
    public TitleBar t(boolean bold) {
        centerText.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return this;
    }

    /** setImmersive: keeps the bar clear of the status bar drawn over it. */
    public TitleBar z(boolean immersive) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int top = immersive && id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
        return this;
    }

    public TextView getCenterText() {
        return centerText;
    }

    public TextView getSubTitleText() {
        return subTitleText;
    }

    /** Adds an action at the right end; returns its view. */
    public View addAction(Action action) {
        // XUI's TitleBar shows an icon action as the image alone, so the text label under the icon
        // here exists only in this stub.
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        if (action.getDrawable() != 0) {
            // the stand-in picture over its word: the app's string of the picture's name
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            view.setCompoundDrawablesWithIntrinsicBounds(0, action.getDrawable(), 0, 0);
            Resources res = getResources();
            int word = res.getIdentifier(res.getResourceEntryName(action.getDrawable()), "string", res.getResourcePackageName(action.getDrawable()));
            if (word != 0) {
                view.setText(word);
            }
        } else {
            view.setText(action.getText());
        }
        view.setPadding(dp(12), 0, dp(12), 0);
        view.setOnClickListener(action::performAction);
        rightLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, barHeight));
        return view;
    }

    public View a(Action action) {
        return addAction(action);
    }

    public interface Action {
        String getText();

        int getDrawable();

        void performAction(View view);
    }

    /** An icon action; callers override performAction or its letter b. */
    public abstract static class ImageAction implements Action {
        private final int drawable;

        public ImageAction(int drawable) {
            this.drawable = drawable;
        }

        @Override
        public String getText() {
            return null;
        }

        @Override
        public int getDrawable() {
            return drawable;
        }

        @Override
        public void performAction(View view) {
            b(view);
        }

        public void b(View view) {
        }
    }
}
