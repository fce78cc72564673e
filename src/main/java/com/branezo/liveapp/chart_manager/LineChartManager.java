/*
 * Sets up an MPAndroidChart line chart as a bare filled-area display, with axes, legend,
 * description and touch all off, and loads two series into it. The constructor configures the
 * chart and keeps the left y axis and the x axis, which the range setters and setData use. The
 * first setData call builds two filled data sets in a fixed order: the open series at index 0 and
 * the close series at index 1. Later calls find those sets by index and only swap their values.
 * The colours and the openBuy choice from the first call therefore stay in force.
 */
package com.branezo.liveapp.chart_manager;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;

public class LineChartManager {

    public LineChart lineChart;
    public XAxis mXAxis;
    public YAxis mLeftYAxis;

    public LineChartManager(LineChart lineChart) {
        this.lineChart = lineChart;
        initLineChart();
    }

    private void initLineChart() {
        lineChart.setEnabled(false);
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);
        lineChart.setHighlightPerDragEnabled(false);
        //不可以滑动
        lineChart.setDragEnabled(false);
        //不可点击
        lineChart.setTouchEnabled(false);
        // This text is drawn while the chart has no data set.
        lineChart.setNoDataText("没有数据");
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);

        // 不显示右侧Y轴
        YAxis rightYAxis = lineChart.getAxisRight();
        rightYAxis.setEnabled(false);
        rightYAxis.setDrawLabels(false);

        // 不显示图例（这里是指整个图表左下角的 注释对象及对应的说明 的集合 对象）
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);

        // 设置左侧Y轴
        mLeftYAxis = lineChart.getAxisLeft();

        mLeftYAxis.setDrawLabels(false);
        mLeftYAxis.setDrawZeroLine(false);//设置零线
        mLeftYAxis.setAxisLineWidth(0);//设置数轴线宽度
        mLeftYAxis.setEnabled(false);

        // 设置X轴文本显示位置为底部
        mXAxis = lineChart.getXAxis();

        mXAxis.setEnabled(false);
        // The x axis starts at 0; setXAxisMax supplies its end.
        mXAxis.setAxisMinimum(0f);
        mXAxis.setDrawAxisLine(false);
        mXAxis.setDrawGridLines(false);//垂直网格线
        mXAxis.setDrawLabels(false);
        mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        mXAxis.setGranularity(1f);
        mXAxis.setAvoidFirstLastClipping(true);//图表将避免第一个和最后一个标签条目被切掉
    }

    /**
     * The first argument becomes the maximum and the second the minimum, e.g. (100, 20) shows
     * values from 20 up to 100.
     */
    public void setLeftYAxisRange(int yAxis, int delatValue) {
        if (mLeftYAxis != null) {
            mLeftYAxis.setAxisMaximum(yAxis);
            mLeftYAxis.setAxisMinimum(delatValue);
        }
    }

    public void setXAxisMax(float Max) {
        // Only the right end changes; the left end stays at 0 from initLineChart.
        mXAxis.setAxisMaximum(Max);
    }

    public void setData(boolean openBuy, ArrayList<Entry> openBuyLineData, ArrayList<Entry> closeBuyLineData, int openBuyColor, int closeBuy) {

        //是否显示本方趋势是否多方走势
        mXAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                if (index >= 0 && index < openBuyLineData.size()) {
                    return openBuyLineData.get(index).getData() + "";
                }
                return "";
            }
        });

        // With data already present, the first two sets are reused and only their entries are
        // replaced. Both the data and the chart are then told to recompute their bounds. This path
        // expects two LineDataSet objects at indexes 0 and 1, which the else branch creates.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            LineDataSet openBuyLineDataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            LineDataSet closeBuyDataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(1);
            openBuyLineDataSet.setValues(openBuyLineData);
            closeBuyDataSet.setValues(closeBuyLineData);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet openBuyLineDataSet = new LineDataSet(openBuyLineData, "");
            // When openBuy is false the line is transparent but the fill still uses openBuyColor,
            // so only the filled area shows.
            if (openBuy) {
                openBuyLineDataSet.setColor(openBuyColor);
            } else {
                openBuyLineDataSet.setColor(Color.TRANSPARENT);
            }
            openBuyLineDataSet.setDrawCircleHole(false);
            openBuyLineDataSet.setLineWidth(1f);// 设置线宽
            openBuyLineDataSet.setDrawCircles(false);
            openBuyLineDataSet.setMode(LineDataSet.Mode.LINEAR);
            openBuyLineDataSet.setDrawValues(false);

            openBuyLineDataSet.setFillColor(openBuyColor);
            // Alpha 255 makes the fill fully opaque, so the overlapping area of the later set
            // hides the earlier one.
            openBuyLineDataSet.setFillAlpha(255);
            openBuyLineDataSet.setDrawFilled(true);

            LineDataSet closeBuyDataSet = new LineDataSet(closeBuyLineData, "");
            if (openBuy) {
                closeBuyDataSet.setColor(closeBuy);
            } else {
                closeBuyDataSet.setColor(Color.TRANSPARENT);
            }
            closeBuyDataSet.setDrawCircleHole(false);
            closeBuyDataSet.setLineWidth(1f);// 设置线宽
            closeBuyDataSet.setDrawCircles(false);
            closeBuyDataSet.setMode(LineDataSet.Mode.LINEAR);
            closeBuyDataSet.setDrawValues(false);

            closeBuyDataSet.setFillColor(closeBuy);
            closeBuyDataSet.setFillAlpha(255);
            closeBuyDataSet.setDrawFilled(true);


            // create a data object with the datasets
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            // The order matters for two reasons. The update branch reads the sets back at indexes
            // 0 and 1, and sets are drawn in list order, so the close area is painted over the
            // open area.
            dataSets.add(openBuyLineDataSet);
            dataSets.add(closeBuyDataSet);

            LineData data = new LineData(dataSets);
            data.setDrawValues(false);

            // set data
            lineChart.setData(data);
        }
    }
}
