// Stand-in for the MPAndroidChart library (not served by any registry here): only the members this app calls.
package com.github.mikephil.charting.data;

import java.util.Arrays;

/** The bar sets of a BarChart and the width of one bar (in x units). */
public class BarData extends ChartData<DataSet<BarEntry>> {
    private float mBarWidth = 0.85f;

    @SafeVarargs
    public BarData(DataSet<BarEntry>... dataSets) {
        super(Arrays.asList(dataSets));
    }

    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    /** Width one group of bars (one from each set) takes, spaces included. */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return getDataSetCount() * (mBarWidth + barSpace) + groupSpace;
    }
}
