// A stand-in for MPAndroidChart's Description (com.github.mikephil.charting), written for this build: the chart's caption, which this stand-in never draws.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
