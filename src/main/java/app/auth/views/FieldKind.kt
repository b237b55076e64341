package app.auth.views

/**
 * What a sign-in identifier field accepts. The login id component reads it from its styled
 * attribute by index, where 0 (the attribute's default) is [BOTH].
 */
enum class FieldKind {
    BOTH,
    EMAIL,
    PHONE,
}
