/*
 * An ApiError with no message or details, identified only by type.
 */
package glass.platform.link.routing.api

import app.result.ApiError

class NotRoutableFailure : ApiError {
    override val message: String? = null
    override val details: Map<String, Any?>? = null
}
