/*
 * Sends a serialized event batch as a POST through a BatchPostService built by the platform
 * CacheServiceApi, and wraps the outcome as an ApiResult for ApiService callers.
 */
package analytics2

import obvetro.send.ApiService
import app.module3.ApiRegistry
import app.result.ApiResult
import app.result.ApiResult.Failure
import app.result.ApiResult.Success
import okhttp3.RequestBody.Companion.toRequestBody
import app.ui.state.CacheServiceApi

/*
Posts a string body to the given URL
 */
class PersistedBatchSender : ApiService {
    /**
     * Any exception, such as a failed cast or an I/O error, becomes Failure. A Retrofit Response
     * does not throw on HTTP error statuses, so those arrive as Success carrying the status code.
     */
    override suspend fun request(
        url: String,
        contentType: String,
        eventJson: String
    ): ApiResult<ApiService.ApiResponse, Throwable> =
        try {
            // Falls back to a new instance when none is registered
            val postService = ApiRegistry.getPlatformApi(CacheServiceApi::class.java)
                .createService(
                    ApiRegistry.getApi(IndexedScreen::class.java) ?: ObvetroServerConfig(),
                    null
                ) as BatchPostService

            // The string body is built without a media type, so the content type is sent only
            // through the explicit header argument.
            val response = postService.postBatch(
                url,
                contentType,
                eventJson.toRequestBody()
            )
            // Retrofit leaves body() null for unsuccessful responses, so ApiResponse can hold a
            // null body next to the status code.
            Success(ApiService.ApiResponse(response.body(), response.code()))
        } catch (e: Exception) {
            Failure(e)
        }
}
