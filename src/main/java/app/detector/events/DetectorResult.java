package app.detector.events;

import android.graphics.PointF;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import barcode.gs1.BarcodeData;

/**
 * What the detector found in one frame: the payloads read, the read regions of each payload, and
 * the centre of the frame area that was read.
 */
public final class DetectorResult {

    /** Metadata of one region of a frame where a payload was read; "ReadRegion" holds its outline points. */
    public static final class RegionInfo {
        public final Map<String, Object> fields;

        public RegionInfo(Map<String, Object> fields) {
            this.fields = fields;
        }
    }

    private final List<BarcodeData> barcodes;
    private final Map<BarcodeData, List<RegionInfo>> regions;
    private final PointF center;

    public DetectorResult(List<BarcodeData> barcodes, Map<BarcodeData, List<RegionInfo>> regions, PointF center) {
        this.barcodes = barcodes;
        this.regions = regions;
        this.center = center;
    }

    /** The payloads read in this frame, first the most confident one. */
    public List<BarcodeData> getBarcodes() {
        return barcodes;
    }

    public PointF getCenter() {
        return center;
    }

    /** The regions where the given payload was read; empty when the frame holds none for it. */
    public List<RegionInfo> readRegions(BarcodeData payload) {
        List<RegionInfo> found = regions.get(payload);
        return found != null ? found : Collections.<RegionInfo>emptyList();
    }
}
