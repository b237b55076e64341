/*
 * Scheduled task that, when its timer expires, refreshes the service's connection check and, if
 * the service is still connected, logs a notice and disconnects.
 */
package app.measurement.bridge;

public final class InactivityTask extends ScheduledTask {
    public final AppMeasurementService service;

    public InactivityTask(AppMeasurementService appMeasurementService, Scheduler scheduler) {
        this.service = appMeasurementService;
        super(scheduler);
    }

    @Override
    public final void onTimeout() {
        AppMeasurementService appMeasurementService = this.service;
        appMeasurementService.checkConnected();
        // A timeout that arrives while already disconnected produces no log and no disconnect
        // call.
        if (appMeasurementService.isConnected()) {
            AppLogger logger = appMeasurementService.app.logger;
            MeasurementApp.requireInitialized(logger);
            logger.notice.log("Inactivity, disconnecting from the service");
            appMeasurementService.disconnect();
        }
    }
}
