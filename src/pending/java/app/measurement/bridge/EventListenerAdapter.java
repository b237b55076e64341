/*
 * Adapts an i0_2 listener to EventCallback by passing each event's timestamp, params, name and
 * origin through in the same order. A RemoteException from the listener is caught here and logged
 * as a warning, so callers of onEvent never see it.
 */
package app.measurement.bridge;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventListenerAdapter implements EventCallback {
    public final AppMeasurementDynamiteService service;
    public final i0_2 listener;

    public EventListenerAdapter(
            AppMeasurementDynamiteService service, i0_2 listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void onEvent(long timestamp, Bundle params, String name, String origin) {
        try {
            this.listener.q(timestamp, params, name, origin);
        } catch (RemoteException e) {
            MeasurementApp measurementApp =
                    this.service.f;
            // If the service has no app, the exception is dropped without any log entry.
            if (measurementApp != null) {
                AppLogger logger = measurementApp.logger;
                MeasurementApp.checkInitialized(logger);
                logger.warningLogger.logArg(
                        e, "Event listener threw exception");
            }
        }
    }
}
