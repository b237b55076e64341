package app.assist

/**
 * The group that a member verifies that they belong to. [value] is the cohort's name as the
 * verification service and the analytics' implicit intent carry it.
 */
enum class CohortType(val value: String) {
    STUDENT("STUDENT"),
    ASSIST("ASSIST"),
}
