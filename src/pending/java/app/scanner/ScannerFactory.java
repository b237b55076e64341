package app.scanner;

import android.content.Context;

import androidx.lifecycle.t_2;
import androidx.lifecycle.w_2;

import app.talbemex.TalbemexDetector;

import glass.platform.scanner.api.TrackingType;

/**
 * Creates a barcode detector tied to the given lifecycle owner.
 */
public interface ScannerFactory {
    /**
     * barcodeTypes limits which barcode formats the detector reports.
     */
    TalbemexDetector create(Context context, t_2 owner, w_2 lifecycle, BarcodeResult.BarcodeType[] barcodeTypes, TrackingType trackingType);
}
