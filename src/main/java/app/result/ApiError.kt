package app.result

/**
 * The error side of an [ApiResult]: what a server call or other request failed with. Each failure
 * type says what it is by its class; [message] and [details] add what logs and analytics report.
 */
interface ApiError {
    /** A short text about what went wrong, or null when the type says it all. */
    val message: String?

    /** Values that describe the failure further (codes, headers, attributes), or null. */
    val details: Map<String, Any?>?
}
