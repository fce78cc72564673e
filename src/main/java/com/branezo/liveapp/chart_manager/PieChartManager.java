/*
 * Configures an MPAndroidChart pie chart and loads slice data into it. The constructor picks one
 * of two fixed styles by type. Type 1 gives a thin ring with center text allowed; any other value
 * gives a thicker ring with no center text and no entry labels. setData draws slices with
 * percent-formatted values placed outside them, each value coloured like its slice. setData2 draws
 * coloured slices without values. Each loader builds a new data set and replaces whatever data the
 * chart held.
 */
package com.branezo.liveapp.chart_manager;

import android.graphics.Color;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;

public class PieChartManager {

    public PieChart pieChart;

    public PieChartManager(PieChart pieChart,int type) {
        this.pieChart = pieChart;
        // Only 1 selects the first style; 0, 2 or any other value falls to initPieChart2.
        if(type == 1){
            initPieChart();
        }else{
            initPieChart2();
        }

    }

    /**
     * 注意：MPAndroidChart中所有的Data子类都是父类的定制版，支持所有
     * 父类的方法，还增添了自己的方法，所以凡是addxxx这种方法都是往集合中增加数据，然后
     * 调用notifyDatasetChanged()就可以实时更新UI了
     * 对于没有显示集合的类，有些getter方法是获取不了的，这是正常的
     */

    /**
     * 饼状图初始化配置
     */

    private void initPieChart() {
        /***PieChart图表基本设置***/
        //不使用百分比显示
        pieChart.setUsePercentValues(false);
        // 隐藏图表的描述Description
        Description description = pieChart.getDescription();
        description.setEnabled(false);

        /***PieChart图表轮廓大小设置***/
        //是否显示图表内部圆圈
        pieChart.setDrawHoleEnabled(true);
        //中间内容的填充色
        pieChart.setHoleColor(Color.WHITE);
        // The hole radius is a percent of the pie radius, so 80 leaves a ring a fifth of the
        // radius thick.
        pieChart.setHoleRadius(80);
        // 设置PieChart图表内部圆圈和外部圆圈之间的颜色及透明度,默认就是半透明白色128
        pieChart.setTransparentCircleColor(Color.WHITE);
        // Alpha 0 hides the translucent circle around the hole even though its colour is set.
        pieChart.setTransparentCircleAlpha(0);

        /***PieChart图表中心文字设置***/
        //是否绘制中心圈文字,setCenterText()可以设置中心圈文字
        pieChart.setDrawCenterText(true);
        //是否可以旋转
        pieChart.setRotationEnabled(false);
        pieChart.setRotationAngle(90);
        // 设置中心圈文字颜色
        pieChart.setCenterTextColor(Color.parseColor("#A0A7B6"));
        pieChart.setCenterTextSize(12);

        /***PieChart图表设置点击后，位置的移动***/
        //是否可以点击
        pieChart.setHighlightPerTapEnabled(false);
        //设置背景颜色 white
        pieChart.setBackgroundColor(Color.WHITE);
        Legend mLegend = pieChart.getLegend();
        mLegend.setEnabled(false);
    }

    private void initPieChart2() {
        /***PieChart图表基本设置***/
        //不使用百分比显示
        pieChart.setUsePercentValues(false);
        // 隐藏图表的描述Description
        Description description = pieChart.getDescription();
        description.setEnabled(false);

        /***PieChart图表轮廓大小设置***/
        //是否显示图表内部圆圈
        pieChart.setDrawHoleEnabled(true);
        //中间内容的填充色
        pieChart.setHoleColor(Color.WHITE);
        // A radius of 60 percent leaves a ring two fifths of the radius thick, wider than the
        // first style.
        pieChart.setHoleRadius(60);
        // 设置PieChart图表内部圆圈和外部圆圈之间的颜色及透明度,默认就是半透明白色128
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(0);

        /***PieChart图表中心文字设置***/
        //是否绘制中心圈文字,setCenterText()可以设置中心圈文字
        pieChart.setDrawCenterText(false);
        /***PieChart图表设置点击后，位置的移动***/
        // 设置初始旋转角度
        pieChart.setRotationAngle(90);
        // 是否可以旋转
        pieChart.setRotationEnabled(false);
        // 是否可以点击
        pieChart.setHighlightPerTapEnabled(false);
        //设置背景颜色 white
        pieChart.setBackgroundColor(Color.WHITE);
        Legend mLegend = pieChart.getLegend();
        mLegend.setEnabled(false);
        /***直接显示百分比和文字***/
        pieChart.setDrawEntryLabels(false);
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTextSize(15f);
    }

    /**
     * 把数据设置到饼状图中去
     */
    public void setData(ArrayList<PieEntry> pieEntries, ArrayList<Integer> colorList) {
        PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
        // A slice space of 0 makes adjacent slices touch.
        pieDataSet.setSliceSpace(0); //设置个饼状图之间的距离

        // 设置选中效果
        pieDataSet.setSelectionShift(5f);
        pieDataSet.setColors(colorList);

        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        //设置数轴线
        pieDataSet.setValueLineColor(Color.TRANSPARENT);
        pieDataSet.setValueLinePart1Length((float) 0.1);
        pieDataSet.setValueLinePart2Length((float) 0.2);
        // This replaces the shift of 5 set above. Tapping is disabled, so the shift only shows for
        // highlights set from code.
        pieDataSet.setSelectionShift(10f);
        PieData pieData = new PieData(pieDataSet);
        // setUsePercentValues is false, so the raw y values are formatted, e.g. an entry of 25
        // shows as "25.0 %".
        pieData.setValueFormatter(new PercentFormatter());// 格式化PieChar图表数字以百分比形式展示
        pieData.setValueTextSize(11f);
        // Value text colours cycle through the same list as the slice colours, so each value
        // matches its slice.
        pieData.setValueTextColors(colorList);
        pieData.setDrawValues(true);
        //设置选中监听器
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(
                final Entry e,
                final Highlight h
            ) {
                pieChart.invalidate();
            }

            @Override
            public void onNothingSelected() {
            }
        });
        pieChart.setData(pieData);//设置图表数据
        // Passing null clears any highlight left over from earlier data before the redraw.
        pieChart.highlightValues(null);//设置所有图标都不被选中
        pieChart.invalidate();//刷新图表

    }

    public void setData2(ArrayList<PieEntry> pieEntries, ArrayList<Integer> colorList) {
        PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
        pieDataSet.setColors(colorList);

        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieDataSet.setSelectionShift(10f);
        PieData pieData = new PieData(pieDataSet);
        // Values are not drawn, so the outside position and selection shift above only matter if
        // values or highlights are turned on.
        pieData.setDrawValues(false);
        pieChart.setData(pieData);//设置图表数据
        pieChart.invalidate();//刷新图表

    }

}
