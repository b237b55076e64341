package app.auth3

/** The kind of account change that an email one-time-code flow confirms. */
enum class AuthOperationType {
    CREATE,
    DELETE
}
