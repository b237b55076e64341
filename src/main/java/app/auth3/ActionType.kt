package app.auth3

/** What the user did to leave a step-up flow, carried by [Outcome.Cancelled]. */
enum class ActionType {
    BACK_PRESS,
    CLOSE,
    CHANGE,
    TRY_ANOTHER_WAY
}
