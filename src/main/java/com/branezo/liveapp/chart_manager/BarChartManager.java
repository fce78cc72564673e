/*
 * Configures an MPAndroidChart bar chart as a fixed, non-interactive display and loads grouped bar
 * data into it. The constructor applies all styling once and caches the axes. setData then uses
 * the cached x axis to label each group from its entry's data object, size the axis to fit the
 * groups, group the bars and redraw. setData depends on the cached xAxis set up by the
 * constructor, and both overloads run the same steps.
 */
package com.branezo.liveapp.chart_manager;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.vise.log.ViseLog;

import java.util.ArrayList;

public class BarChartManager {

    public BarChart mBarChart;
    public Legend legend;
    public XAxis xAxis;
    public YAxis leftAxis;
    public YAxis rightAxis;

    public BarChartManager(BarChart barChart) {
        this.mBarChart = barChart;
        initBarChart();
    }

    /**
     * 初始化BarChart图表
     */
    private void initBarChart() {
        /***图表设置***/
        //取消高亮
        mBarChart.setHighlightFullBarEnabled(false);
        // With touch off, no gesture reaches the chart; the drag, scale and zoom flags below keep
        // it fixed if touch is turned back on.
        mBarChart.setTouchEnabled(false);
        // 设置是否可以拖拽
        mBarChart.setDragEnabled(false);
        // 设置是否可以缩放x轴
        mBarChart.setScaleXEnabled(false);
        //设置是否可以缩放y轴
        mBarChart.setScaleYEnabled(false);
        // 设置是否可以收缩
        mBarChart.setPinchZoom(false);
        // 不显示描述图表（）
        Description description = mBarChart.getDescription();
        description.setEnabled(false);

        //不绘制阴影
        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawValueAboveBar(true);
        //不绘制表格背景
        mBarChart.setDrawGridBackground(false);
        //禁止双击放大
        mBarChart.setDoubleTapToZoomEnabled(false);
        //禁止高亮
        mBarChart.setHighlightPerDragEnabled(false);

        /***XY轴的设置***/
        // 获取左右侧的Y轴
        leftAxis = mBarChart.getAxisLeft();
        rightAxis = mBarChart.getAxisRight();

        // 获取底部的X轴
        xAxis = mBarChart.getXAxis();
        //设置成在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //不画X轴线
        xAxis.setAxisLineColor(Color.TRANSPARENT);
        // 隐藏x轴垂直网格的虚线
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps x labels on whole steps, so each label value truncates to one group
        // index.
        xAxis.setGranularity(1f);
        // 只设置3个标签的显示
        xAxis.setLabelCount(3);

        leftAxis.setTypeface(Typeface.DEFAULT);
        // Rounds axis values to integers, e.g. 12.6 shows as "13". The left axis is disabled
        // further down, so this only shows if it is re-enabled.
        leftAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "" + Math.round(value);
            }
        });
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // resetAxisMinimum undoes the fixed 0 just set, so the axis minimum is computed from the
        // data again.
        leftAxis.setAxisMinimum(0f);
        leftAxis.resetAxisMinimum();
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setEnabled(false);

        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(false);


        // 获取图表的图例
        Legend legend = mBarChart.getLegend();
        // The legend is off, so the position and form settings below only apply if it is enabled
        // again.
        legend.setEnabled(false);
        //改变位置
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //是否绘制在图表里面
        legend.setDrawInside(false);
        //字体方形，大小
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(9f);
        legend.setTextSize(11f);
        legend.setXEntrySpace(4f);
    }

    public void setData(BarData barData, ArrayList<BarEntry> yValues) {
        // 重新设置底部的标签显示
        xAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The label value is truncated to an index into yValues, and that entry's data
                // object gives the text. Indexes outside the list get an empty label.
                int index = (int) value;
                if (index >= 0 && index < yValues.size()) {
                    ViseLog.e("Label Data===" + yValues.get(index).getData());
                    return yValues.get(index).getData().toString();
                }
                return "";
            }
        });
        // 为图表设置数据
        mBarChart.setData(barData);
        // The bar width must be set before getGroupWidth below, because the group width is built
        // from it.
        barData.setBarWidth(0.35f);
        xAxis.setAxisMinimum(0); //获取绘制图的最小值，从x轴的0开始主体
        // The group width is the number of data sets times (bar width + bar space), plus the group
        // space. With two sets: 2 × (0.35 + 0) + 0.3 = 1.0, so five groups give an axis from 0 to
        // 5.
        xAxis.setAxisMaximum(0 + mBarChart.getBarData().getGroupWidth(0.3f, 0f) * yValues.size());   //获取绘制图的最大值
        //获取X轴居中显示XY刻度值
        xAxis.setCenterAxisLabels(true);
        // Moves the entries into groups starting at x = 0, with space 0.3 between groups and none
        // between bars. The library throws if the data holds fewer than two data sets.
        mBarChart.groupBars(0, 0.3f, 0f);    //使分组的条形图水平和垂直的间隔均匀
        // 刷新图表
        mBarChart.invalidate();
    }

    public void setData(BarData barData, ArrayList<BarEntry> yValues, ArrayList<BarEntry> extraValues) {
        // 重新设置底部的标签显示
        xAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                if (index >= 0 && index < yValues.size()) {
                    // Concatenation means a null data object shows as "null" rather than calling
                    // toString on it.
                    return yValues.get(index).getData() + "";
                }
                return "";
            }
        });

        // 为图表设置数据
        mBarChart.setData(barData);
        barData.setBarWidth(0.35f);
        xAxis.setAxisMinimum(0); //获取绘制图的最小值，从x轴的0开始主体
        xAxis.setAxisMaximum(0 + mBarChart.getBarData().getGroupWidth(0.3f, 0f) * yValues.size());   //获取绘制图的最大值
        //获取X轴居中显示XY刻度值
        xAxis.setCenterAxisLabels(true);
        mBarChart.groupBars(0, 0.3f, 0f);
        // 刷新图表
        mBarChart.invalidate();
    }
}
