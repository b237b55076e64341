package obdatro

/**
 * Why the global scanner shows its error page; a scan that no handler accepts is the one kind
 * raised.
 */
enum class ScannerErrorType {
    NO_HANDLER_FOUND,
}
