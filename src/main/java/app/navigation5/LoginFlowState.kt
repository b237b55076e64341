package app.navigation5

/**
 * Where an identity flow goes once the sign-in sheet opens: nowhere special, or straight to
 * fetching the sign-in options for the identifier given.
 */
enum class LoginFlowState {
    NONE,
    FETCH_LOGIN_OPTION,
}
