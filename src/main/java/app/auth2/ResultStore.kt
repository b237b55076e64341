package app.auth2

import app.analytics.info.AnalyticsInformation
import app.analytics.info.ApiResult
import app.result.ApiError
import app.result.ErrorResult
import app.result.Result2
import com.apollographql.apollo3.api.Operation
import com.miroro.glass.auth.domain.rest.ServerError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Keeps the last result of one kind of identity request, so that a screen that comes later (or a
 * signed-in user's screen, which runs no request of its own) reads what the request answered.
 * Executing the store replays the last result and then every newer one.
 */
class ResultStore<D : Operation.Data, R> : ApiResult<D, R>() {
    private val results = MutableStateFlow<Result2<R>?>(null)

    override fun execute(): Flow<Result2<R>> = results.filterNotNull()

    fun publish(result: Result2<R>) {
        results.value = result
    }

    /** The result that the store holds now, if any. */
    fun current(): Result2<R>? = results.value

    fun clear() {
        results.value = null
    }

    override fun onResponse(info: AnalyticsInformation, responseError: ApiError, failReason: String) {
        publish(ErrorResult(app.result.ApiResult.Failure(responseError)))
    }

    override fun onFailure(error: AnalyticsInformation, failReason: String) {
        publish(ErrorResult(app.result.ApiResult.Failure(ServerError(failReason))))
    }
}
