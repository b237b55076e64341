package glass.platform.link.routing.api

import android.content.Context
import android.net.Uri
import deeplink.DeepLink
import app.module3.PlatformApi
import app.result.ApiError
import app.result.ApiResult

interface LinkRoutingApi : PlatformApi {

    /**
     * Route link.
     *
     * @return a successful [ApiResult] if we can route the Deeplink,
     * otherwise an [ApiError].
     */
    suspend fun routeLink(context: Context, uri: Uri, fallbackUri: Uri): ApiResult<Unit, ApiError>

    /**
     * Check if a link can be routed.
     *
     * @return a successful [ApiResult] if we can route the Deeplink,
     * otherwise an [ApiError].
     */
    suspend fun canRouteUri(uri: Uri): ApiResult<Unit, ApiError>

    /**
     * Synchronously route a deeplink.
     *
     * @return a successful [ApiResult] if we can route the Deeplink,
     * otherwise an [ApiError].
     */
    fun routeSync(context: Context, deepLink: DeepLink, uri: Uri, fallbackUri: Uri): ApiResult<Unit, ApiError>

    /**
     * Route link given as a string.
     *
     * @return a successful [ApiResult] if we can route the Deeplink,
     * otherwise an [ApiError].
     */
    suspend fun routeFromString(context: Context, uri: String?, fallbackUri: Uri?): ApiResult<Unit, ApiError>

    /**
     * These failures are singletons with a null code; compare them by identity, since they carry
     * no details about the link.
     */
    object MissingRouteHandlerFailure : ApiError {
        override val message: String? = null
        override val details: Map<String, Any?>? = null
    }

    object MultipleRouteHandlerFailure : ApiError {
        override val message: String? = null
        override val details: Map<String, Any?>? = null
    }

    object LinkIsNotRoutableFailure : ApiError {
        override val message: String? = null
        override val details: Map<String, Any?>? = null
    }

}
