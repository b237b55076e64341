package app.apollo.query

import app.cache3.CachePolicy2
import app.result.ApiError
import app.result.ApiResult
import glass.platform.GenericServiceFailure

internal suspend fun BaseRestRequest<Any, Any>.resultBlock(): ApiResult<Any, ApiError> {
    if (helper != null) {
        // Same CacheFirst shortcut as the GraphQL path: a cache hit returns before fetchData and
        // records no QoS metrics.
        if (helper.type == CachePolicy2.CacheFirst) {
            val cacheData = loadFromCache(helper)
            if (cacheData != null) {
                return toSuccess(transformResponse = cacheData)
            }
        }
    }
    val response = fetchData()
    // Metrics are recorded for every fetched response, whether it succeeded or not.
    recordQosMetrics(apiResponse = response)
    return if (response.status.isSuccess()) {
        val body = response.body
        if (body != null) {
            val result = transformResponse(baseApiResponse = body)
            // A mapped result can still stand for a failure; in that case the cache is not
            // written.
            toFailure(result)?.let {
                toFailureResult(failure = it, errorMessage = it::class.java.toString(), processingComplete = true)
            } ?: run {
                if (helper != null) {
                    saveToCache(helper, result)
                }
                toSuccess(transformResponse = result)
            }
        } else {
            toFailureResult(failure = GenericServiceFailure.A, errorMessage = "response is null", processingComplete = true)
        }
    } else {
        // Error responses are marked not complete, unlike the null-body and mapped-failure cases
        // above.
        val error = parseErrorResponse(errorResponse = response.error)
        toFailureResult(failure = error, errorMessage = "", processingComplete = false)
    }
}
