/*
 * Decides which user-registration failures get logged. Retrofit's HttpException, thrown for
 * non-2xx responses, and TimeoutException are ignored. Every other exception is sent to the
 * platform log sink with a fixed metadata tag, event key and message.
 */
package app.push2

import app.module3.ApiRegistry
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import java.util.concurrent.TimeoutException
import retrofit2.HttpException
import events.EventSource

class UserRegistrationErrorHandler(private val repository: PushNotificationRegistrar) :
    Function1<Exception, Unit> {

    override fun invoke(throwable: Exception) {
        when (throwable) {
            is HttpException, is TimeoutException -> Unit
            else -> {
                ApiRegistry.getPlatformApi(LogSink::class.java).logError(
                    DiagnosticMetaData(
                        EventSource.PLATFORM,
                        "PushNotificationRegistrationApiImpl"
                    ),
                    "dmpServiceRegistrationFailed",
                    "Error registering user with DMP service",
                    throwable
                )
            }
        }
    }

}
