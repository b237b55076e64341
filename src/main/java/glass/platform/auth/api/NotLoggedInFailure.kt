package glass.platform.auth.api

import app.result.ApiError

/**
 * A custom error type for not logged in failures.
 */
public object NotLoggedInFailure : ApiError {
    /**
     * A not-logged-in failure carries no error code and no analytics data.
     */
    override val message: String? = null
    override val details: Map<String, Any>? = null
}
