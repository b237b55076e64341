package diagnostics2;

import app.module3.PlatformApi;
import app.result.ApiError;

/**
 * Platform logging sink for errors, plain events and error payloads.
 */
public interface LogSink extends PlatformApi {
    void logError(DiagnosticMetaData diagnosticMetaData, String str, String str2, Throwable th);

    void logEvent(String str, DiagnosticMetaData diagnosticMetaData, String str2);

    void logWithPayload(DiagnosticMetaData diagnosticMetaData, ApiError apiError, String str);
}
