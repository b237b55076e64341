package sinks;

/**
 * A named destination for info and warning lines, such as QueuedLogger.
 */
public interface LogSink {
    String getName();

    void logInfo(String msg);

    void logWarning(String msg);
}
