/*
 * Binds the ledger chart fragment's title bar, segment tab switcher and line-chart title, along
 * with its line, column and pie chart views, from source, and unbind() clears all six. The
 * fragment can use these charts only between construction and unbind(); afterwards the fields are
 * null.
 */
package com.beldevex.timeliver.fragment.ledger.chart;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

public class LedgerChartFragment_ViewBinding implements Unbinder {
  private LedgerChartFragment target;

  @UiThread
  public LedgerChartFragment_ViewBinding(LedgerChartFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.f(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // chartFlag is a SegmentTabLayout; binding only sets the field, and since no listener is
    // attached here, any tab-switch handling must be registered by the fragment itself.
    target.chartFlag = Utils.f(source, R.id.chart_flag, "field 'chartFlag'", SegmentTabLayout.class);
    target.lineTitleView = Utils.f(source, R.id.line_chart_title, "field 'lineTitleView'", TextView.class);
    target.lineChartView = Utils.f(source, R.id.line_chart, "field 'lineChartView'", LineChartView.class);
    target.columnChartView = Utils.f(source, R.id.column_chart, "field 'columnChartView'", ColumnChartView.class);
    target.pieChartView = Utils.f(source, R.id.pie_chart, "field 'pieChartView'", PieChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LedgerChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, the check above makes a second unbind() fail fast.
    this.target = null;

    target.titleBar = null;
    target.chartFlag = null;
    target.lineTitleView = null;
    target.lineChartView = null;
    target.columnChartView = null;
    target.pieChartView = null;
  }
}
