/*
 * A NavDirections value with a fixed action id and a Bundle of the email, a reset option, the
 * isFromFyp flag and three optional sign-in strings. The navigation component reads actionId and
 * arguments, and arguments builds a new Bundle on each access.
 */
package app.auth.otp2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.miroro.glass.auth.domain.ResetOption
import java.io.Serializable

internal data class ActionEnterOtpCodeToEnterNewPassword(
    val email: String,
    val signInOption: String?,
    val flowSubType: String?,
    val verificationMethod: String?,
    val isFromFyp: Boolean
) : NavDirections {
    /**
     * This is declared in the body rather than the constructor, so it is always ResetOption.Phone
     * and the generated equals, copy and componentN functions ignore it; hashCode and toString
     * below add it by hand.
     */
    val resetOption: ResetOption = ResetOption.Phone

    override val actionId: Int
        get() = 2131361887

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("email", this.email)
            // The test looks at the declared class, not the value, so the same branch runs on
            // every call. Parcelable is tried first, and Java enums are Serializable.
            if (Parcelable::class.java.isAssignableFrom(ResetOption::class.java)) {
                result.putParcelable("resetOption", this.resetOption as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ResetOption::class.java)) {
                result.putSerializable("resetOption", this.resetOption as Serializable)
            } else {
                throw UnsupportedOperationException(ResetOption::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("isFromFyp", this.isFromFyp)
            // The three nullable strings are stored even when null, so the key is present with a
            // null value rather than absent.
            result.putString("signInOption", this.signInOption)
            result.putString("flowSubType", this.flowSubType)
            result.putString("verificationMethod", this.verificationMethod)
            return result
        }

    /**
     * This uses the usual 31-multiplier chain, and each null field adds 0. If every nullable field
     * is null, the last three steps each just multiply by 31.
     */
    override fun hashCode(): Int {
        var result = email.hashCode()
        result = result * 31 + resetOption.hashCode()
        result = result * 31 + isFromFyp.hashCode()
        result = result * 31 + (signInOption?.hashCode() ?: 0)
        result = result * 31 + (flowSubType?.hashCode() ?: 0)
        result = result * 31 + (verificationMethod?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ActionEnterOtpCodeToEnterNewPassword(email=$email, resetOption=$resetOption, isFromFyp=$isFromFyp, " +
            "signInOption=$signInOption, flowSubType=$flowSubType, verificationMethod=$verificationMethod)"
}
