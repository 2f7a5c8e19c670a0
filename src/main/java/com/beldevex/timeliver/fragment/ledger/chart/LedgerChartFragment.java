/*
 * Shows ledger statistics for one month and one ledger flag: a line chart of amounts per x index,
 * plus column and pie charts of named totals. The selected month is stored only as the title bar
 * subtitle in "yyyy/M" form; it starts at the current month and the month picker rewrites it. The
 * tab strip position is the ledger flag. refreshChart reads both, builds one parameter set with
 * ledgerFlag, year and month, and starts two independent requests, one for the line chart and one
 * whose single list feeds both the column and pie charts. A tab change, a picked month and
 * initViews each run refreshChart again.
 */
package com.beldevex.timeliver.fragment.ledger.chart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.orhanobut.logger.Logger;
import com.beldevex.timeliver.R;
import com.beldevex.timeliver.bean.LedgerChartData;
import com.beldevex.timeliver.core.BaseFragment;
import com.beldevex.timeliver.databinding.FragmentLedgerChartBinding;
import com.beldevex.timeliver.global.AppConstants;
import com.beldevex.timeliver.utils.DateUtil;
import com.beldevex.timeliver.utils.SettingUtils;
import com.beldevex.timeliver.utils.StringUtils;
import com.beldevex.timeliver.utils.ThemeUtil;
import com.beldevex.timeliver.utils.Utils;
import com.beldevex.timeliver.utils.XToastUtils;
import com.beldevex.timeliver.widget.picker.builder.TimePickerBuilder;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.HttpParams;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.util.ChartUtils;

/**
 * 手账统计图表
 */
