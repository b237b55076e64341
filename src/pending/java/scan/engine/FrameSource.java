/*
 * Declares what a frame offers a reader: points, size, rotation, metadata, and a detect call that
 * turns barcode data into parameter bags.
 */
package scan.engine;

import android.graphics.Point;

import barcode.gs1.BarcodeData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface FrameSource
{
    ArrayList getPoints();
    
    Point getSize();

    List<ParameterBag> detect(final BarcodeData bitmap);
    
    int getRotation();
    
    HashMap getMetadata();
}
