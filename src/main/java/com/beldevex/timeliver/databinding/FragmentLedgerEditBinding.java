/*
 * Binds the ledger edit layout's tab strip, the two toolbar areas and the view pager to typed
 * final fields. Both inflate methods hand the inflated root to bind, which checks the four child
 * IDs in order and throws on the first one absent, so any instance always holds all four views.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.beldevex.timeliver.R;

/**
 * Helper class to easy binding class
 * use at layout/fragment_ledger_edit.xml
 * see {@link androidx.viewbinding.ViewBinding}
 */
public final class FragmentLedgerEditBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final RelativeLayout toolbarAction;

    @NonNull
    public final RelativeLayout toolbarBack;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Reached only from bind, after every view has been found.
     */
    private FragmentLedgerEditBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull RelativeLayout toolbarAction, @NonNull RelativeLayout toolbarBack,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.toolbarAction = toolbarAction;
        this.toolbarBack = toolbarBack;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLedgerEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent-derived layout params, for callers that add
        // it themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLedgerEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false gives the root correct layout params while
        // bind still receives the root itself. addView below needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_ledger_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLedgerEditBinding bind(@NonNull View rootView) {
        int id;
        // Left early on the first null lookup: if tab_layout and toolbar_action exist but
        // toolbar_back does not, id holds toolbar_back and view_pager is never looked up.
        missingId: {
            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar_action;
            RelativeLayout toolbarAction = rootView.findViewById(id);
            if (toolbarAction == null) {
                break missingId;
            }

            id = R.id.toolbar_back;
            RelativeLayout toolbarBack = rootView.findViewById(id);
            if (toolbarBack == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentLedgerEditBinding((LinearLayout) rootView, tabLayout, toolbarAction, toolbarBack, viewPager);
        }
        // The resource name makes the thrown message identify the missing view by name rather than
        // by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
