package app.scanner

/**
 * Why the scanner cannot scan, with the exception behind it when there is one.
 */
data class ScannerError(
    val type: ErrorType,
    val cause: Throwable?,
) {
    enum class ErrorType {
        NO_REAR_FACING_CAMERA,
        CAMERA_PERMISSION_DENIED,
        CAMERA_PERMISSION_BLOCKED,
        CAMERA_UNAVAILABLE,
        CAMERA_ERROR,
        FAILED_STARTING_CAMERA,
        NETWORK_ERROR,
        OTHER,
    }
}
