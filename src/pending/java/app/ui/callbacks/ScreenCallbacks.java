package app.ui.callbacks;

import app.scanner.BarcodeResult;
import app.scanner.ScannerError;
import app.scanner.TrackingResult;

/**
 * Scanner screen hooks: overlay add and remove per barcode, tracking events, error panel and
 * lifecycle.
 */
public interface ScreenCallbacks {
    void addOverlay(BarcodeResult barcodeResult);

    void handleEvent(TrackingResult trackingResult);

    void onCleared();

    void onStart();

    void onStop();

    void removeOverlay(BarcodeResult barcodeResult);

    void showPanel(ScannerError scannerError);
}
