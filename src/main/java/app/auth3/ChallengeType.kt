package app.auth3

/** The kind of challenge that a step-up asked for: knowledge questions or a one-time code. */
enum class ChallengeType {
    KBA,
    OTP
}
