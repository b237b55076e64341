/*
 * Presents a caught Throwable as an ApiError, with no details.
 */
package glass.platform

import app.result.ApiError

open class ExceptionFailure(val throwable: Throwable) : ApiError {

    override val details: Map<String, Any?>? get() = null

    /**
     * Gives "ExceptionFailure: " followed by the throwable's toString.
     */
    override val message: String? get() {
        return "ExceptionFailure: $this"
    }

    final override fun toString(): String {
        return "$throwable"
    }
}
