/*
 * Runnable that sends one zzq request to the service API's setConsentSettings and, on success,
 * refreshes the idle timer. A missing service API or a RemoteException is logged as an error and
 * the request is dropped without retry.
 */
package app.measurement.bridge;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzq;

import common.Checks;

public final class SetConsentSettingsTask implements Runnable {
    public final AppMeasurementService service;
    public final zzq request;

    public SetConsentSettingsTask(AppMeasurementService appMeasurementService, zzq request) {
        this.service = appMeasurementService;
        this.request = request;
    }

    @Override
    public final void run() {
        zzq request = this.request;
        AppMeasurementService appMeasurementService = this.service;
        MeasurementServiceApi measurementServiceApi = appMeasurementService.serviceApi;
        MeasurementApp measurementApp = appMeasurementService.app;
        // serviceApi is read once into a local, so the null check and the call below use the same
        // reference even if the field is reassigned meanwhile.
        if (measurementServiceApi == null) {
            AppLogger logger = measurementApp.logger;
            MeasurementApp.requireInitialized(logger);
            logger.error.log("Failed to send consent settings to service");
            return;
        }
        try {
            Checks.requireNonNull(request);
            measurementServiceApi.setConsentSettings(request);
            // Runs only after the remote call returns normally, so the idle timer is refreshed
            // only for sends that reached the service.
            appMeasurementService.refreshIdleTimer();
        } catch (RemoteException e) {
            AppLogger logger = measurementApp.logger;
            MeasurementApp.requireInitialized(logger);
            logger.error.logWithValue(e, "Failed to send consent settings to the service");
        }
    }
}
