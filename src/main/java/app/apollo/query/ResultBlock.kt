/*
 * Holds the REST counterpart of the GraphQL flow: an optional cache-first read, a fetch, QoS
 * recording, then a success, a mapped failure or a parsed error body. ResultBlock wraps this
 * function as a suspend lambda.
 */
package app.apollo.query

import app.cache3.CacheRequestType
import app.result.ApiError
import app.result.ApiResult
import glass.platform.GenericServiceFailure

/**
 * Non-successful responses skip body mapping and caching entirely and return the parsed error body
 * with processingComplete false.
 */
internal suspend fun BaseRestRequest<Any, Any>.resultBlock(): ApiResult<Any, ApiError> {
    if (helper != null) {
        if (helper.cacheRequestType == CacheRequestType.CacheFirst) {
            val cacheData = loadFromCache(helper)
            if (cacheData != null) {
                return toSuccess(cacheData)
            }
        }
    }
    val response = fetchData()
    // Metrics are recorded for every fetched response before success is checked, but never for
    // cache hits.
    recordQosMetrics(response)
    return if (response.isSuccessful) {
        val body = response.body()
        if (body != null) {
            val result = transformResponse(body)
            toFailure(result)?.let {
                toFailureResult(failure = it, errorMessage = it::class.java.toString(), processingComplete = true)
            } ?: run {
                if (helper != null) {
                    saveToCache(helper, result)
                }
                toSuccess(result)
            }
        } else {
            toFailureResult(failure = GenericServiceFailure, errorMessage = "response is null", processingComplete = true)
        }
    } else {
        val error = parseErrorResponse(response.errorBody())
        toFailureResult(failure = error, errorMessage = "", processingComplete = false)
    }
}

/**
 * The fetch-and-map step of a REST request as the suspending block that
 * [BaseRestRequest.executeRequest] runs under its error mapping.
 */
internal class ResultBlock(private val request: BaseRestRequest<Any, Any>) : suspend () -> ApiResult<Any, ApiError> {
    override suspend fun invoke(): ApiResult<Any, ApiError> = request.resultBlock()
}
