/*
 * Startup task that builds a LogDispatcher and routes each level from VERBOSE to WTF to one shared
 * CrashlyticsLogger instance. It then installs the dispatcher as Logger3's static sink.
 */
package app.startup3;

import android.app.Application;

import app.startup7.AppInitializer;
import app.crashreporting2.CrashlyticsLogger;
import logger.Logger;
import logging.Logger3;
import logging.LogDispatcher;

public final class LoggerInitTask implements AppInitializer {
    @Override // app.startup7.AppInitializer
    public void initialize(Application application) {
        LogDispatcher logDispatcher = new LogDispatcher();
        // One logger instance serves all six levels, so no level has a sink of its own.
        CrashlyticsLogger crashlyticsLogger = new CrashlyticsLogger();
        logDispatcher.addSinks(Logger.LogLevel.VERBOSE, crashlyticsLogger);
        logDispatcher.addSinks(Logger.LogLevel.DEBUG, crashlyticsLogger);
        logDispatcher.addSinks(Logger.LogLevel.INFO, crashlyticsLogger);
        logDispatcher.addSinks(Logger.LogLevel.WARN, crashlyticsLogger);
        logDispatcher.addSinks(Logger.LogLevel.ERROR, crashlyticsLogger);
        logDispatcher.addSinks(Logger.LogLevel.WTF, crashlyticsLogger);
        // SENSITIVE is registered with no sink, unlike the six levels above.
        logDispatcher.addSinks(Logger.LogLevel.SENSITIVE);
        Logger3.sink = logDispatcher;
    }

    @Override // app.startup7.AppInitializer
    public String getTag() {
        return "WalmartApplication-Init-Logger";
    }
}
