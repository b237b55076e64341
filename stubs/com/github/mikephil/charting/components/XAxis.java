// Stand-in for MPAndroidChart's XAxis (no registry here serves MPAndroidChart): the bottom axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
