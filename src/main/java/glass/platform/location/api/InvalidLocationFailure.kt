/*
 * ApiError class, new instance per use, returning null details and message.
 */
package glass.platform.location.api

import app.result.ApiError

class InvalidLocationFailure : ApiError {
    override val details: Map<String, Any>? get() = null
    override val message: String? get() = null
}
