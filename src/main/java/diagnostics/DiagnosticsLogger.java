/*
 * Records durations, errors, category/action/label events and free-form messages.
 */
package diagnostics;

import app.module3.PlatformApi;

public interface DiagnosticsLogger extends PlatformApi {
    void logDuration(long duration);

    void logError(Throwable error);

    void logEvent(String category, String action, String label);

    void logMessages(String... messages);
}
