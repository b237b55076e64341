// Stand-in for MPAndroidChart's LineChart (no registry here serves MPAndroidChart): a plain view
// that draws the data sets as lines over the axes' grid and labels, and a tap shows the marker at
// the nearest data point. Zoom and scale settings are kept but there is no zooming.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private MarkerView marker;
    private boolean drawMarkers = true;
    private boolean touchEnabled = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoomEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private Entry highlighted;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public LineData getData() { return data; }

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    /** Drops the data and any highlight. */
    public void clear() {
        setData(null);
    }

    public void setMarker(MarkerView marker) { this.marker = marker; }
    public void setDrawMarkers(boolean enabled) { drawMarkers = enabled; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public boolean isDoubleTapToZoomEnabled() { return doubleTapToZoomEnabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoomEnabled = enabled; }
    public boolean isScaleXEnabled() { return scaleXEnabled; }
    public void setScaleXEnabled(boolean enabled) { scaleXEnabled = enabled; }
    public boolean isScaleYEnabled() { return scaleYEnabled; }
    public void setScaleYEnabled(boolean enabled) { scaleYEnabled = enabled; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float[] bounds = dataBounds();
        float[] xRange = xAxis.range(bounds[0], bounds[1]);
        float[] yRange = axisLeft.range(bounds[2], bounds[3]);
        float left = getPaddingLeft() + labelWidth(axisLeft, yRange);
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom() - (xAxis.isEnabled() ? xAxis.getTextSize() * 2 : 0);
        if (right <= left || bottom <= top) {
            return;
        }
        drawYAxis(canvas, yRange, left, top, right, bottom);
        drawXAxis(canvas, xRange, left, top, right, bottom);
        if (data == null) {
            return;
        }
        for (LineDataSet set : data.getDataSets()) {
            drawSet(canvas, set, xRange, yRange, left, top, right, bottom);
        }
        if (highlighted != null && marker != null && drawMarkers) {
            float px = toX(highlighted.getX(), xRange, left, right);
            float py = toY(highlighted.getY(), yRange, top, bottom);
            marker.draw(canvas, px, py);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            highlighted = nearestEntry(event.getX());
            if (highlighted != null && marker != null) {
                marker.refreshContent(highlighted, new Highlight(highlighted.getX(), highlighted.getY()));
            }
            invalidate();
        }
        return true;
    }

    private Entry nearestEntry(float touchX) {
        float[] bounds = dataBounds();
        float[] xRange = xAxis.range(bounds[0], bounds[1]);
        float[] yRange = axisLeft.range(bounds[2], bounds[3]);
        float left = getPaddingLeft() + labelWidth(axisLeft, yRange);
        float right = getWidth() - getPaddingRight();
        Entry nearest = null;
        float best = Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry entry : set.getEntries()) {
                float distance = Math.abs(toX(entry.getX(), xRange, left, right) - touchX);
                if (distance < best) {
                    best = distance;
                    nearest = entry;
                }
            }
        }
        return nearest;
    }

    /** The data's minimum and maximum x and y; 0 to 1 without data. */
    private float[] dataBounds() {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        if (data != null) {
            for (LineDataSet set : data.getDataSets()) {
                for (Entry entry : set.getEntries()) {
                    minX = Math.min(minX, entry.getX());
                    maxX = Math.max(maxX, entry.getX());
                    minY = Math.min(minY, entry.getY());
                    maxY = Math.max(maxY, entry.getY());
                }
            }
        }
        if (minX > maxX) {
            return new float[] {0f, 1f, 0f, 1f};
        }
        return new float[] {minX, maxX, minY, maxY};
    }

    private float labelWidth(AxisBase axis, float[] range) {
        if (!axis.isEnabled()) {
            return 0f;
        }
        applyText(axis);
        float widest = 0f;
        for (int i = 0; i < axis.getLabelCount(); i++) {
            widest = Math.max(widest, paint.measureText(axis.label(valueAt(range, i, axis.getLabelCount()))));
        }
        return widest + axis.getTextSize();
    }

    private void drawYAxis(Canvas canvas, float[] range, float left, float top, float right, float bottom) {
        if (!axisLeft.isEnabled()) {
            return;
        }
        int count = axisLeft.getLabelCount();
        for (int i = 0; i < count; i++) {
            float value = valueAt(range, i, count);
            float y = toY(value, range, top, bottom);
            if (axisLeft.isDrawGridLinesEnabled()) {
                applyLine(axisLeft.getGridColor(), axisLeft.getGridLineWidth());
                canvas.drawLine(left, y, right, y, paint);
            }
            applyText(axisLeft);
            canvas.drawText(axisLeft.label(value), getPaddingLeft(), y + axisLeft.getTextSize() / 2, paint);
        }
        if (axisLeft.isDrawAxisLineEnabled()) {
            applyLine(axisLeft.getGridColor(), 1f);
            canvas.drawLine(left, top, left, bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas, float[] range, float left, float top, float right, float bottom) {
        if (!xAxis.isEnabled()) {
            return;
        }
        int count = xAxis.getLabelCount();
        for (int i = 0; i < count; i++) {
            float value = valueAt(range, i, count);
            float x = toX(value, range, left, right);
            if (xAxis.isDrawGridLinesEnabled()) {
                applyLine(xAxis.getGridColor(), xAxis.getGridLineWidth());
                canvas.drawLine(x, top, x, bottom, paint);
            }
            applyText(xAxis);
            String label = xAxis.label(value);
            canvas.drawText(label, x - paint.measureText(label) / 2, bottom + xAxis.getTextSize() * 1.5f, paint);
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            applyLine(xAxis.getTextColor(), 1f);
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
    }

    private void drawSet(Canvas canvas, LineDataSet set, float[] xRange, float[] yRange,
                         float left, float top, float right, float bottom) {
        if (set.getEntries().isEmpty()) {
            return;
        }
        Path line = new Path();
        boolean first = true;
        for (Entry entry : set.getEntries()) {
            float x = toX(entry.getX(), xRange, left, right);
            float y = toY(entry.getY(), yRange, top, bottom);
            if (first) {
                line.moveTo(x, y);
                first = false;
            } else {
                line.lineTo(x, y);
            }
        }
        Drawable fill = set.getFillDrawable();
        if (set.isDrawFilledEnabled() && fill != null) {
            Path area = new Path(line);
            Entry last = set.getEntries().get(set.getEntries().size() - 1);
            area.lineTo(toX(last.getX(), xRange, left, right), bottom);
            area.lineTo(toX(set.getEntries().get(0).getX(), xRange, left, right), bottom);
            area.close();
            int saveId = canvas.save();
            canvas.clipPath(area);
            fill.setBounds((int) left, (int) top, (int) right, (int) bottom);
            fill.draw(canvas);
            canvas.restoreToCount(saveId);
        }
        applyLine(set.getColor(), set.getLineWidth());
        canvas.drawPath(line, paint);
        if (set.isDrawCirclesEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            for (Entry entry : set.getEntries()) {
                canvas.drawCircle(toX(entry.getX(), xRange, left, right), toY(entry.getY(), yRange, top, bottom),
                        set.getLineWidth() * 2, paint);
            }
        }
        if (set.isDrawValuesEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getValueTextColor());
            paint.setTextSize(set.getValueTextSize());
            for (Entry entry : set.getEntries()) {
                canvas.drawText(String.valueOf(entry.getY()), toX(entry.getX(), xRange, left, right),
                        toY(entry.getY(), yRange, top, bottom) - set.getValueTextSize() / 2, paint);
            }
        }
    }

    private static float valueAt(float[] range, int index, int count) {
        return range[0] + (range[1] - range[0]) * index / (count - 1);
    }

    private static float toX(float value, float[] range, float left, float right) {
        return left + (value - range[0]) / (range[1] - range[0]) * (right - left);
    }

    private static float toY(float value, float[] range, float top, float bottom) {
        return bottom - (value - range[0]) / (range[1] - range[0]) * (bottom - top);
    }

    private void applyText(AxisBase axis) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axis.getTextColor());
        paint.setTextSize(axis.getTextSize());
        paint.setTypeface(axis.getTypeface());
    }

    private void applyLine(int color, float width) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
    }
}
