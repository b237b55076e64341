/*
 * Runnable that forwards the controller's current barcode payload: Image_Talbemex payloads go to
 * the reader delegate for detection; any other payload is stored as pending, tracking stops and a
 * resolver-success event with an empty content list is emitted.
 */
package app.polling;

import android.os.SystemClock;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.detector.core.ContentItem;
import barcode.gs1.BarcodeData;

import app.detector.events.DetectorEvent;


public final class ResultDispatchRunnable implements Runnable {

    public final TrackingController host;

    public ResultDispatchRunnable(TrackingController host) {
        this.host = host;
    }

    @Override
    public final void run() {
        TrackingController host = this.host;
        BarcodeData payload = host.currentPayload;
        // No current payload means the run does nothing.
        if (payload != null) {
            if (payload.type == DetectorEvent.ImageType.Image_Talbemex) {
                host.readerDelegate.getValue().detect(payload);
            } else {
                List<ContentItem> fragmentInfos = CollectionsKt.emptyList();
                host.pendingPayload = payload;
                // elapsedRealtime counts from boot and does not jump when the wall clock is
                // changed, so time differences measured against it stay valid.
                host.lastUpdateMs = SystemClock.elapsedRealtime();
                host.stopTracking();
                host.events.tryEmit(new ScanEvent.ResolverSuccess(payload, fragmentInfos));
            }
        }
    }
}
