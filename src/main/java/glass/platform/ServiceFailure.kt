package glass.platform

import app.result.ApiError

/**
 * Optional parent to make data type errors for exposing failures to consuming code.
 */
open class ServiceFailure<out ErrorData>(
    private val extras: Map<String, Any?>? = null,
    val errorData: ErrorData? = null
) : ApiError {

    /**
     * Final, so subclasses can supply extras only through the constructor. description() returns
     * null unless overridden.
     */
    final override val details: Map<String, Any?>? get() = extras
    override val message: String? get() = description()

    /** What the failure is, as logs show it; none unless a subclass names it. */
    open fun description(): String? = null
}
