package app.polling;

import android.os.SystemClock;

import java.util.List;

import kotlin.collections.CollectionsKt;

import barcode.gs1.BarcodeData;

import detector.DetectorEvent;

import detection.DetectorStatus;

/**
 * Dispatches the current payload, either to the image reader or as a success event.
 */
public final class ResultDispatchRunnable implements Runnable {

    public final TrackingController host;

    public ResultDispatchRunnable(TrackingController host) {
        this.host = host;
    }

    @Override
    public final void run() {
        TrackingController host = this.host;
        BarcodeData payload = host.currentPayload;
        if (payload != null) {
            if (payload.type == DetectorEvent.Kind.Image_Talbemex) {
                ((DetectorStatus) host.readerDelegate.getValue()).process(payload);
            } else {
                // Success events carry no fragment info from this path.
                List<?> fragmentInfos = CollectionsKt.emptyList();
                // State is recorded and tracking stopped before the event is sent, so listeners
                // see the final state.
                host.pendingPayload = payload;
                host.lastUpdateMs = SystemClock.elapsedRealtime();
                host.stopTracking();
                host.events.send(new ResolverSuccessEvent(payload, fragmentInfos));
            }
        }
    }
}
