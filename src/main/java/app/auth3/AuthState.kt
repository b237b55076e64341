package app.auth3

/** Whether the phone-collection flow has signed the user in. */
sealed class AuthState {
    object AuthStateUnknown : AuthState()

    object AuthStateSignedIn : AuthState()
}
