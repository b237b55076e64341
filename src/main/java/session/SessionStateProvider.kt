package session

import app.auth3.LoginState
import app.di.service.ServiceLocatorKt.provide
import app.module3.ApiRegistry
import home.ScreenViewModel

/**
 * How far the app knows the user, read from the session's login state: signed in with a trusted
 * session, signed in with an untrusted one (soft), or signed out with the account still
 * remembered (recognized).
 */
object SessionStateProvider {

    class SessionState(private val loginState: LoginState?, private val trusted: Boolean) {
        fun isSignedIn(): Boolean = loginState is LoginState.LoggedIn && trusted

        fun isSoftSignedIn(): Boolean = loginState is LoginState.LoggedIn && !trusted

        fun isRecognized(): Boolean = (loginState as? LoginState.LoggedOut)?.signedOutUserCid != null
    }

    /** The state at the time of the call; it is not updated afterwards. */
    @JvmStatic
    fun get(): SessionState =
        SessionState(ApiRegistry.getApi(ScreenViewModel::class.java)?.currentItem, provide().isSessionTrusted())
}
