/*
 * Declares a platform API that resolves a Uri, a uri string, a name or a route Uri into a
 * DeepLink, returning either the link or an ApiError. The Uri and string resolvers suspend, while
 * name and route lookups are synchronous. The nested failure types separate missing from multiple
 * link factories and link resolvers.
 */
package glass.platform.link.api

import android.net.Uri
import deeplink.DeepLink
import app.module3.PlatformApi
import app.result.ApiError
import app.result.ApiResult

interface LinkApi: PlatformApi {
    /**
     * Resolve the [Uri] to a Link.
     */
    suspend fun resolveUri(uri: Uri): ApiResult<DeepLink, ApiError>

    /**
     * Resolve the string uri to a Link.
     */
    suspend fun resolveLinkFactory(uri: String): ApiResult<DeepLink, ApiError>

    /**
     * Resolve the name to a Link.
     */
    fun resolveByName(name: String): ApiResult<DeepLink, ApiError>

    /**
     * Resolve a route [Uri] to a Link.
     */
    fun resolveRouteUri(uri: Uri): ApiResult<DeepLink, ApiError>

    /**
     * Each factory failure carries the uri string it was built with, so a caller can report which
     * input failed.
     */
    sealed interface LinkFactoryFailure: ApiError {
        val uri: String
    }

    data class MissingLinkFactoryFailure(override val uri: String): LinkFactoryFailure {
        /**
         * The message is the runtime simple class name, so this failure reports
         * "MissingLinkFactoryFailure"; the two resolver failure objects below leave message null.
         */
        override val message: String = this::class.java.simpleName
        override val details: Map<String, Any?>? = null
    }

    data class MultipleLinkFactoryFailure(override val uri: String): LinkFactoryFailure {
        override val message: String = this::class.java.simpleName
        override val details: Map<String, Any?>? = null
    }

    object MissingLinkResolverFailure: ApiError {
        override val message: String? = null
        override val details: Map<String, Any?>? = null
    }

    object MultipleLinkResolverFailure: ApiError {
        override val message: String? = null
        override val details: Map<String, Any?>? = null
    }

}
