/*
 * Sets the session timer's timeout to the stored value and logs the new duration at debug level.
 * checkComponent runs on the session state before its timer is used, and checkInitialized runs on
 * the logger before logging.
 */
package app.measurement.bridge;

public final class SessionTimeoutTask implements Runnable {

    public final EventHandler owner;
    public final long timeout;

    public SessionTimeoutTask(EventHandler owner, long timeout) {
        this.owner = owner;
        this.timeout = timeout;
    }

    @Override
    public final void run() {
        EventHandler owner = this.owner;
        SessionState sessionState = owner.app.sessionState;
        MeasurementApp.checkComponent(sessionState);
        sessionState.timer.setTimeout(this.timeout);
        AppLogger logger = owner.app.logger;
        MeasurementApp.checkInitialized(logger);
        logger.debugLogger.logArg(
                Long.valueOf(this.timeout), "Session timeout duration set");
    }
}
