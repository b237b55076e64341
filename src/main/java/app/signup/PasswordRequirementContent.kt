package app.signup

/**
 * Holds a requirement, its regex and a met flag, defaulting to null and false.
 */
data class PasswordRequirementContent(
    val requirement: Any? = null,
    val requirementMet: Boolean = false,
    val requirementRegex: Any? = null
)
