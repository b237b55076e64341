package app.ui.callbacks;

import app.scanner.BarcodeResult;
import app.scanner.ScannerError;
import app.scanner.TrackingResult;

/**
 * Scanner screen hooks: overlay add and remove per barcode, tracking events, error panel and
 * lifecycle. The lifecycle hooks carry scanner names so that a Fragment host does not receive them
 * as its own onStart and onStop.
 */
public interface ScreenCallbacks {
    void addOverlay(BarcodeResult barcodeResult);

    void handleEvent(TrackingResult trackingResult);

    void onCleared();

    void onScannerStarted();

    void onScannerReady();

    void removeOverlay(BarcodeResult barcodeResult);

    void showPanel(ScannerError scannerError);
}
