// Stand-in for XUI's MaterialDialog (not served): a dialog with title, content, items, custom view and two buttons.
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Built by {@link Builder} (the app calls most of its setters under one- or two-letter names). A press on an
 * item or a button calls its callback and then closes the dialog.
 */
public class MaterialDialog extends Dialog {

    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    private View customView;

    protected MaterialDialog(Builder b) {
        super(b.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(b.cancelable);
        Context c = getContext();
        int pad = dp(24);

        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(0, pad, 0, dp(8));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(b.backgroundColor != null ? b.backgroundColor : Color.WHITE);
        bg.setCornerRadius(dp(4));
        root.setBackground(bg);

        if (b.title != null || b.iconRes != 0) {
            LinearLayout titleRow = new LinearLayout(c);
            titleRow.setGravity(Gravity.CENTER_VERTICAL);
            titleRow.setPadding(pad, 0, pad, dp(16));
            if (b.iconRes != 0) {
                ImageView icon = new ImageView(c);
                icon.setImageResource(b.iconRes);
                icon.setPadding(0, 0, dp(12), 0);
                titleRow.addView(icon, new LinearLayout.LayoutParams(dp(40), dp(40)));
            }
            if (b.title != null) {
                TextView title = text(b.title, 18, b.titleColor);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                titleRow.addView(title);
            }
            root.addView(titleRow);
        }

        LinearLayout body = new LinearLayout(c);
        body.setOrientation(LinearLayout.VERTICAL);
        if (b.content != null) {
            TextView content = text(b.content, 16, b.contentColor);
            content.setPadding(pad, 0, pad, dp(16));
            content.setMovementMethod(LinkMovementMethod.getInstance());
            body.addView(content);
        }
        if (b.items != null) {
            for (int i = 0; i < b.items.length; i++) {
                final int position = i;
                TextView item = text(b.items[i], 16, b.itemsColor != null ? b.itemsColor : b.contentColor);
                item.setPadding(pad, dp(12), pad, dp(12));
                item.setOnClickListener(v -> {
                    if (b.itemsCallback != null) {
                        b.itemsCallback.onSelection(this, v, position, b.items[position]);
                    }
                    dismiss();
                });
                body.addView(item);
            }
        }
        if (body.getChildCount() > 0) {
            root.addView(scroll(body), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }

        if (b.customViewRes != 0) {
            customView = LayoutInflater.from(c).inflate(b.customViewRes, root, false);
            root.addView(b.wrapInScrollView ? scroll(customView) : customView,
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }

        if (b.positiveText != null || b.negativeText != null) {
            LinearLayout buttons = new LinearLayout(c);
            buttons.setGravity(Gravity.END);
            buttons.setPadding(dp(8), dp(8), dp(8), 0);
            if (b.negativeText != null) {
                buttons.addView(button(b.negativeText, b.negativeColor, DialogAction.NEGATIVE, b.onNegative));
            }
            if (b.positiveText != null) {
                buttons.addView(button(b.positiveText, b.positiveColor, DialogAction.POSITIVE, b.onPositive));
            }
            root.addView(buttons);
        }

        setContentView(root);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout((int) (c.getResources().getDisplayMetrics().widthPixels * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
        if (b.dismissListener != null) {
            setOnDismissListener(b.dismissListener);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    private TextView text(CharSequence s, int sp, Integer color) {
        TextView view = new TextView(getContext());
        view.setText(s);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        if (color != null) {
            view.setTextColor(color);
        }
        return view;
    }

    private ScrollView scroll(View child) {
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(child);
        return scrollView;
    }

    private TextView button(CharSequence label, Integer color, DialogAction action, SingleButtonCallback callback) {
        TextView view = text(label, 15, color);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        view.setPadding(dp(16), dp(10), dp(16), dp(10));
        view.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClick(this, action);
            }
            dismiss();
        });
        return view;
    }

    public View getCustomView() {
        return customView;
    }

    public View m() {
        return getCustomView();
    }

    public static class Builder {
        protected final Context context;
        private CharSequence title;
        private Integer titleColor;
        private CharSequence content;
        private Integer contentColor;
        private Integer backgroundColor;
        private int iconRes;
        private int customViewRes;
        private boolean wrapInScrollView;
        private CharSequence[] items;
        private Integer itemsColor;
        private ListCallback itemsCallback;
        private CharSequence positiveText;
        private Integer positiveColor;
        private SingleButtonCallback onPositive;
        private CharSequence negativeText;
        private Integer negativeColor;
        private SingleButtonCallback onNegative;
        private boolean cancelable = true;
        private DialogInterface.OnDismissListener dismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder t(boolean cancelable) {
            return cancelable(cancelable);
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder l1(CharSequence title) {
            return title(title);
        }

        public Builder k1(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder titleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public Builder m1(int color) {
            return titleColor(color);
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder C(CharSequence content) {
            return content(content);
        }

        public Builder z(int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder contentColor(int color) {
            this.contentColor = color;
            return this;
        }

        public Builder D(int color) {
            return contentColor(color);
        }

        public Builder backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder f(int color) {
            return backgroundColor(color);
        }

        /** iconRes */
        public Builder V(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        /**
         * This stub stores the layout even when content or items are already set, and shows them
         * together; in MaterialDialog, on which XUI's is based, customView() throws
         * IllegalStateException once content has been set.
         */
        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            this.customViewRes = layoutRes;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public Builder J(int layoutRes, boolean wrapInScrollView) {
            return customView(layoutRes, wrapInScrollView);
        }

        /**
         * This stub keeps the items even after a custom view is set and shows both; in
         * MaterialDialog, on which XUI's is based, items() throws IllegalStateException when a
         * custom view is already set.
         */
        public Builder items(int arrayRes) {
            this.items = context.getResources().getTextArray(arrayRes);
            return this;
        }

        public Builder e0(int arrayRes) {
            return items(arrayRes);
        }

        public Builder itemsColor(int color) {
            this.itemsColor = color;
            return this;
        }

        public Builder k0(int color) {
            return itemsColor(color);
        }

        public Builder itemsCallback(ListCallback callback) {
            this.itemsCallback = callback;
            return this;
        }

        public Builder h0(ListCallback callback) {
            return itemsCallback(callback);
        }

        public Builder positiveText(int res) {
            return Z0(context.getText(res));
        }

        public Builder Y0(int res) {
            return positiveText(res);
        }

        public Builder Z0(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder positiveColor(int color) {
            this.positiveColor = color;
            return this;
        }

        public Builder T0(int color) {
            return positiveColor(color);
        }

        public Builder negativeText(int res) {
            return H0(context.getText(res));
        }

        public Builder G0(int res) {
            return negativeText(res);
        }

        public Builder H0(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder negativeColor(int color) {
            this.negativeColor = color;
            return this;
        }

        public Builder B0(int color) {
            return negativeColor(color);
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder S0(SingleButtonCallback callback) {
            return onPositive(callback);
        }

        /** onNegative */
        public Builder Q0(SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public Builder dismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder L(DialogInterface.OnDismissListener listener) {
            return dismissListener(listener);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }

        public MaterialDialog f1() {
            return show();
        }
    }
}
