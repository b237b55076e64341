/*
 * ApiError class, new instance per use, with null details and message; toString prints its cause
 * field.
 */
package glass.platform.location.api

import app.result.ApiError

class InsufficientInputFailure : ApiError {

    val cause: Throwable? = null

    override val details: Map<String, Any>? get() = null
    override val message: String? get() = null

    override fun toString(): String = "InsufficientInputFailure - $cause"

}
