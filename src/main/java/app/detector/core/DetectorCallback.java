package app.detector.core;

import barcode.gs1.BarcodeData;

/**
 * Receives the outcome of resolving a payload, on the main thread.
 */
public interface DetectorCallback {

    /** The payload was resolved; the state holds the payload and its content items. */
    void onResolved(DetectorState state);

    /** The payload could not be resolved. */
    void onResolverFailure(BarcodeData payload, DetectorStatus.DetectorError error);
}
