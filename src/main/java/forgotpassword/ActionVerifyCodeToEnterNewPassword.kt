/*
 * Holds the arguments for a navigation action whose id is the global verify-code action. It turns
 * them into a Bundle and stores resetOption either as a Parcelable or as a Serializable, depending
 * on what ResetOption implements at runtime.
 */
package forgotpassword

import android.os.Bundle
import android.os.Parcelable
import com.miroro.glass.auth.R
import com.miroro.glass.auth.domain.ResetOption
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionVerifyCodeToEnterNewPassword(
  val email: String,
  val resetOption: ResetOption,
  val isFromFyp: Boolean = false,
  val signInOption: String? = null,
  val flowSubType: String? = null,
  val verificationMethod: String? = null
) : NavDirections {
  /**
   * Navigation from the code screen to the new-password screen. email and resetOption are required.
   */
  override val actionId: Int = R.id.action_global_login_verifyCodeFragment

  override val arguments: Bundle
     get() {
        val result = Bundle()
        result.putString("email", this.email)
        // Parcelable is tried first, so a type that implements both is stored with putParcelable.
        // A Kotlin enum falls into the Serializable branch because every Java enum is
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(ResetOption::class.java)) {
          result.putParcelable("resetOption", this.resetOption as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResetOption::class.java)) {
          result.putSerializable("resetOption", this.resetOption as Serializable)
        } else {
          // Reached only when ResetOption is neither, and then every read of arguments throws
          // before any later key is written.
          throw UnsupportedOperationException(ResetOption::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isFromFyp", this.isFromFyp)
        result.putString("signInOption", this.signInOption)
        result.putString("flowSubType", this.flowSubType)
        result.putString("verificationMethod", this.verificationMethod)
        return result
      }}
