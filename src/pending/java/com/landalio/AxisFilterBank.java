/*
 * Feeds each three-axis sensor reading into one filter per axis: onSensorChanged passes the
 * event's values to processValues, which sends x, y and z in that order to feedAxis. Finite
 * readings go to their AxisFilter as absolute values together with windowSize, while NaN and
 * infinite readings are dropped. Filter creation, processing and the getters share the instance
 * lock.
 */
package com.landalio;

import android.hardware.SensorEvent;

public class AxisFilterBank {

    public final AxisFilter[] axisFilters = new AxisFilter[3];
    private static final int INDEX_Z = 2;
    private static final int INDEX_Y = 1;
    private static final int INDEX_X = 0;

    private static final int AXIS_COUNT = 3;


	public long windowSize;

    public AxisFilterBank(long windowSize){
    	initFilters();
    	this.windowSize = windowSize;
    }

    public synchronized AxisFilter getXFilter() {
        try {
            return axisFilters[INDEX_X];
        } finally {
        }
    }

    public synchronized void initFilters() {
        axisFilters[INDEX_X] = new AxisFilter();
        axisFilters[INDEX_Y] = new AxisFilter();
        axisFilters[INDEX_Z] = new AxisFilter();
    }

    /**
     * values needs at least three entries, or a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    synchronized public void processValues(float[] values) {
        float x = values[INDEX_X];
        feedAxis(x, axisFilters[INDEX_X]);
        float y = values[INDEX_Y];
        feedAxis(y, axisFilters[INDEX_Y]);
        float z = values[INDEX_Z];
        feedAxis(z, axisFilters[INDEX_Z]);
    }

    public void feedAxis(float value, AxisFilter axisFilter) {
        if (!Float.isNaN(value) && !Float.isInfinite(value)) {
        	// The sign is dropped, so -2.5 and 2.5 feed the same sample.
        	axisFilter.addSample(Math.abs(value),windowSize);
        }
    }




    public void onSensorChanged(SensorEvent event) {

        processValues(event.values);
    }

    public synchronized AxisFilter getYFilter() {
        return axisFilters[INDEX_Y];
    }

    public synchronized AxisFilter getZFilter() {
        return axisFilters[INDEX_Z];
    }
}
