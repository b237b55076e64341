package app.ui2

import app.styledtext.StringsHelper
import com.miroro.glass.auth.R
import com.miroro.glass.auth.domain.AuthFailure

/**
 * The message an auth screen shows for an [AuthFailure]: the server's own display message when it
 * sent one, the cause of a silent sign-in failure, else the generic error.
 */
object AuthErrorMessageMapper {
    @JvmStatic
    fun map(failure: AuthFailure): String = when (failure) {
        is AuthFailure.ErrorDisplayMessage ->
            failure.message?.takeIf { it.isNotBlank() } ?: StringsHelper.getString(R.string.auth_generic_error_message)
        is AuthFailure.SilentSignInAuthFailure -> map(failure.failure)
        is AuthFailure.SilentSignInAuthFailureV2 -> map(failure.failure)
        is AuthFailure.PhoneVerificationExpired -> StringsHelper.getString(R.string.error_signin_expired_session)
        else -> StringsHelper.getString(R.string.auth_generic_error_message)
    }
}
