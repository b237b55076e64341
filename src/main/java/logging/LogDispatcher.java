/*
 * Implements Logger by looking up the sinks registered with addSinks for each level and passing
 * each call to them in array order. Every level method funnels into dispatch. The map is a
 * ConcurrentHashMap, so registration and logging can overlap across threads without external
 * locking.
 */
package logging;

import java.util.concurrent.ConcurrentHashMap;

import logger.Logger;

public final class LogDispatcher implements Logger {
    public final ConcurrentHashMap<LogLevel, LogSink[]> sinksByLevel = new ConcurrentHashMap<>();

    @Override
    public final void debug(String tag, String message, Throwable throwable) {
        dispatch(LogLevel.DEBUG, tag, message, throwable);
    }

    @Override
    public final void error(String tag, String message, Throwable throwable) {
        dispatch(LogLevel.ERROR, tag, message, throwable);
    }

    @Override
    public final void info(String tag, String message, Throwable throwable) {
        dispatch(LogLevel.INFO, tag, message, throwable);
    }

    public final void addSinks(LogLevel logLevel, LogSink... sinks) {
        // Put replaces rather than appends, so registering twice for one level keeps only the last
        // sinks. A null level or a null array throws NullPointerException, because
        // ConcurrentHashMap rejects nulls.
        this.sinksByLevel.put(logLevel, sinks);
    }

    public final void dispatch(LogLevel logLevel, String tag, String message, Throwable throwable) {
        LogSink[] sinks = this.sinksByLevel.get(logLevel);
        // A level with no registered sinks is ignored. If a sink throws, the exception propagates
        // and the later sinks in the array are skipped.
        if (sinks != null) {
            for (LogSink logSink : sinks) {
                logSink.write(logLevel, tag, message, throwable);
            }
        }
    }

    @Override
    public final void sensitive(String tag, String message, Throwable throwable) {
        dispatch(LogLevel.SENSITIVE, tag, message, throwable);
    }

    @Override
    public final void verbose(String tag, String message, Throwable throwable) {
        dispatch(LogLevel.VERBOSE, tag, message, throwable);
    }

    @Override
    public final void warn(String tag, String message, Throwable throwable) {
        dispatch(LogLevel.WARN, tag, message, throwable);
    }

    @Override
    public final void wtf(String tag, String message, Throwable throwable) {
        dispatch(LogLevel.WTF, tag, message, throwable);
    }
}
