/*
 * Creates a TalbemexDetector from a context, a lifecycle, a lifecycle coroutine scope, the barcode
 * types to support and a tracking type.
 */
package app.scanner;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;

import app.talbemex.TalbemexDetector;

import glass.platform.scanner.api.TrackingType;

public interface ScannerFactory {
    TalbemexDetector create(Context context, Lifecycle owner, LifecycleCoroutineScope lifecycle, BarcodeResult.BarcodeType[] barcodeTypes, TrackingType trackingType);
}
