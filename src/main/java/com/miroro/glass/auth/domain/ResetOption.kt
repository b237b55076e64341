package com.miroro.glass.auth.domain

/** Where a password-reset code is sent: the account's email, its phone, or its second-factor phone. */
enum class ResetOption {
    Email,
    Phone,
    PhoneMfa
}
