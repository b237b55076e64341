/*
 * Runnable that passes one zzq request to setMeasurementEnabled on the service API, then refreshes
 * the idle timer. Without a service API it logs an error and returns; a RemoteException is logged
 * the same way, and neither case retries.
 */
package app.measurement.bridge;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzq;

import common.Checks;

public final class SetMeasurementEnabledTask implements Runnable {
    public final AppMeasurementService service;
    public final zzq request;

    public SetMeasurementEnabledTask(AppMeasurementService appMeasurementService, zzq request) {
        this.service = appMeasurementService;
        this.request = request;
    }

    @Override
    public final void run() {
        zzq request = this.request;
        AppMeasurementService appMeasurementService = this.service;
        // Copying serviceApi into a local means the null check and the call below see one
        // reference, even if the field is reassigned elsewhere.
        MeasurementServiceApi measurementServiceApi = appMeasurementService.serviceApi;
        MeasurementApp measurementApp = appMeasurementService.app;
        if (measurementServiceApi == null) {
            AppLogger logger = measurementApp.logger;
            MeasurementApp.requireInitialized(logger);
            logger.error.log("Failed to send measurementEnabled to service");
            return;
        }
        try {
            Checks.requireNonNull(request);
            measurementServiceApi.setMeasurementEnabled(request);
            // Skipped when the remote call throws, since the exception jumps straight to the catch
            // block.
            appMeasurementService.refreshIdleTimer();
        } catch (RemoteException e) {
            AppLogger logger = measurementApp.logger;
            MeasurementApp.requireInitialized(logger);
            logger.error.logWithValue(e, "Failed to send measurementEnabled to the service");
        }
    }
}
