/*
 * Rotates detected points in place by quarter turns within the current camera frame, and turns a
 * list of points into a closed drawing path.
 */
package scan.engine;

import android.graphics.Path;
import android.graphics.Point;

import com.talbemex.capture.camera.q_2;

import java.util.List;

public final class RotationUtils {

    public static void rotatePoints(final int n, final List list) {
        final int size = list.size();
        // The angle rounds to the nearest quarter turn, so 100 degrees gives 1; when no camera or
        // frame size is known, the list is left unchanged.
        final int round = Math.round(n / 90.0f);
        final q_2 camera = q_2.f;
        Point frameSize;
        if (camera != null) {
            frameSize = camera.d();
        } else {
            frameSize = null;
        }
        if (frameSize == null) {
            return;
        }
        // Each pass removes the head and appends its rotated copy, so after size passes the list
        // holds the rotated points in their original order.
        for (int i = 0; i < size; ++i) {
            final Point source = (Point) list.remove(0);
            final Point rotated = new Point();
            if (round != 0) {
                if (round != 1) {
                    if (round != 2) {
                        if (round == 3) {
                            rotated.x = source.y;
                            rotated.y = frameSize.x - source.x;
                        }
                    }
                    else {
                        rotated.x = frameSize.x - source.x;
                        rotated.y = frameSize.y - source.y;
                    }
                }
                else {
                    // One quarter turn: with a 640x480 frame, the point (10,20) becomes (460,10).
                    rotated.x = frameSize.y - source.y;
                    rotated.y = source.x;
                }
            }
            else {
                rotated.x = source.x;
                rotated.y = source.y;
            }
            list.add(rotated);
        }
    }

    public static Path toPath(final List<Point> list) {
        final Path path = new Path();
        boolean b = true;
        for (final Point point : list) {
            if (b) {
                path.moveTo(point.x, point.y);
                b = false;
            }
            else {
                path.lineTo(point.x, point.y);
            }
        }
        // Closing joins the last point back to the first; an empty list gives an empty path.
        path.close();
        return path;
    }
}
