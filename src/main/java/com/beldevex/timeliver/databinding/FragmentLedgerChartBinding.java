/*
 * Gives the ledger chart screen typed, non-null handles to its segment tabs, its column, line and
 * pie charts with their titles, and its title bar. Both inflate methods end in bind, and bind can
 * also be given a root that was inflated elsewhere. bind looks up all eight child views in a fixed
 * order and builds the object only when every one is found; otherwise it throws, naming the first
 * missing ID.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SegmentTabLayout;
import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * Helper class to easy binding class
 * use at layout/fragment_ledger_chart.xml
 * see {@link androidx.viewbinding.ViewBinding}
 */
public final class FragmentLedgerChartBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; bind casts the root to LinearLayout, so a layout with another
     * top-level type fails with ClassCastException before the constructor runs.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like every public field here, it cannot be null, because the constructor is reached only
     * after bind has found all eight views.
     */
    @NonNull
    public final SegmentTabLayout chartFlag;

    @NonNull
    public final ColumnChartView columnChart;

    @NonNull
    public final TextView columnChartTitle;

    @NonNull
    public final LineChartView lineChart;

    @NonNull
    public final TextView lineChartTitle;

    @NonNull
    public final PieChartView pieChart;

    @NonNull
    public final TextView pieChartTitle;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Private, so bind is the only way to create an instance, and bind passes only views it has
     * checked.
     */
    private FragmentLedgerChartBinding(@NonNull LinearLayout rootView,
            @NonNull SegmentTabLayout chartFlag, @NonNull ColumnChartView columnChart,
            @NonNull TextView columnChartTitle, @NonNull LineChartView lineChart,
            @NonNull TextView lineChartTitle, @NonNull PieChartView pieChart,
            @NonNull TextView pieChartTitle, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.chartFlag = chartFlag;
        this.columnChart = columnChart;
        this.columnChartTitle = columnChartTitle;
        this.lineChart = lineChart;
        this.lineChartTitle = lineChartTitle;
        this.pieChart = pieChart;
        this.pieChartTitle = pieChartTitle;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater builds no layout params for the root, so its own width and
     * height attributes are ignored until it is added to a container.
     */
    @NonNull
    public static FragmentLedgerChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLedgerChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build matching layout params; attaching stays off here and is
        // done below, so bind always gets the layout's root rather than the parent. attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_ledger_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLedgerChartBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when the block is left early it still holds the ID that was
        // not found.
        int id;
        // Any null result breaks out at once, so only the first gap is reported: if chart_flag
        // exists but column_chart does not, the message names column_chart and the last six IDs
        // are never checked.
        missingId: {
            id = R.id.chart_flag;
            SegmentTabLayout chartFlag = rootView.findViewById(id);
            if (chartFlag == null) {
                break missingId;
            }

            id = R.id.column_chart;
            ColumnChartView columnChart = rootView.findViewById(id);
            if (columnChart == null) {
                break missingId;
            }

            id = R.id.column_chart_title;
            TextView columnChartTitle = rootView.findViewById(id);
            if (columnChartTitle == null) {
                break missingId;
            }

            id = R.id.line_chart;
            LineChartView lineChart = rootView.findViewById(id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.line_chart_title;
            TextView lineChartTitle = rootView.findViewById(id);
            if (lineChartTitle == null) {
                break missingId;
            }

            id = R.id.pie_chart;
            PieChartView pieChart = rootView.findViewById(id);
            if (pieChart == null) {
                break missingId;
            }

            id = R.id.pie_chart_title;
            TextView pieChartTitle = rootView.findViewById(id);
            if (pieChartTitle == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            return new FragmentLedgerChartBinding((LinearLayout) rootView, chartFlag, columnChart, columnChartTitle, lineChart, lineChartTitle, pieChart, pieChartTitle, titleBar);
        }
        // Turns the numeric ID into its package:type/entry name for a readable message; the local
        // may share the label's name because labels have their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
