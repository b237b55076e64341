/*
 * Receiving end of one log call, taking its level, tag, message and throwable.
 */
package logging;

import logger.Logger;

public interface LogSink {
    void write(Logger.LogLevel logLevel, String tag, String message, Throwable throwable);
}
