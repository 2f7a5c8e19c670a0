// Stand-in for XUI's Badge (not served): the setters of a BadgeView once bound to its target, under the letters the app calls.
package com.xuexiang.xui.widget.textview.badge;

public interface Badge {

    Badge setBadgeText(String text);

    /** setBadgeText */
    Badge l(String text);

    /** setBadgeBackgroundColor (ButterKnife-era letter) */
    Badge n(int color);

    /** setBadgeBackgroundColor */
    Badge o(int color);

    /** setBadgeTextColor */
    Badge b(int color);

    /** setShowShadow (ButterKnife-era letter) */
    Badge q(boolean showShadow);

    /** setShowShadow */
    Badge r(boolean showShadow);

    /** setBadgeGravity: where the badge sits on its target (Gravity flags). */
    Badge f(int gravity);
}
