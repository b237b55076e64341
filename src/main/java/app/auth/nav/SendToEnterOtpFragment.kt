/*
 * Navigation action to the enter-OTP destination. Each read of arguments builds a new Bundle keyed
 * by the property names.
 */
package app.auth.nav

import android.os.Bundle
import androidx.navigation.NavDirections

public data class SendToEnterOtpFragment(
        val email: String,
        val phoneStatus: String,
        val phoneNumber: String?,
        val isFromSignIn: Boolean,
        val dismissButtonText: String?
) : NavDirections {
    override val actionId: Int get() = com.miroro.glass.auth.ui.R.id.actionSendToEnterOtp

    @Suppress("DEPRECATION")
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("email", this.email)
        // The nullable phoneNumber and dismissButtonText are written even when null, so their keys
        // are always present in the Bundle.
        result.putString("phoneNumber", this.phoneNumber)
        result.putString("phoneStatus", this.phoneStatus)
        result.putBoolean("isFromSignIn", this.isFromSignIn)
        result.putString("dismissButtonText", this.dismissButtonText)
        return result
    }
}
