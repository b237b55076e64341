/*
 * Builds a scanner fragment configured with analytics, a tracking mode and the barcode types to
 * enable.
 */
package app.scanner;

import app.module3.PlatformApi;

import glass.platform.scanner.api.TrackingType;
import glass.platform.scanner.api.view.BaseScannerAnalytics;
import glass.platform.scanner.view.BaseScannerFragmentImpl;

public interface BaseScannerFragmentFactory extends PlatformApi {
    BaseScannerFragmentImpl createFragment(BaseScannerAnalytics baseScannerAnalytics, TrackingType.Tracking tracking, BarcodeResult.BarcodeType[] barcodeTypes);
}
