package glass.platform.location.api

import app.result.ApiError

/**
 * An ApiError with no message and no fields; only its type tells callers what happened.
 */
class UnknownPlayServiceErrorFailure : ApiError<Any> {
    override fun message(): String? {
        return null
    }

    override fun fields(): Map<String, Any>? {
        return null
    }
}
