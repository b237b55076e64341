package logging;

import logger.Logger;

public abstract class AbstractLogger implements LogSink {

    @Override
    public final void write(Logger.LogLevel logLevel, String tag, String message, Throwable throwable) {
        switch (logLevel.ordinal()) {
            case 1:
                onVerbose(tag, message, throwable);
                return;
            case 2:
                onDebug(tag, message, throwable);
                return;
            case 3:
                onInfo(tag, message, throwable);
                return;
            case 4:
                onWarn(tag, message, throwable);
                return;
            case 5:
                onError(tag, message, throwable);
                return;
            case 6:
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
