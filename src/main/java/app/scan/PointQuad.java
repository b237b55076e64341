/*
 * Holds four corner points in a list. They come either from eight coordinates or from a JSON
 * "points" array of four [x, y] pairs. fromJson flattens the pairs into the constructor's argument
 * order, and the constructor reorders them as it stores them.
 */
package app.scan;

import android.graphics.Point;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PointQuad {
    public final ArrayList<Point> points;

    public PointQuad(int p1x, int p1y, int p2x, int p2y, int p3x, int p3y, int p4x, int p4y) {
        ArrayList<Point> localArrayList = new ArrayList<Point>();
        points = localArrayList;
        // Stored in the order 1, 2, 4, 3
        localArrayList.add(new Point(p1x, p1y));
        localArrayList.add(new Point(p2x, p2y));
        localArrayList.add(new Point(p4x, p4y));
        localArrayList.add(new Point(p3x, p3y));
    }

    public static PointQuad fromJson(JSONObject object) {
        PointQuad pointQuad = null;
        try {
            int[] pointsTmp = new int[8];
            JSONArray pointsArray = object.getJSONArray("points");
            // Only the first four pairs and the first two values of each are read. Fewer pairs or
            // values raise JSONException, so the method returns null.
            for (int i = 0; i < 4; i++) {
                JSONArray pointArray = pointsArray.getJSONArray(i);
                pointsTmp[(i * 2) + 0] = pointArray.getInt(0);
                pointsTmp[(i * 2) + 1] = pointArray.getInt(1);
            }
            // For [[0,0],[10,0],[0,10],[10,10]] the stored list becomes (0,0), (10,0), (10,10),
            // (0,10).
            pointQuad = new PointQuad(pointsTmp[0], pointsTmp[1], pointsTmp[2], pointsTmp[3], pointsTmp[4], pointsTmp[5], pointsTmp[6], pointsTmp[7]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pointQuad;
    }
}
