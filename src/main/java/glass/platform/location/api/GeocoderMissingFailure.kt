/*
 * Singleton ApiError whose details and message are both always null.
 */
package glass.platform.location.api

import app.result.ApiError

object GeocoderMissingFailure : ApiError {
    override val details: Map<String, Any>? get() = null
    override val message: String? get() = null
}
