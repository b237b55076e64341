/*
 * Platform API for writing diagnostics: errors with a throwable, plain events, and entries
 * carrying an ApiError. Parameter order differs between methods.
 */
package diagnostics2;

import app.module3.PlatformApi;
import app.result.ApiError;

public interface LogSink extends PlatformApi {
    void logError(DiagnosticMetaData diagnosticMetaData, String eventType, String message, Throwable throwable);

    void logEvent(String eventType, DiagnosticMetaData diagnosticMetaData, String message);

    void logWithPayload(DiagnosticMetaData diagnosticMetaData, ApiError apiError, String message);
}
