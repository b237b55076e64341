/*
 * Draws stored paths mapped from camera-frame coordinates onto the view, filling and then stroking
 * each one with colors from a display style. updateLocation records the location bounds, frame
 * size and rotations and resets the matrix. The next drawLocation sees the identity matrix,
 * rebuilds it from those values and the canvas size, and reuses it until the next update. Both
 * drawLocation and onDraw catch exceptions and only log them.
 */
package com.talbemex.dis.internal.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import com.talbemex.detector.DMSDetectorView;

import java.util.ArrayList;
import java.util.List;

public class LocationOverlayView extends View {

    public int displayRotation = 0;
    public final Paint strokePaint = new Paint();
    public final Paint fillPaint = new Paint();
    public final ArrayList<Path> paths = new ArrayList<>();
    public final ArrayList<List<Point>> markers = new ArrayList<>();
    public final ArrayList<Point> highlights = new ArrayList<>();
    public final Matrix matrix = new Matrix();

    public RectF bounds;
    public Point frameSize;
    public int relativeRotation;
    public int frameRotation;

    public LocationOverlayView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        setWillNotDraw(false);
        setDisplayConfiguration(DMSDetectorView.DisplayStyle.DEFAULT);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getRotation returns a quarter-turn index from 0 to 3, so multiplying by 90 gives
        // degrees.
        displayRotation = windowManager.getDefaultDisplay().getRotation() * 90;
    }

    public final void drawLocation(Canvas canvas) {
        if (paths == null) {
            return;
        }

        try {
            Matrix matrix = this.matrix;
            // An identity matrix means it was reset and must be rebuilt; while bounds is null, the
            // paths are drawn without any mapping.
            if (matrix.isIdentity() && bounds != null) {
                final boolean rectHorizontal =
                        frameRotation == 90 || frameRotation == 270;
                final boolean displayHorizontal =
                        displayRotation == 90 || displayRotation == 270;
                final int w = canvas.getWidth();
                final int h = canvas.getHeight();

                // Frame axes are swapped when frame and display orientations differ; a 1280x720
                // frame at rotation 90 on a display at 0 gives frameWidth 720 and frameHeight
                // 1280.
                final float frameWidth = rectHorizontal == displayHorizontal ? frameSize.x : frameSize.y;
                final float frameHeight = rectHorizontal == displayHorizontal ? frameSize.y : frameSize.x;
                final float locWidth = frameWidth * bounds.width();
                final float locHeight = frameHeight * bounds.height();
                // Shifts by half the margin around a bounds-sized window and scales that window to
                // the canvas; frameWidth 720 with bounds width 0.5 gives locWidth 360, a shift of
                // -180, and a scale of 3 on a 1080 px canvas. Only the size of bounds is used, not
                // its position.
                matrix.setTranslate(
                        -(frameWidth - locWidth) / 2,
                        -(frameHeight - locHeight) / 2);
                matrix.postScale(w / locWidth, h / locHeight);
            }
            for (Path path : paths) {
                // Transforming into a new Path keeps the stored paths in frame coordinates for
                // later redraws.
                Path transformed = new Path();
                path.transform(matrix, transformed);

                // The fill goes first so the stroke outline stays visible on top.
                canvas.drawPath(transformed, fillPaint);
                canvas.drawPath(transformed, strokePaint);
            }
        } catch (Exception ex) {
            Log.i("LocationView", "drawBcLocation", ex);
        }
    }

    public final void updateLocation(RectF bounds, Point frameSize, int frameRotation) {
        matrix.reset();
        this.bounds = bounds;
        this.frameSize = frameSize;
        this.frameRotation = frameRotation;
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        displayRotation = windowManager.getDefaultDisplay().getRotation() * 90;
        // Adding 360 keeps the result non-negative; a frame at 90 on a display at 270 gives (90 -
        // 270 + 360) % 360 = 180.
        relativeRotation = (this.frameRotation - displayRotation + 360) % 360;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            if (paths != null) {
                drawLocation(canvas);
            }
            super.onDraw(canvas);
        } catch (Exception ex) {
            Log.i("LocationView", "onDraw", ex);
        }
    }

    public void setDisplayConfiguration(DMSDetectorView.DisplayStyle style) {
        strokePaint.setColor(style.strokeColor);
        // The style's stroke width is in dp and is converted to pixels for the paint.
        float strokeWorth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                style.strokeWidth,
                getContext().getResources().getDisplayMetrics());
        strokePaint.setStrokeWidth(strokeWorth);
        fillPaint.setColor(style.fillColor);
    }

}
