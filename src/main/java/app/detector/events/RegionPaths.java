package app.detector.events;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

/**
 * Helpers for a read region's outline, a list of PointF corners in preview coordinates.
 */
public final class RegionPaths {

    private RegionPaths() {
    }

    /**
     * Rotates the outline's points in place by the given degrees around the outline's centre, so
     * an outline reported in sensor orientation lines up with the display.
     */
    public static void adjustPoints(int degrees, List<?> points) {
        if (points.isEmpty() || degrees % 360 == 0) {
            return;
        }
        float sumX = 0f;
        float sumY = 0f;
        for (Object point : points) {
            sumX += ((PointF) point).x;
            sumY += ((PointF) point).y;
        }
        Matrix rotation = new Matrix();
        rotation.setRotate(degrees, sumX / points.size(), sumY / points.size());
        float[] xy = new float[2];
        for (Object point : points) {
            PointF p = (PointF) point;
            xy[0] = p.x;
            xy[1] = p.y;
            rotation.mapPoints(xy);
            p.set(xy[0], xy[1]);
        }
    }

    /** A closed path through the outline's points in order. */
    public static Path toPath(List<?> points) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            PointF p = (PointF) points.get(i);
            if (i == 0) {
                path.moveTo(p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        path.close();
        return path;
    }
}
