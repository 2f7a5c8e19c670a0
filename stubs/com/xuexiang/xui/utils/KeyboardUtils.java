// Stand-in for XUI's KeyboardUtils (not served): soft keyboard helpers, under the names the app calls.
package com.xuexiang.xui.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.beldevex.timeliver.global.ContextHolder;

/**
 * Keyboard visibility is judged from the window's visible height: the keyboard is taken as shown when it
 * covers more than a quarter of the root view.
 */
public class KeyboardUtils implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardToggleListener {
        void onToggleSoftKeyboard(boolean isVisible);
    }

    private final View rootView;
    private final SoftKeyboardToggleListener listener;
    private Boolean lastVisible;

    private KeyboardUtils(Activity activity, SoftKeyboardToggleListener listener) {
        this.rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        this.listener = listener;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        boolean visible = isKeyboardCovering(rootView);
        if (lastVisible == null || lastVisible != visible) {
            lastVisible = visible;
            listener.onToggleSoftKeyboard(visible);
        }
    }

    /** addKeyboardToggleListener: tells the listener each time the keyboard shows or hides. */
    public static void a(Activity activity, SoftKeyboardToggleListener listener) {
        new KeyboardUtils(activity, listener);
    }

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private static boolean isKeyboardCovering(View root) {
        Rect r = new Rect();
        root.getWindowVisibleDisplayFrame(r);
        int height = root.getRootView().getHeight();
        return height > 0 && height - r.bottom > height / 4;
    }

    public static boolean isSoftInputShow(Activity activity) {
        View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return content != null && isKeyboardCovering(content);
    }

    public static boolean m(Activity activity) {
        return isSoftInputShow(activity);
    }

    public static boolean o(Activity activity) {
        return isSoftInputShow(activity);
    }

    public static void hideSoftInput(View view) {
        imm(view.getContext()).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void i(View view) {
        hideSoftInput(view);
    }

    public static void k(View view) {
        hideSoftInput(view);
    }

    public static void toggleSoftInput() {
        imm(ContextHolder.getContext()).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static void A() {
        toggleSoftInput();
    }

    public static void C() {
        toggleSoftInput();
    }

    /** showSoftInputForce: shows the keyboard for the activity's focused view. */
    public static void A(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        imm(activity).showSoftInput(focus, InputMethodManager.SHOW_FORCED);
    }

    /** Hides the keyboard of the given activity's window (a page opening with no keyboard left over). */
    public static void g(Context context) {
        if (context instanceof Activity) {
            View decor = ((Activity) context).getWindow().getDecorView();
            imm(context).hideSoftInputFromWindow(decor.getWindowToken(), 0);
        }
    }

    /** onDisableBackKeyDown: false for the back key, so the caller's back press is swallowed. */
    public static boolean s(int keyCode) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }
}
