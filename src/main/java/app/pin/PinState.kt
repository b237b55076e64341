package app.pin

/**
 * Where an account stands in setting up biometric unlock of its PIN. The state is saved by its
 * ordinal, so new states go at the end.
 */
enum class PinState {
    ACCESSING_FIRST_TIME,
    PERMISSION_REQUIRED,
    PERMISSION_PROVIDED,
    PIN_WITH_BIOMETRICS_DENIED,
    PIN_WITH_BIOMETRICS_PROVIDED,
    BIOMETRICS_NOT_SUPPORTED,
    FINGERPRINT_DECRYPTION_FAILED
}
