// Stand-in for MPAndroidChart's Highlight (no registry here serves MPAndroidChart): the data point
// that a tap selected.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;
    private final float y;

    public Highlight(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
