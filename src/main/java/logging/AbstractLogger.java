/*
 * Turns the single LogSink.write entry point into one abstract hook per log level. Subclasses
 * implement seven methods instead of switching on the level themselves. Because write is final,
 * subclasses cannot replace this routing.
 */
package logging;

import logger.Logger;

public abstract class AbstractLogger implements LogSink {

    @Override
    public final void write(Logger.LogLevel logLevel, String tag, String message, Throwable throwable) {
        // A null logLevel throws NullPointerException here, as switching on a null enum does. Any
        // level not listed falls to default and is dropped without any call.
        switch (logLevel) {
            case VERBOSE:
                onVerbose(tag, message, throwable);
                return;
            case DEBUG:
                onDebug(tag, message, throwable);
                return;
            case INFO:
                onInfo(tag, message, throwable);
                return;
            case WARN:
                onWarn(tag, message, throwable);
                return;
            case ERROR:
                onError(tag, message, throwable);
                return;
            case WTF:
                // WTF is the one level whose hook has a different name: it reaches onAssert.
                onAssert(tag, message, throwable);
                return;
            case SENSITIVE:
                onSensitive(tag, message, throwable);
                return;
            default:
                return;
        }
    }

    public abstract void onDebug(String tag, String message, Throwable throwable);

    public abstract void onError(String tag, String message, Throwable throwable);

    public abstract void onInfo(String tag, String message, Throwable throwable);

    public abstract void onAssert(String tag, String message, Throwable throwable);

    public abstract void onVerbose(String tag, String message, Throwable throwable);

    public abstract void onWarn(String tag, String message, Throwable throwable);

    public abstract void onSensitive(String tag, String message, Throwable throwable);
}
