/*
 * Builds a log tag on each call that embeds the current thread's name and a component name.
 */
package app.config7;

import app.format.LogMessageFormatter;

public final class LogTags {
    public static final String tagFor(String name) {
        return LogMessageFormatter.format("QUIMBY-BOOTSTRAP(", Thread.currentThread().getName(), ")/", name);
    }
}
