/*
 * Rebuilds the email screen's navigation arguments from a Bundle. The email key must be present,
 * while every other field falls back to null when its key is missing. The bundle keys for the
 * title and message overrides are snake case (title_override, message_override), unlike the
 * property names, so whoever fills the bundle must use those keys.
 */
package forgotpassword

import android.os.Bundle
import androidx.navigation.NavArgs
import app.auth.compromised.BundleArgsChecker

data class ForgotEnterEmailFragmentArgs(
    val email: String?,

    val error: String? = null,
    val titleOverride: String? = null,
    val messageOverride: String? = null,
    val warning: String? = null,
    val errorMessage: String? = null,
    val flowSubType: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgotEnterEmailFragmentArgs {
            // The presence check goes through BundleArgsChecker with this class as context, rather
            // than calling bundle.containsKey directly. A false answer throws before any value is
            // read.
            if (!BundleArgsChecker.containsKey(
                    bundle,
                    ForgotEnterEmailFragmentArgs::class.java,
                    "email"
                )
            ) {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            // Only the key's presence is enforced, so an email stored as null passes through as a
            // null email.
            val emailValue = bundle.getString("email")
            val resultErrorValue = if (bundle.containsKey("error")) {
                bundle.getString("error")
            } else null
            val resultTitleOverrideValue = if (bundle.containsKey("title_override")) {
                bundle.getString("title_override")
            } else null
            val resultMessageOverrideValue = if (bundle.containsKey("message_override")) {
                bundle.getString("message_override")
            } else null
            val resultWarningValue = if (bundle.containsKey("warning")) {
                bundle.getString("warning")
            } else null
            val resultErrorMessageValue = if (bundle.containsKey("errorMessage")) {
                bundle.getString("errorMessage")
            } else null
            val resultFlowSubTypeValue = if (bundle.containsKey("flowSubType")) {
                bundle.getString("flowSubType")
            } else null
            return ForgotEnterEmailFragmentArgs(
                email = emailValue,
                error = resultErrorValue,
                titleOverride = resultTitleOverrideValue,
                messageOverride = resultMessageOverrideValue,
                warning = resultWarningValue,
                errorMessage = resultErrorMessageValue,
                flowSubType = resultFlowSubTypeValue,
            )
        }
    }
}