@Page(name = "手账图表")
public class LedgerChartFragment extends BaseFragment<FragmentLedgerChartBinding> {
    @Override
    @NonNull
    protected FragmentLedgerChartBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentLedgerChartBinding.inflate(inflater, parent, false);
    }

    @Override
    protected TitleBar initTitleBar() {
        // The subtitle holds the state for the selected month and is read back by showMonthPicker
        // and refreshChart, so it must stay in "yyyy/M" form.
        binding.titleBar.A(view -> {
            onBackClick(view);
        }).T("手账图表").O(DateUtil.formatNow("yyyy/M")).t(true)
                .a(new TitleBar.ImageAction(R.drawable.ic_icon_cal) {
                    @Override
                    public void b(View view) {
                        if (Utils.isClickAllowed()) {
                            showMonthPicker();
                        }
                    }
                });
        return binding.titleBar;
    }

    @Override
    protected void initViews() {
        // The tab index is sent as ledgerFlag and also indexes the two-entry tabNames in
        // refreshChart, so the array must have at most two tabs.
        binding.chartFlag.setTabData(ResUtils.p(R.array.ledger_flag));
        binding.chartFlag.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void b(int position) {
                // Only the b callback reloads the charts; a is left empty.
                refreshChart();
            }

            @Override
            public void a(int position) {

            }
        });
        // Initial load for the current month and the first tab.
        refreshChart();
    }

    private void onBackClick(View view) {
        if (Utils.isClickAllowed()) {
            popToBack();
        }
    }

    private void showMonthPicker() {
        Calendar selectedCal = Calendar.getInstance();
        // The picker opens on the month in the subtitle, parsed with the same pattern that wrote
        // it.
        selectedCal.setTime(DateUtil.parseDate(StringUtils.getText(binding.titleBar.getSubTitleText()), "yyyy/M"));
        // The picked date is forwarded to onMonthPicked, which stores it and reloads the charts.
        new TimePickerBuilder(getContext(), (date, v) -> {
            onMonthPicked(date, v);
        })
                .setType(true, true, false, false, false, false)
                .setCyclic(true)
                .setDate(selectedCal)
                .setTitleText("选择月份")
                .setTitleColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_dark))
                .setTitleBgColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .setBgColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_bac))
                .setTextColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_middle))
                .setButtonTextColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_middle))
                .isDialog(true)
                .build()
                .show();
    }

    /**
     * 选中月份
     */
    private void onMonthPicked(Date date, View v) {
        // Written with the same "yyyy/M" pattern that refreshChart splits; month 7 is written
        // unpadded as "/7".
        String selectedTime = DateUtil.formatDate(date, "yyyy/M");
        binding.titleBar.O(selectedTime);
        refreshChart();
    }

    /**
     * 刷新统计图表
     */
    private void refreshChart() {
        // Index 0 titles the chart "expense trend" and index 1 "income trend", chosen by the
        // current tab.
        String[] tabNames = new String[]{"支出走势", "收入走势"};
        int ledgerFlag = binding.chartFlag.getCurrentTab();
        binding.lineChartTitle.setText(tabNames[ledgerFlag]);
        String time = StringUtils.getText(binding.titleBar.getSubTitleText());
        HttpParams params = new HttpParams();
        params.put("ledgerFlag", ledgerFlag);
        // arr[0] is the year and arr[1] the month. A subtitle ending "/7" sends month 7 and gives
        // the x axis the name "7月".
        String[] arr = time.split("/");
        int month = Integer.valueOf(arr[1]);
        params.put("year", Integer.valueOf(arr[0]));
        params.put("month", month);
        // Both requests share the same params and render in their own callbacks, so the charts may
        // update in either order.
        renderLineChart(params, month + "月");
        loadChartData(params);
    }

    /**
     * 渲染线形图
     */
    private void renderLineChart(HttpParams params, String month) {
        XHttp.L(AppConstants.LEDGER_LINE_CHART_URL)
                .K(params)
                .G(true)
                .D(SettingUtils.getToken())
                .u(new SimpleCallBack<Map<Integer, Float>>() {
                    @Override
                    public void onSuccess(Map<Integer, Float> response) throws Throwable {

                        List<PointValue> pointValues = new ArrayList<>();
                        List<AxisValue> value = new ArrayList<>();
                        // Keys are read from 1 to response.size(), so the map is expected to hold
                        // consecutive integer keys starting at 1. For 30 entries, x runs from 1 to
                        // 30 with labels "1" to "30".
                        for (int i = 1; i <= response.size(); i++) {
                            pointValues.add(new PointValue(i, response.get(i)));
                            value.add(new AxisValue(i).setLabel(String.valueOf(i)));
                        }
                        // One straight line with no point markers; a value label appears only on
                        // the selected point.
                        Line line = new Line(pointValues);// 用line绘制
                        line.setColor(ChartUtils.pickColor());
                        line.setHasPoints(false);
                        line.setCubic(false);
                        line.setHasLabelsOnlyForSelected(true);
                        line.setHasLabels(true);
                        List<Line> lines = new ArrayList<Line>();
                        lines.add(line);
                        LineChartData data = new LineChartData();
                        Axis axisX = new Axis(value).setHasLines(true);
                        axisX.setName(month);
                        axisX.setTextColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_middle));
                        Axis axisY = new Axis().setHasLines(true);
                        axisY.setTextColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_middle));
                        axisY.setName("金额");
                        data.setAxisXBottom(axisX);
                        data.setAxisYLeft(axisY);
                        data.setLines(lines);
                        // Zoom is horizontal only, so the x range can be stretched while the y
                        // axis stays whole.
                        binding.lineChart.setZoomEnabled(true);
                        binding.lineChart.setZoomType(ZoomType.HORIZONTAL);
                        binding.lineChart.setLineChartData(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failed request is logged and shown as a toast, and the chart keeps
                        // what it last drew.
                        Logger.e("initLineChart - " + e.getDetailMessage());
                        XToastUtils.error(e.getMessage());
                    }
                });
    }

    /**
     * 渲染饼状图
     */
    private void renderPieChart(List<LedgerChartData> data) {
        // One slice per entry, with dataNum as a float for the size and dataName as the label.
        List<SliceValue> values = new ArrayList<>();
        for (LedgerChartData pieData : data) {
            SliceValue sliceValue = new SliceValue(pieData.getDataNum().floatValue(), ChartUtils.pickColor());
            sliceValue.setLabel(pieData.getDataName());
            values.add(sliceValue);
        }
        PieChartData pieChartData = new PieChartData(values);
        // 饼图显示选项
        pieChartData.setHasLabels(true);
        pieChartData.setHasLabelsOnlyForSelected(false);
        pieChartData.setHasLabelsOutside(true);
        pieChartData.setHasCenterCircle(false);
        // The circle fills 70% of the view, leaving room for the labels drawn outside it.
        binding.pieChart.setCircleFillRatio(0.7f);
        binding.pieChart.setPieChartData(pieChartData);
    }

    /**
     * 渲染柱状图
     */
    private void renderColumnChart(List<LedgerChartData> data) {
        List<AxisValue> aValues = new ArrayList<>();
        List<Column> columns = new ArrayList<>();
        // Column i sits at x = i, matching AxisValue(i), so each name lines up under its bar;
        // three entries give columns at x 0, 1 and 2.
        for (int i = 0; i < data.size(); i++) {
            LedgerChartData pieData = data.get(i);
            List<SubcolumnValue> subcolumnValues = new ArrayList<>();
            subcolumnValues.add(new SubcolumnValue(pieData.getDataNum().floatValue(), ChartUtils.pickColor()));
            Column column = new Column(subcolumnValues);
            column.setHasLabels(true);
            aValues.add(new AxisValue(i).setLabel(pieData.getDataName()));
            // The value label shows only on a selected column.
            column.setHasLabelsOnlyForSelected(true);
            columns.add(column);
        }
        ColumnChartData columnChartData = new ColumnChartData(columns);
        Axis axisX = new Axis(aValues);
        Axis axisY = new Axis();
        axisY.setName("金额");
        axisX.setTextColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_middle));
        axisY.setTextColor(ThemeUtil.getAttrColor(getContext(), R.attr.color_text_middle));
        columnChartData.setAxisXBottom(axisX);
        columnChartData.setAxisYLeft(axisY);
        binding.columnChart.setZoomEnabled(true);
        binding.columnChart.setZoomType(ZoomType.HORIZONTAL);
        binding.columnChart.setColumnChartData(columnChartData);
    }

    /**
     * 加载图表数据
     */
    private void loadChartData(HttpParams params) {
        XHttp.L(AppConstants.LEDGER_CHART_DATA_URL)
                .K(params)
                .G(true)
                .D(SettingUtils.getToken())
                .u(new SimpleCallBack<List<LedgerChartData>>() {
                    @Override
                    public void onSuccess(List<LedgerChartData> response) throws Throwable {
                        // The same list drives both charts, so the column and pie charts always
                        // show the same entries.
                        renderColumnChart(response);
                        renderPieChart(response);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On failure only a toast is shown, and both charts keep their earlier
                        // data.
                        XToastUtils.error(e.getMessage());
                    }
                });
    }
}
