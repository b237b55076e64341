/*
 * Navigation directions from login to the enter-email screen, carrying seven optional strings that
 * become the destination's arguments.
 */
package app.auth.otp2

import android.os.Bundle

data class LoginToEnterEmailAction(
    val email: String?,
    val error: String?,
    val titleOverride: String?,
    val messageOverride: String?,
    val warning: String?,
    val errorMessage: String?,
    val flowSubType: String?
) : androidx.navigation.NavDirections {
    override val actionId: Int get() = R.id.action_login_to_enterEmail

    /**
     * Built anew on each read; null values are still put, so every key exists in the Bundle and
     * the destination reads null for values that are absent.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putString("email", email)
        putString("error", error)
        putString("title_override", titleOverride)
        putString("message_override", messageOverride)
        putString("warning", warning)
        putString("errorMessage", errorMessage)
        putString("flowSubType", flowSubType)
    }

    override fun toString(): String =
        "ActionLoginToEnterEmail(email=$email, error=$error, titleOverride=$titleOverride, messageOverride=$messageOverride, warning=$warning, errorMessage=$errorMessage, flowSubType=$flowSubType)"
}
