package cookies

/**
 * Timeouts of a client, in whole seconds; a null one keeps the client's own.
 */
class TimeoutOptions(
    @JvmField val connectTimeout: Long?,
    @JvmField val readTimeout: Long?,
    @JvmField val writeTimeout: Long?,
    @JvmField val callTimeout: Long?,
)
