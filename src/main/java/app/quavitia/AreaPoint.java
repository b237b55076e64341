/*
 * Point ordered by its area x*y, ascending; equal areas compare as equal.
 */
package app.quavitia;

import android.graphics.Point;

class AreaPoint extends Point implements Comparable<Point> {
    AreaPoint() {
    }

    public final int compareTo(Point point) {
        int area1 = this.x * this.y;
        int area2 = point.x * point.y;
        return area1 - area2;
    }
}
