/*
 * An ApiError that carries no message and no details; both getters always return null.
 */
package glass.platform.location.api

import app.result.ApiError

class UnknownPlayServiceErrorFailure : ApiError {
    override val message: String? get() {
        return null
    }

    override val details: Map<String, Any?>? get() {
        return null
    }
}
