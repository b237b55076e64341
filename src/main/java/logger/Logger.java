package logger;

/**
 * Receives the log calls of {@link logging.Logger3}; each level takes a tag, a message and an
 * optional throwable. LogDispatcher implements it and hands each call on to the sinks of its level.
 */
public interface Logger {

    /** The levels a log call can have, from the most verbose up; SENSITIVE marks private data. */
    enum LogLevel {
        VERBOSE,
        DEBUG,
        INFO,
        WARN,
        ERROR,
        WTF,
        SENSITIVE
    }

    void verbose(String tag, String message, Throwable throwable);

    void debug(String tag, String message, Throwable throwable);

    void info(String tag, String message, Throwable throwable);

    void warn(String tag, String message, Throwable throwable);

    void error(String tag, String message, Throwable throwable);

    void wtf(String tag, String message, Throwable throwable);

    void sensitive(String tag, String message, Throwable throwable);
}
