/*
 * Holds a list of detection results, each pairing barcode data with the polygon around it. A
 * Polygon computes its integer centroid once at construction. It tests whether a point is inside
 * by checking that the point lies on the same side of every edge.
 */
package app.reader;

import android.graphics.Point;

import barcode.gs1.BarcodeData;

import java.util.ArrayList;
import java.util.List;

public final class RegionTracker {
    public final ArrayList<DetectionResult> regions = new ArrayList<>();

    public static final class Polygon {
        public final List<Point> points;
        public final Point centroid;

        public Polygon(List<Point> points) {
            int totalX = 0;
            int totalY = 0;
            int count = points.size();
            for(int i = 0; i < count; ++i) {
                totalX += points.get(i).x;
                totalY += points.get(i).y;
            }
            // Integer division truncates: corners (0,0),(3,0),(3,3),(0,3) sum to 6 and 6, giving
            // centroid (1,1); an empty list divides by zero.
            int centroidX = totalX / count;
            int centroidY = totalY / count;
            this.centroid = new Point(centroidX, centroidY);
            this.points = points;
        }

        public final boolean contains(Point p) {
            for (int i = 0; i < points.size(); i++) {
                Point p1 = points.get(i);
                // The last vertex wraps to index 0, closing the polygon.
                Point p2 = points.get(i == points.size() - 1 ? 0 : i + 1);
                // A negative cross product puts p on the clockwise side of edge p1 -> p2, outside the polygon
                int cross = (p2.x - p1.x) * (p.y - p1.y) - (p2.y - p1.y) * (p.x - p1.x);
                // Holds only for convex polygons whose inside points give non-negative cross
                // products; the square above, in that order, accepts (1,1), and points on an edge
                // give zero and count as inside.
                if (cross < 0) {
                    return false;
                }
            }
            return true;
        }
    }

    public static final class DetectionResult {
        public final BarcodeData detection;
        public final Polygon polygon;

        public DetectionResult(BarcodeData detection, Polygon polygon) {
            this.detection = detection;
            this.polygon = polygon;
        }
    }
}
