package glass.platform

import app.result.ApiError

open class ExceptionFailure(val throwable: Throwable) : ApiError {

    /**
     * Carries no extra data, only the wrapped throwable.
     */
    override fun extraData(): Map<String, Any?>? = null

    override fun description(): String {
        return "ExceptionFailure: $this"
    }

    /**
     * Final, so description() is always "ExceptionFailure: " followed by the throwable's string.
     */
    final override fun toString(): String {
        return "$throwable"
    }
}
