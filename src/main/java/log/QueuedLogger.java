/*
 * LogSink that turns each info or warning call into a LogEntry stamped with the current source,
 * then appends it to pending; pending must be set before logging.
 */
package log;

import sinks.LogSink;

import sources.LogSource;

import java.util.Queue;

public final class QueuedLogger implements LogSink {
    public Queue<LogEntry> pending;

    public String name;
    public LogSource source;


    @Override public String getName() {
        return name;
    }

    @Override public void logInfo(String msg) {
        LogEntry entry = new LogEntry();
        // time and thread name are read but not kept in the entry
        System.currentTimeMillis();
        // The source is read at call time, so reassigning the field affects only later entries.
        entry.source = source;
        Thread.currentThread().getName();
        pending.add(entry);
    }

    @Override public void logWarning(String msg) {
        LogEntry entry = new LogEntry();
        System.currentTimeMillis();
        entry.source = source;
        Thread.currentThread().getName();
        pending.add(entry);
    }

}
