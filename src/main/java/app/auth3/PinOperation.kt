package app.auth3

/** The PIN operation that a PIN flow reports its [OperationResult] for. */
enum class PinOperation {
    CREATE,
    VERIFY,
    RESET
}
