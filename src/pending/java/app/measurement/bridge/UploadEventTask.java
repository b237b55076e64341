/*
 * Runnable that asks the service API to bundle one zzau event for an app id and hands the
 * resulting bytes to the caller's callback through the validator. The callback is answered whether
 * or not the send succeeds: with the bytes on success, or with null when the service API is
 * missing or the remote call throws a RemoteException.
 */
package app.measurement.bridge;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzau;

public final class UploadEventTask implements Runnable {
    public final AppMeasurementService service;
    public final com.google.android.gms.internal.measurement.f0_2 callback;
    public final zzau event;
    public final String appId;

    public UploadEventTask(AppMeasurementService appMeasurementService, zzau event, String str, com.google.android.gms.internal.measurement.f0_2 callback) {
        this.service = appMeasurementService;
        this.event = event;
        this.appId = str;
        this.callback = callback;
    }

    @Override
    public final void run() {
        AppMeasurementService appMeasurementService = this.service;
        // Stays null unless logEventToBundle returns, so null is the value the callback sees after
        // either failure.
        byte[] bundled = null;
        try {
            MeasurementServiceApi measurementServiceApi = appMeasurementService.serviceApi;
            MeasurementApp measurementApp = appMeasurementService.app;
            if (measurementServiceApi == null) {
                AppLogger logger = measurementApp.logger;
                MeasurementApp.requireInitialized(logger);
                logger.error.log("Discarding data. Failed to send event to service to bundle");
            } else {
                bundled = measurementServiceApi.logEventToBundle(this.event, this.appId);
                // Reached only after a successful call, so failures leave the idle timer
                // untouched.
                appMeasurementService.refreshIdleTimer();
            }
        } catch (RemoteException e) {
            AppLogger logger = appMeasurementService.app.logger;
            MeasurementApp.requireInitialized(logger);
            logger.error.logWithValue(e, "Failed to send event to the service to bundle");
        } finally {
            // The finally block also runs when an unchecked exception escapes the try, so the
            // callback is reported before that exception propagates.
            EventValidator validator = appMeasurementService.app.validator;
            MeasurementApp.requireReady(validator);
            validator.reportResult(this.callback, bundled);
        }
    }
}
