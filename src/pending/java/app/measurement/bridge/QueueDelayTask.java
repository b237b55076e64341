/*
 * Scheduled task whose timeout only writes an info log saying tasks have been queued a long time;
 * unlike InactivityTask, it changes no service or connection state.
 */
package app.measurement.bridge;

public final class QueueDelayTask extends ScheduledTask {
    public final AppMeasurementService service;

    public QueueDelayTask(AppMeasurementService appMeasurementService, Scheduler scheduler) {
        this.service = appMeasurementService;
        super(scheduler);
    }

    @Override
    public final void onTimeout() {
        AppMeasurementService appMeasurementService = this.service;
        AppLogger logger = appMeasurementService.app.logger;
        MeasurementApp.requireInitialized(logger);
        logger.info.log("Tasks have been queued for a long time");
    }
}
