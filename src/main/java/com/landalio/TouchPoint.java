/*
 * Turns Android MotionEvent data for one pointer into immutable touch samples and writes them as
 * compact JSON arrays. samplesFrom collects the event's batched historical samples in time order,
 * followed by the current one, and fromMotionEvent wraps that list in a TouchGesture.
 * toJsonLimited caps the list, and each point writes itself through toJson. interpolate builds
 * synthetic samples between two real ones, and hasMoved compares a stored point against a new
 * event.
 */
package com.landalio;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class TouchPoint {

    /**
     * Appended as a trailing marker value on the last point when toJsonLimited truncates a list.
     */
    private static final int MAX_SAMPLES = 100;
    /**
     * Digits kept after the decimal point by roundTo2.
     */
    private static final int DECIMAL_PLACES = 2;
    public final int pointerId;
    public final long eventTime;
    public final float pressure;
    public final float size;
    public final float touchMajor;
    public final float touchMinor;
    public final float x;
    public final float y;

    /**
     * Points built this way carry pointerId -1, which samplesFrom uses for historical samples and
     * interpolate uses for every result.
     */
    public TouchPoint(float pressure, float size, float touchMajor, float touchMinor, float x, float y, long eventTime) {
        this(-1, pressure, size, touchMajor, touchMinor, x, y, eventTime);
    }

    public TouchPoint(int pointerId, float pressure, float size, float touchMajor, float touchMinor, float x, float y, long eventTime) {
        this.pointerId = pointerId;
        this.pressure = pressure;
        this.size = size;
        this.touchMajor = touchMajor;
        this.touchMinor = touchMinor;
        this.x = x;
        this.y = y;
        this.eventTime = eventTime;
    }

    // Linearly interpolates every value between two points at the given time.
    public static TouchPoint interpolate(TouchPoint start, TouchPoint end, long eventTime) {
        // Each field moves by the same time fraction: with start at time 100 and x 10, and end at
        // time 200 and x 30, time 150 gives 10 + 20 * 50 / 100 = 20. Equal start and end times
        // divide by zero in float, giving NaN or infinity.
        return new TouchPoint(
                start.pressure + (end.pressure - start.pressure) * (eventTime - start.eventTime) / (float) (end.eventTime - start.eventTime),
                start.size + (end.size - start.size) * (eventTime - start.eventTime) / (float) (end.eventTime - start.eventTime),
                start.touchMajor + (end.touchMajor - start.touchMajor) * (eventTime - start.eventTime) / (float) (end.eventTime - start.eventTime),
                start.touchMinor + (end.touchMinor - start.touchMinor) * (eventTime - start.eventTime) / (float) (end.eventTime - start.eventTime),
                start.x + (end.x - start.x) * (eventTime - start.eventTime) / (float) (end.eventTime - start.eventTime),
                start.y + (end.y - start.y) * (eventTime - start.eventTime) / (float) (end.eventTime - start.eventTime),
                eventTime
        );
    }

    private static JSONArray toJsonArray(List<TouchPoint> points) {
        JSONArray jsonArray = new JSONArray();
        for (TouchPoint point : points) {
            jsonArray.put(point.toJson());
        }
        return jsonArray;
    }

    public static List<TouchPoint> samplesFrom(MotionEvent event, int pointerIndex) {
        List<TouchPoint> points = new ArrayList<>();
        // History entries come before the current sample, so the list runs oldest first and always
        // holds at least one point.
        for (int h = 0; h < event.getHistorySize(); h++) {
            points.add(new TouchPoint(
                    event.getHistoricalPressure(pointerIndex, h),
                    event.getHistoricalSize(pointerIndex, h),
                    event.getHistoricalTouchMajor(pointerIndex, h),
                    event.getHistoricalTouchMinor(pointerIndex, h),
                    event.getHistoricalX(pointerIndex, h),
                    event.getHistoricalY(pointerIndex, h),
                    event.getHistoricalEventTime(h)
            ));
        }
        points.add(new TouchPoint(
                event.getPointerId(pointerIndex),
                event.getPressure(pointerIndex),
                event.getSize(pointerIndex),
                event.getTouchMajor(pointerIndex),
                event.getTouchMinor(pointerIndex),
                event.getX(pointerIndex),
                event.getY(pointerIndex),
                event.getEventTime()
        ));

        return points;
    }

    /**
     * Scales by 100, rounds to the nearest long, then scales back, so 3.14159 becomes 314 and then
     * 3.14.
     */
    private double roundTo2(float value) {
        long rounded = Math.round(Math.pow(10, DECIMAL_PLACES) * value);
        return rounded / Math.pow(10, DECIMAL_PLACES);
    }

    public static TouchGesture fromMotionEvent(MotionEvent motionEvent, int pointerIndex, boolean isBsdkTouch) {
        TouchGesture touchGesture = new TouchGesture(isBsdkTouch);
        touchGesture.events = samplesFrom(motionEvent, pointerIndex);
        return touchGesture;
    }

    /**
     * Past maxSample it keeps the first maxSample points and then appends the final point, so a
     * 150-point list with limit 50 yields 51 arrays.
     */
    public static JSONArray toJsonLimited(List<TouchPoint> events, int maxSample) {
        if (events.size() > maxSample) {
            JSONArray jsonArray = toJsonArray(events.subList(0, maxSample));
            JSONArray lastEvent = events.get(events.size() - 1).toJson();
            lastEvent.put(MAX_SAMPLES);
            jsonArray.put(lastEvent);
            return jsonArray;
        } else {
            return toJsonArray(events);
        }
    }

    /**
     * Field order is time, x, y, pressure, touchMajor, touchMinor, size; pointerId is not written.
     */
    public JSONArray toJson() {
        try {
            return new JSONArray()
                    .put(eventTime)
                    .put(roundTo2(x))
                    .put(roundTo2(y))
                    .put(roundTo2(pressure))
                    .put(roundTo2(touchMajor))
                    .put(roundTo2(touchMinor))
                    .put(roundTo2(size));
        } catch (JSONException ignore) {
            // org.json rejects NaN and infinite doubles with JSONException, so such a point
            // becomes a null entry in the caller's array.
            return null;
        }
    }

    /**
     * Uses exact float comparison, so any change in either coordinate counts as movement.
     */
    public boolean hasMoved(MotionEvent event, int pointerIndex) {
        float newX = event.getX(pointerIndex);
        float newY = event.getY(pointerIndex);
        return (x != newX) || (y != newY);
    }

    public static class TouchGesture {
        private List<TouchPoint> events;
        private boolean bsdkTouch;

        public TouchGesture(boolean isBsdkTouch) {
            bsdkTouch = isBsdkTouch;
        }

        public List<TouchPoint> getEvents() {
            return events;
        }

        public boolean isBsdkTouch() {
            return bsdkTouch;
        }
    }
}
