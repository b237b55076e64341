/*
 * Routes a message to one of the app logger's sinks by numeric level, then chooses the logging
 * call by how many params are given. Levels 2 and 5 also depend on abbreviated and serverManaged.
 * Once a sink is chosen, one, two or three params go to logArg, logArgs or logFormat respectively.
 * Any other count logs only the message.
 */
package app.measurement.bridge;

import java.util.List;

public final class LevelLogger {
    public final EventSource helper;

    public LevelLogger(EventSource helper) {
        this.helper = helper;
    }

    public final void logLevel(int type, String msg, List params, boolean abbreviated, boolean serverManaged) {
        LogSink sink;
        EventSource helper = this.helper;
        // The cases use type - 1. Type 1 picks debug, type 2 the error sinks, type 4 verbose and
        // type 5 the warning sinks. Any other value, such as 3 or 0, picks info.
        switch (type - 1) {
            case 0: {
                AppLogger logger = helper.app.logger;
                MeasurementApp.checkInitialized(logger);
                sink = logger.debugLogger;
                break;
            }
            case 1:
                // abbreviated takes priority over serverManaged: when both are true the monitor
                // sink is chosen. The plain error sink needs abbreviated false and serverManaged
                // true, and serverManaged false gives the service sink.
                if (abbreviated) {
                    AppLogger logger = helper.app.logger;
                    MeasurementApp.checkInitialized(logger);
                    sink = logger.errorMonitorLogger;
                } else if (!serverManaged) {
                    AppLogger logger = helper.app.logger;
                    MeasurementApp.checkInitialized(logger);
                    sink = logger.serviceErrorLogger;
                } else {
                    AppLogger logger = helper.app.logger;
                    MeasurementApp.checkInitialized(logger);
                    sink = logger.errorLogger;
                }
                break;
            case 3: {
                AppLogger logger = helper.app.logger;
                MeasurementApp.checkInitialized(logger);
                sink = logger.verboseLogger;
                break;
            }
            case 4:
                // These branches follow the same priority as the error level: monitor, then
                // service when serverManaged is false, then the plain warning sink.
                if (abbreviated) {
                    AppLogger logger = helper.app.logger;
                    MeasurementApp.checkInitialized(logger);
                    sink = logger.warningMonitorLogger;
                } else if (!serverManaged) {
                    AppLogger logger = helper.app.logger;
                    MeasurementApp.checkInitialized(logger);
                    sink = logger.serviceWarningLogger;
                } else {
                    AppLogger logger = helper.app.logger;
                    MeasurementApp.checkInitialized(logger);
                    sink = logger.warningLogger;
                }
                break;
            default: {
                AppLogger logger = helper.app.logger;
                MeasurementApp.checkInitialized(logger);
                sink = logger.infoLogger;
                break;
            }
        }
        // params.size() is called without a null check, so a null list throws
        // NullPointerException. logArg and logArgs take the params before msg, while logFormat
        // takes msg first.
        switch (params.size()) {
            case 1:
                sink.logArg(params.get(0), msg);
                return;
            case 2:
                sink.logArgs(params.get(0), params.get(1), msg);
                return;
            case 3:
                sink.logFormat(msg, params.get(0), params.get(1), params.get(2));
                return;
            // With zero params or more than three, the params are not logged. For example, four
            // params log only msg.
            default:
                sink.log(msg);
                return;
        }
    }
}
