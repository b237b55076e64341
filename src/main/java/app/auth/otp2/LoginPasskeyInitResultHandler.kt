/*
 * Starts a credential sign-in on the login fragment once passkey initialisation ends, whether it
 * succeeded or failed; non-ErrorResult states are ignored. A success must hold PasskeyInitData and
 * a failure an ApiError, or the casts throw.
 */
package app.auth.otp2

import app.result.ApiError
import app.result.ErrorResult
import app.result.Result2
import com.miroro.glass.auth.domain.passkey.PasskeyInitData
import com.miroro.glass.auth.ui.signIn.LoginFragment

class LoginPasskeyInitResultHandler(private val receiver: LoginFragment) : Function1<Result2<*>, Unit> {
    public override fun invoke(state: Result2<*>) {
        if (state is ErrorResult) {
            val result = state.result
            if (result.isSuccess()) {
                val data = result.data as PasskeyInitData
                receiver.attemptCredentialSignIn()
            } else {
                val error = result.error as ApiError
                receiver.attemptCredentialSignIn()
            }
        }
    }
}
