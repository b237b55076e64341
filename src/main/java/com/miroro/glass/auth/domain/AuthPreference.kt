package com.miroro.glass.auth.domain

/** How an account last signed in, which the sign-in screens offer first. */
enum class AuthPreference {
    NONE,
    PASSWORD,
    EMAIL_OTP,
    MOBILE_OTP
}
