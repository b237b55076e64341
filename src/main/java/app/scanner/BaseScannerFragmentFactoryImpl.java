/*
 * Creates a new BaseScannerFragmentImpl on each call and hands it its configuration through the
 * fragment's arguments Bundle instead of a constructor.
 */
package app.scanner;

import android.os.Bundle;

import glass.platform.scanner.api.TrackingType;
import glass.platform.scanner.api.view.BaseScannerAnalytics;
import glass.platform.scanner.view.BaseScannerFragmentImpl;

public final class BaseScannerFragmentFactoryImpl implements BaseScannerFragmentFactory {
    @Override // app.scanner.BaseScannerFragmentFactory
    public final BaseScannerFragmentImpl createFragment(BaseScannerAnalytics baseScannerAnalytics, TrackingType.Tracking trackingType, BarcodeResult.BarcodeType[] barcodeTypes) {
        BaseScannerFragmentImpl baseScannerFragmentImpl = new BaseScannerFragmentImpl();
        // Values placed in the arguments Bundle survive when Android recreates the fragment. The
        // key strings below are how each value is found again.
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARG_BASE_SCANNER_ANALYTICS", baseScannerAnalytics);
        bundle.putParcelable("ARG_BASE_SCANNER_TRACKING_TYPE", trackingType);
        // The barcode type array goes in with putSerializable because a Java array is
        // Serializable. Analytics and tracking go in as Parcelables.
        bundle.putSerializable("ARG_BASE_SCANNER_ENABLED_BARCODE_TYPES", barcodeTypes);
        baseScannerFragmentImpl.setArguments(bundle);
        return baseScannerFragmentImpl;
    }
}
