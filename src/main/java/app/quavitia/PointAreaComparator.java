/*
 * Orders points by area x*y descending, the reverse of AreaPoint.
 */
package app.quavitia;

import java.util.Comparator;

public final class PointAreaComparator implements Comparator<AreaPoint> {
    public final int compare(AreaPoint lhs, AreaPoint rhs) {
        return (rhs.x * rhs.y) - (lhs.x * lhs.y);
    }
}
