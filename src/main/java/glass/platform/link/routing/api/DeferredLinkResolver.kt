package glass.platform.link.routing.api

import deeplink.FallbackDeepLink
import java.io.IOException
import app.result.ApiError
import app.result.ApiResult

/**
 * Covariant in T, so a resolver of a narrower link type can be used where a resolver of
 * FallbackDeepLink is expected.
 */
interface DeferredLinkResolver<out T : FallbackDeepLink> {

    /**
     * Whether the link can be resolved.
     */
    val isResolvable: Boolean

    /**
     * Resolves the deferred link.
     *
     * @return the resolved link, or a failure with a [NotResolvableFailure] if it can't be resolved.
     */
    suspend fun resolvedValue(): ApiResult<T, NotResolvableFailure>

    data class NotResolvableFailure(
        val reason: String? = null,
        val httpStatusCode: Int? = null,
        val exception: IOException? = null,
    ) : ApiError {
        // Prefers the HTTP status, then the exception text, then the free-form reason; a failure
        // with none of the three has a null code.
        override val message: String?
            get() = httpStatusCode?.toString() ?: exception?.toString() ?: reason
        override val details: Map<String, Any?>? = null
    }
}
