// Stand-in for the MPAndroidChart library (not served by any registry here): only the members this app calls.
package com.github.mikephil.charting.interfaces.datasets;

/** A set a LineChart draws (LineDataSet). */
public interface ILineDataSet {
    int getEntryCount();

    String getLabel();
}
