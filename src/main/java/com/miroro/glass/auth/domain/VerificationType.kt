package com.miroro.glass.auth.domain

/** What a one-time code proves: a sign-in without password, a second factor, or a contact check. */
enum class VerificationType {
    PASSWORD_LESS,
    TwoFA,
    VERIFICATION,
    UNKNOWN
}
