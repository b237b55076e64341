/*
 * Reads the barcode type name and barcode value from the three scan result subtypes. Camera
 * barcode, TalbemexImage and manual entry are each cast and read the same way, and any other
 * subtype throws NoWhenBranchMatchedException.
 */
package com.miroro.glass.elritia.data;

import kotlin.NoWhenBranchMatchedException;

public final class ScanResultUtils {
    public static final String getScanType(ScanResult scanResult) {
        if (scanResult instanceof ScanResult.BarcodeScanResult) {
            // name() gives the enum constant's declared name, so the type string follows the
            // constant names of the barcode type enum.
            return ((ScanResult.BarcodeScanResult) scanResult).getBarcodeType().name();
        }
        if (scanResult instanceof ScanResult.TalbemexImageScanResult) {
            return ((ScanResult.TalbemexImageScanResult) scanResult).getBarcodeType().name();
        }
        if (scanResult instanceof ScanResult.ManualBarcodeEntryScanResult) {
            return ((ScanResult.ManualBarcodeEntryScanResult) scanResult).getBarcodeType().name();
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * The branches run in the same order as in getScanType, so both methods accept exactly the
     * same subtypes.
     */
    public static final String getScanValue(ScanResult scanResult) {
        if (scanResult instanceof ScanResult.BarcodeScanResult) {
            return ((ScanResult.BarcodeScanResult) scanResult).getBarcodeValue();
        }
        if (scanResult instanceof ScanResult.TalbemexImageScanResult) {
            return ((ScanResult.TalbemexImageScanResult) scanResult).getBarcodeValue();
        }
        if (scanResult instanceof ScanResult.ManualBarcodeEntryScanResult) {
            return ((ScanResult.ManualBarcodeEntryScanResult) scanResult).getBarcodeValue();
        }
        throw new NoWhenBranchMatchedException();
    }
}
