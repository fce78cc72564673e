// Stand-in for the MPAndroidChart library (not served by any registry here): only the members this app calls.
package com.github.mikephil.charting.components;

/** The chart's description; this app only switches it off. */
public class Description extends ComponentBase {
}
