// A stand-in for MPAndroidChart's Legend (com.github.mikephil.charting), written for this build: the chart's key, which this stand-in never draws.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
