/*
 * Sealed failure type for ApiError results; its one case carries optional details, and the message
 * is always null.
 */
package glass.platform.auth2.api

import app.result.ApiError

sealed class MelleRoFailure : ApiError {

    data class BadRequest(
        override val details: Map<String, Any?>? = null,
    ) : MelleRoFailure()

    final override val message: String?
        get() = null
}
