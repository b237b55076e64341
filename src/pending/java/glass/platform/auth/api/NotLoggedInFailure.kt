package glass.platform.auth.api

import app.result.ApiError

/**
 * A custom error type for not logged in failures.
 */
public object NotLoggedInFailure : ApiError {
    /**
     * A not-logged-in failure carries no error code and no analytics data.
     */
    override val errorCode: String? = null
    override val analyticsMap: Map<String, Any>? = null
}
