/*
 * Holds the enter-code screen's arguments and rebuilds them from a navigation Bundle, checking
 * that every key is present and that the non-null ones hold a value. fromBundle reads the same
 * keys that SendCodeToEnterCodeAction writes into its arguments Bundle, so key names must stay in
 * step between the two files.
 */
package app.auth.riskstepup

import android.os.Bundle
import android.os.Parcelable
import app.auth.compromised.BundleArgsChecker
import androidx.navigation.NavArgs
import com.miroro.glass.auth.domain.ResetOption
import java.io.Serializable

data class EnterCodeFragmentArgs(
    val email: String,
    val phoneLastFour: String,
    val signInOption: String?,
    val passwordEntry: String?,
    val resetOption: ResetOption
) : NavArgs
{
    // Uses its own label instead of the data-class default, and all five fields, email and
    // passwordEntry included, are printed as they are.
    override fun toString(): String {
        return "RiskBasedMelleRoEnterCodeFragmentArgs(email=$email, " +
                "phoneLastFour=$phoneLastFour, " +
                "signInOption=$signInOption, " +
                "passwordEntry=$passwordEntry, " +
                "resetOption=$resetOption)"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): EnterCodeFragmentArgs {
            val email: String
            // The presence of email is checked through BundleArgsChecker, while every other key
            // here uses bundle.containsKey directly.
            if (BundleArgsChecker.containsKey(bundle, EnterCodeFragmentArgs::class.java, "email")) {
                email = bundle.getString("email") ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }

            val phoneLastFour: String
            // phoneLastFour must exist and be non-null, and an empty string still passes.
            if (bundle.containsKey("phoneLastFour")) {
                phoneLastFour = bundle.getString("phoneLastFour") ?: throw IllegalArgumentException("Argument \"phoneLastFour\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"phoneLastFour\" is missing and does not have an android:defaultValue")
            }

            // signInOption and passwordEntry must be present as keys but may hold null, so a
            // Bundle built with putString(key, null) is accepted.
            val signInOption: String?
            if (bundle.containsKey("signInOption")) {
                signInOption = bundle.getString("signInOption")
            } else {
                throw IllegalArgumentException("Required argument \"signInOption\" is missing and does not have an android:defaultValue")
            }

            val passwordEntry: String?
            if (bundle.containsKey("passwordEntry")) {
                passwordEntry = bundle.getString("passwordEntry")
            } else {
                throw IllegalArgumentException("Required argument \"passwordEntry\" is missing and does not have an android:defaultValue")
            }

            val resetOption: ResetOption
            if (bundle.containsKey("resetOption")) {
                // The Parcelable or Serializable check runs on the class, not on the stored value,
                // and bundle.get returns whichever form was put.
                val resetOptionValue: Any? = if (Parcelable::class.java.isAssignableFrom(ResetOption::class.java) || Serializable::class.java.isAssignableFrom(ResetOption::class.java)){
                    bundle.get("resetOption")
                } else {
                    throw UnsupportedOperationException("${ResetOption::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // A stored null ends in IllegalArgumentException, while a value of some other type
                // fails in the cast with ClassCastException.
                resetOption = resetOptionValue as ResetOption?
                    ?: throw IllegalArgumentException("Argument \"resetOption\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"resetOption\" is missing and does not have an android:defaultValue")
            }

            return EnterCodeFragmentArgs(email, phoneLastFour, signInOption, passwordEntry, resetOption)
        }
    }
}
