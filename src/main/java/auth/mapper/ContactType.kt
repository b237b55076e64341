package auth.mapper

/** Where a one-time code or a reset link is sent. */
enum class ContactType {
    EMAIL,
    PHONE
}
