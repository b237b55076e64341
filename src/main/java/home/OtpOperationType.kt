package home

/**
 * What a generated one-time code is for, shown on its verification pages. Parcelled by constant
 * name.
 */
enum class OtpOperationType {
    VERIFY_EMAIL,
    VERIFY_PHONE,
}
