package home

/**
 * The kind of step-up verification a ClientContext asks for: a one-time code sent to the
 * customer's phone, or knowledge-based questions. Parcelled by constant name.
 */
enum class ElevationType {
    OTP,
    KBA,
}
