/*
 * Function object that logs a DMP unregistration failure with the exception attached; it does not
 * rethrow, so the failure stops here.
 */
package app.push2

import events.EventSource
import app.module3.ApiRegistry
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink

object DmpUnregisterErrorHandler : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        // The LogSink is fetched from ApiRegistry on every call, not cached in the object.
        ApiRegistry.getPlatformApi(LogSink::class.java)
            .logError(
                DiagnosticMetaData(
                    EventSource.PLATFORM,
                    "PushNotificationRegistrationApiImpl",
                ),
                "dmpUnregistrationFailed",
                "Error unregistering user with DMP service",
                error,
            )
    }

}
