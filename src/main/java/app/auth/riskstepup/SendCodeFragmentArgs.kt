/*
 * Rebuilds the send-code screen's arguments from a navigation Bundle. email and signInOption are
 * required and non-null, phoneLastFour and isOneTapSignIn are optional with null and false as
 * defaults, and any failed requirement throws IllegalArgumentException.
 */
package app.auth.riskstepup

import android.os.Bundle
import app.auth.compromised.BundleArgsChecker
import androidx.navigation.NavArgs

data class SendCodeFragmentArgs(
    val email: String,
    val signInOption: String,
    val phoneLastFour: String?,
    val isOneTapSignIn: Boolean
) : NavArgs {
    override fun toString(): String {
        return "RiskBasedMelleRoSendCodeFragmentArgs(email=$email, " +
                "signInOption=$signInOption, " +
                "phoneLastFour=$phoneLastFour, " +
                "isOneTapSignIn=$isOneTapSignIn)"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SendCodeFragmentArgs {
            val email: String
            if (BundleArgsChecker.containsKey(bundle, SendCodeFragmentArgs::class.java, "email")) {
                email = bundle.getString("email") ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }

            val phoneLastFour: String?
            phoneLastFour = if (bundle.containsKey("phoneLastFour")) {
                bundle.getString("phoneLastFour")
            } else {
                null
            }

            val isOneTapSignIn: Boolean
            // getBoolean gives false for a non-Boolean value too, so a missing key and a wrong
            // type both end as false.
            isOneTapSignIn = if (bundle.containsKey("isOneTapSignIn")) {
                bundle.getBoolean("isOneTapSignIn")
            } else {
                false
            }

            val signInOption: String
            // signInOption is checked last, so when both it and email are missing the email error
            // is the one thrown.
            if (bundle.containsKey("signInOption")) {
                signInOption = bundle.getString("signInOption") ?: throw IllegalArgumentException("Argument \"signInOption\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"signInOption\" is missing and does not have an android:defaultValue")
            }

            // The constructor takes signInOption second, which differs from the order the keys are
            // read.
            return SendCodeFragmentArgs(email, signInOption, phoneLastFour, isOneTapSignIn)
        }
    }
}
