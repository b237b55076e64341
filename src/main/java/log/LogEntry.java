/*
 * Queued log record that holds only the source it came from.
 */
package log;

import sources.LogSource;

public final class LogEntry implements LogTarget {

    public LogSource source;
}
