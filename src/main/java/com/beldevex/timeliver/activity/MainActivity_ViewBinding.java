/*
 * Wires MainActivity's view fields and click handlers to views found under a root view, and undoes
 * that wiring in a(). The constructor fills the activity's fields and attaches listeners that
 * forward clicks to the activity. It also keeps each view that carries a listener in this object's
 * own fields, so that a() can detach the listeners later. a() may run at most once after
 * construction; a second call throws.
 */
package com.beldevex.timeliver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by a(); a null value is what marks the bindings as already
     * cleared.
     */
    private MainActivity target;

    /**
     * Held only so a() can remove the click listener again; of these five views only the
     * title_diary one is also stored on the activity, as titleDiary.
     */
    private View titleDiaryView;
    private View diaryFabView;
    private View notesFabView;
    private View ledgerFabView;
    private View afflatusFabView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // With no root given, the window's decor view is the search root, so every id below must
        // exist in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.f(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        
        // The same title_diary view both fills titleDiary and receives clicks, which are forwarded
        // to year_month_select with the clicked view.
        View view = Utils.e(source, R.id.title_diary, "field 'titleDiary' and method 'year_month_select'");
        target.titleDiary = Utils.c(view, R.id.title_diary, "field 'titleDiary'", TextView.class);
        this.titleDiaryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View p0) {
                target.year_month_select(p0);
            }
        });

        target.viewPager = Utils.f(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
        target.bottomNavigation = Utils.f(source, R.id.bottom_navigation, "field 'bottomNavigation'", BottomNavigationView.class);
        target.navView = Utils.f(source, R.id.nav_view, "field 'navView'", NavigationView.class);
        target.drawerLayout = Utils.f(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.febMenuSelector = Utils.f(source, R.id.feb_menu_selector, "field 'febMenuSelector'", RelativeLayout.class);
        target.febMenuBtn = Utils.f(source, R.id.feb_menu_btn, "field 'febMenuBtn'", ImageView.class);
        target.fabMenu = Utils.f(source, R.id.fab_menu, "field 'fabMenu'", RelativeLayout.class);

        // All four fab views call onFebMnuClick with the clicked view, so that method has to tell
        // them apart by its argument; none of them is stored on the activity.
        view = Utils.e(source, R.id.diary_fab, "method 'onFebMnuClick'");
        this.diaryFabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View p0) {
                target.onFebMnuClick(p0);
            }
        });
        view = Utils.e(source, R.id.notes_fab, "method 'onFebMnuClick'");
        this.notesFabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View p0) {
                target.onFebMnuClick(p0);
            }
        });
        view = Utils.e(source, R.id.ledger_fab, "method 'onFebMnuClick'");
        this.ledgerFabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View p0) {
                target.onFebMnuClick(p0);
            }
        });
        view = Utils.e(source, R.id.afflatus_fab, "method 'onFebMnuClick'");
        this.afflatusFabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View p0) {
                target.onFebMnuClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void a() {
        // The field is copied to a local before it is nulled, so the activity's fields can still
        // be cleared below.
        MainActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.titleDiary = null;
        target.viewPager = null;
        target.bottomNavigation = null;
        target.navView = null;
        target.drawerLayout = null;
        target.febMenuSelector = null;
        target.febMenuBtn = null;
        target.fabMenu = null;

        // Detaching each listener drops the anonymous listener's hold on the activity, which it
        // captures as the final target.
        titleDiaryView.setOnClickListener(null);
        titleDiaryView = null;
        diaryFabView.setOnClickListener(null);
        diaryFabView = null;
        notesFabView.setOnClickListener(null);
        notesFabView = null;
        ledgerFabView.setOnClickListener(null);
        ledgerFabView = null;
        afflatusFabView.setOnClickListener(null);
        afflatusFabView = null;
    }
}
