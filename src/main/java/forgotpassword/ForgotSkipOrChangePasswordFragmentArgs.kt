/*
 * Rebuilds the password screen's navigation arguments from a Bundle, throwing an exception for
 * each required value that fails. email and resetOption must be present and non-null. signInOption
 * must be present as a key but may hold null. Checks run in field order, so the first missing
 * argument decides which message is thrown.
 */
package forgotpassword

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.miroro.glass.auth.domain.ResetOption
import app.auth.compromised.BundleArgsChecker
import java.io.Serializable

data class ForgotSkipOrChangePasswordFragmentArgs(
    val email: String,
    val resetOption: ResetOption,
    val signInOption: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgotSkipOrChangePasswordFragmentArgs {
            if (!BundleArgsChecker.containsKey(
                    bundle,
                    ForgotSkipOrChangePasswordFragmentArgs::class.java,
                    "email"
                )
            ) {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val emailValue = bundle.getString("email")
            // email needs two checks. The key test above passes for a stored null, so this
            // explicit null test is what upholds the non-null property.
            if (emailValue == null) {
                throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            }
            val resultResetOptionValue =
                if (bundle.containsKey("resetOption")) {
                    // This type check is on ResetOption's class, not on the stored value, so it
                    // gives the same answer on every call. The cast below throws
                    // ClassCastException if the stored value has another type.
                    if (Parcelable::class.java.isAssignableFrom(ResetOption::class.java) ||
                        Serializable::class.java.isAssignableFrom(ResetOption::class.java)
                    ) {
                        bundle.get("resetOption") as ResetOption?
                    } else {
                        throw UnsupportedOperationException(ResetOption::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"resetOption\" is missing and does not have an android:defaultValue")
                }
            if (resultResetOptionValue == null) {
                throw IllegalArgumentException("Argument \"resetOption\" is marked as non-null but was passed a null value.")
            }
            val resultSignInOptionValue = if (bundle.containsKey("signInOption")) {
                bundle.getString("signInOption")
            } else {
                throw IllegalArgumentException("Required argument \"signInOption\" is missing and does not have an android:defaultValue")
            }
            return ForgotSkipOrChangePasswordFragmentArgs(
                email = emailValue,
                resetOption = resultResetOptionValue,
                signInOption = resultSignInOptionValue,
            )
        }
    }
}
