// A stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting), written for this build.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
