/*
 * Implements ScannerFactory by forwarding all five arguments unchanged, in the same order, to the
 * TalbemexDetector constructor. Nothing is cached between calls.
 */
package app.scanner;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;

import app.talbemex.TalbemexDetector;

import glass.platform.scanner.api.TrackingType;

/**
 * Default factory that always returns a new TalbemexDetector.
 */
public final class ScannerFactoryImpl implements ScannerFactory {
    @Override // app.scanner.ScannerFactory
    public final TalbemexDetector create(Context context, Lifecycle owner, LifecycleCoroutineScope lifecycle, BarcodeResult.BarcodeType[] supportedBarcodeTypes, TrackingType trackingType) {
        return new TalbemexDetector(context, owner, lifecycle, supportedBarcodeTypes, trackingType);
    }
}
