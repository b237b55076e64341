package app.filter2

/**
 * The user's answer to a consent request; [storedValue] is how it is kept in preferences.
 */
enum class ConsentState(val storedValue: String) {
    NOT_ASKED("not_asked"),
    GIVEN("given"),
    DENIED("denied")
}
