package auth.mapper

/** How a password meets one of its rules, as the rules list shows it. */
enum class RuleStatus {
    MET,
    NOT_MET,
    NONE
}
