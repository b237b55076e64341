/*
 * Turns an exception thrown during a REST request into a Failure, setting the request's statusCode
 * and logging on the way. HTTP errors are decoded from the error body. Other exceptions are sorted
 * first by connectivity, then by the request's own mapException, with GenericServiceFailure as the
 * last resort.
 */
package app.apollo.query

import app.result.ApiError
import app.result.ApiResult
import app.result.ApiResult.Failure
import glass.platform.GenericServiceFailure
import glass.platform.NetworkConnectionFailure
import app.ui.state.ConnectionStateProvider
import app.module3.ApiRegistry
import retrofit2.HttpException

internal class RetrofitErrorMapper(private val request: BaseRestRequest<Any, Any>) : (Exception) -> ApiResult<Any, ApiError> {

    override fun invoke(exception: Exception): ApiResult<Any, ApiError> {
        // HTTP errors record QoS metrics and keep the numeric status code, and this branch doesn't
        // call logServiceError.
        return if (exception is HttpException) {
            request.recordQosMetrics(exception.response())
            request.statusCode = exception.code().toString()
            Failure(error = request.parseErrorResponse(exception.response()?.errorBody()))
        } else {
            // Being offline is checked before mapException, so while disconnected any exception
            // becomes NetworkConnectionFailure and request-specific mapping never runs.
            if (ApiRegistry.getPlatformApi(ConnectionStateProvider::class.java).isConnected().not()) {
                request.statusCode = NetworkConnectionFailure::class.simpleName.toString()
                request.logServiceError(exception.localizedMessage ?: "", exception)
                Failure(error = NetworkConnectionFailure(errorData = exception))
            } else {
                val target = request.mapException(exception)
                if (target != null) {
                    // statusCode takes the exception's class name, not the mapped failure's.
                    request.statusCode = exception::class.simpleName.toString()
                    request.logServiceError(exception.localizedMessage ?: "", exception)
                    Failure(error = target)
                } else {
                    // When mapException returns null, the generic failure's class name is recorded
                    // and the failure carries no exception data.
                    request.statusCode = GenericServiceFailure::class.simpleName.toString()
                    request.logServiceError(exception.localizedMessage ?: "", exception)
                    Failure(error = GenericServiceFailure)
                }
            }
        }
    }
}
