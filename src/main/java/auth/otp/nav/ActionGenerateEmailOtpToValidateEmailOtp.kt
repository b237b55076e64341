/*
 * Pairs the verification context and the email shown to the user with one fixed navigation action,
 * and packs both into a new Bundle on every read of the arguments. The context is stored as
 * Parcelable when its class allows, else as Serializable. Any other class makes every read throw.
 */
package auth.otp.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import glass.platform.auth.api.ZalneNixContext
import java.io.Serializable

/**
 * Builds the arguments for the move to code entry; the keys must match the ones
 * ValidateZalneNixFragmentArgs reads.
 */
data class ActionGenerateEmailOtpToValidateEmailOtp(
        val zalneNixContext: ZalneNixContext,
        val displayEmail: String
) : NavDirections {
    override val actionId: Int get() {
        return R.id.actionGenerateEmailOtpToValidateEmailOtp
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val __result = Bundle()
        // Parcelable is checked first, so a context type that is both is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ZalneNixContext::class.java)) {
            __result.putParcelable("zalneNixContext", this.zalneNixContext as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ZalneNixContext::class.java)) {
            __result.putSerializable("zalneNixContext", this.zalneNixContext as Serializable)
        } else {
            throw UnsupportedOperationException(ZalneNixContext::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        __result.putString("displayEmail", this.displayEmail)
        return __result
    }
}
