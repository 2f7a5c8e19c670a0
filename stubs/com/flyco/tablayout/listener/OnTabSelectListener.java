// Stand-in for FlycoTabLayout's OnTabSelectListener (not served); b and a are onTabSelect's and onTabReselect's other names.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    default void onTabSelect(int position) {
        b(position);
    }

    default void onTabReselect(int position) {
        a(position);
    }

    default void b(int position) {
    }

    default void a(int position) {
    }
}
