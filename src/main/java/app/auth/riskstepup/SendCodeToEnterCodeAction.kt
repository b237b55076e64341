/*
 * Navigation directions from the send-code screen to the enter-code screen. It names the action id
 * and packs its five fields into a Bundle under the keys that EnterCodeFragmentArgs.fromBundle
 * reads back.
 */
package app.auth.riskstepup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.miroro.glass.auth.R
import com.miroro.glass.auth.domain.ResetOption
import java.io.Serializable

data class SendCodeToEnterCodeAction(
    val email: String,
    val phoneLastFour: String,
    val signInOption: String? = null,
    val passwordEntry: String?,
    val resetOption: ResetOption
) : NavDirections {
    override val actionId: Int
        get() = R.id.actionSendCodeToEnterCode

    /**
     * A new Bundle is built on each read of this property.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("email", email)
            putString("phoneLastFour", phoneLastFour)
            // A null signInOption or passwordEntry is still put, so the key exists and fromBundle
            // accepts it.
            putString("signInOption", signInOption)
            putString("passwordEntry", passwordEntry)
            // Parcelable is tried first, so a type that is both Parcelable and Serializable is
            // stored as Parcelable, and fromBundle reads either form with bundle.get.
            if (Parcelable::class.java.isAssignableFrom(ResetOption::class.java)) {
                putParcelable("resetOption", resetOption as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ResetOption::class.java)) {
                putSerializable("resetOption", resetOption as Serializable)
            } else {
                throw UnsupportedOperationException("${ResetOption::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    override fun toString(): String {
        return "ActionSendCodeToEnterCode(email=$email, phoneLastFour=$phoneLastFour, signInOption=$signInOption, passwordEntry=$passwordEntry, resetOption=$resetOption)"
    }
}
