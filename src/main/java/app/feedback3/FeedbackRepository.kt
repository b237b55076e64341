/*
 * Posts notification feedback and reports the outcome as an `ApiResult`. It checks connectivity
 * first, then builds the Retrofit service and sends the request. Failure responses and exceptions
 * become `Failure` values, but cancellation is rethrown.
 */
package app.feedback3

import app.module3.ApiRegistry
import app.result.ApiError
import app.result.ApiResult
import app.result.ApiResult.Failure
import app.result.ApiResult.Success
import glass.platform.ExceptionFailure
import glass.platform.GenericServiceFailure
import glass.platform.NetworkConnectionFailure
import glass.platform.notifications.feedback.NotificationFeedbackRequest
import app.ui.state.CacheServiceApi
import app.ui.state.ConnectionStateProvider
import retrofit2.HttpException
import java.util.concurrent.TimeoutException
import kotlin.coroutines.cancellation.CancellationException

class FeedbackRepository {

    /**
     * Uses the registered `ActionsFeature` when there is one, and otherwise a new default
     * instance. It is passed to `createService` on every post.
     */
    val feedbackClient: ActionsFeature =
        ApiRegistry.getApi(ActionsFeature::class.java) ?: ActionsFeature()

    suspend fun postFeedback(
        request: NotificationFeedbackRequest
    ): ApiResult<Unit, ApiError> {
        // When offline, it returns a network failure at once and no request is made.
        if (!ApiRegistry.getPlatformApi(ConnectionStateProvider::class.java).isConnected()) {
            return Failure(NetworkConnectionFailure<Unit>())
        }
        return try {
            val feedbackApi: FeedbackApi = ApiRegistry.getPlatformApi(CacheServiceApi::class.java).createService(feedbackClient, null)
            val response = feedbackApi.postFeedback(request)
            // Any non-successful HTTP status becomes `GenericServiceFailure`, and the response
            // body is ignored.
            if (response.isSuccessful) {
                Success(Unit)
            } else {
                Failure(GenericServiceFailure)
            }
        } catch (e: Exception) {
            // Rethrown so that coroutine cancellation propagates instead of being reported as a
            // failure result.
            if (e is CancellationException) throw e
            // `HttpException` and `TimeoutException` become a network failure that carries the
            // exception. Every other exception becomes `ExceptionFailure`.
            val error = when (e) {
                is HttpException,
                is TimeoutException,
                -> NetworkConnectionFailure(errorData = e)
                else -> ExceptionFailure(e)
            }
            Failure(error)
        }
    }

}
