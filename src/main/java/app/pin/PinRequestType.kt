package app.pin

/** What the PIN screens are asked to show or do next. */
enum class PinRequestType {
    HIDE_BIOMETRICS_ICON,
    SHOW_PERMISSION_PROMPT,
    SHOW_ENCRYPTION_PROMPT,
    SHOW_ENTER_PIN_TOAST,
    SHOW_DECRYPTION_PROMPT,
    VERIFY_FINISH
}
