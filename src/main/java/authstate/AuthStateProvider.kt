package authstate

import app.module3.ApiRegistry

/**
 * The sign-in state that a finished password reset settles: while it is pending, the reset clears
 * it (forgotpassword.SubmitNewPasswordFunction); any other state is left as it is.
 */
interface AuthStateProvider {
    /** Whether the auth state is still pending. */
    fun isPending(): Boolean

    /** Clears the auth state. */
    fun clear()

    companion object {
        /** The registered auth state (the auth component, registered by seller.auth.CalviTraModule). */
        @JvmStatic
        fun get(): AuthStateProvider = ApiRegistry.requireApi(AuthStateProvider::class.java)
    }
}
