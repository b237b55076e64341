package glass.platform

import app.result.ApiError

/**
 * Optional parent for errors related to a network connection.
 */
open class NetworkConnectionFailure<out ErrorData>(
    private val extras: Map<String, Any?>? = null,
    val errorData: ErrorData? = null
) : ApiError {

    /**
     * Final, so subclasses can supply extras only through the constructor.
     */
    final override val details: Map<String, Any?>? get() = extras
    override val message: String? get() = description()

    /** What the failure is, as logs show it; none unless a subclass names it. */
    open fun description(): String? = null
}
