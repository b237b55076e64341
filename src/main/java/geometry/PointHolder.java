package geometry;

import android.graphics.PointF;

/**
 * Holds one PointF that drawing helpers reuse as scratch space instead of allocating a new one.
 */
public final class PointHolder {
    public static final PointF SHARED_POINT = new PointF();
}
