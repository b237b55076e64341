/*
 * Logs every unregistration exception to the platform log sink with a fixed tag, event key and
 * message; unlike the registration handlers, no exception type is filtered out.
 */
package app.push2

import app.module3.ApiRegistry
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import events.EventSource

object DeviceUnregistrationErrorHandler : Function1<Exception, Unit> {
    override fun invoke(throwable: Exception) {

        ApiRegistry.getPlatformApi(LogSink::class.java).logError(
            DiagnosticMetaData(
                EventSource.PLATFORM,
                "PushNotificationRegistrationApiImpl"
            ),
            "device unregister failed",
            "Error unregistering user",
            throwable
        )
    }
}
