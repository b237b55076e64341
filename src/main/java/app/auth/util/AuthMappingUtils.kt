package app.auth.util

import app.styledtext.StringsHelper
import app.ui2.AccessibilityHelpers
import com.miroro.glass.auth.domain.IdentityPhoneNumber
import com.miroro.glass.ui.shared.country.CountryPhoneNumberField
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.ui.mellero.data.AuthenticationMethod
import com.miroro.glass.auth.ui.mellero.data.OtpAuthIdentifier
import com.miroro.glass.auth.ui.views.component.models.ChoiceOption

object AuthMappingUtils {
    /** The number typed into [field], with the dial prefix and ISO code of its selected country. */
    fun phoneNumberFrom(field: CountryPhoneNumberField): IdentityPhoneNumber {
        val countryInfo = field.countryPhone.countryInfo
        return IdentityPhoneNumber(AccessibilityHelpers.getText(field.phoneNumberField), countryInfo?.phonePrefix, countryInfo?.abbreviation)
    }

    /**
     * Works on a copy, so the caller's list is unchanged. Every pair whose key matches any given
     * key is removed, including duplicates. Keys that are not present are ignored. The pairs keep
     * their value type, so analytics lists of non-null values stay non-null.
     */
    fun <T> removeKeys(data: List<Pair<String, T>>, vararg keys: String): List<Pair<String, T>> {
        return data.toMutableList().apply {
            keys.forEach { key ->
                removeIf { it.first == key }
            }
        }
    }

    /**
     * A null identifier maps to "unknown" instead of failing.
     */
    fun loginIdentifierType(identifier: IdentityLoginIdentifier?): String {
        return when (identifier) {
            is IdentityLoginIdentifier.EmailAddress -> "email"
            is IdentityLoginIdentifier.PhoneNumber -> "phone"
            null -> "unknown"
        }
    }

    fun otpIdentifierType(identifier: OtpAuthIdentifier): String {
        return when (identifier) {
            is OtpAuthIdentifier.EmailAddress -> "email"
            is OtpAuthIdentifier.PhoneNumber -> "phone"
        }
    }

    /**
     * Compares against the localized button labels, so the result follows the current locale's
     * strings. The first matching label wins, and null or unmatched text gives "continue".
     */
    fun actionNameFor(buttonText: String?): String {
        return when (buttonText) {
            StringsHelper.getString(R.string.account_phone_email_button_continue) -> "signIn"
            StringsHelper.getString(R.string.account_phone_email_button_text) -> "sendCode"
            StringsHelper.getString(R.string.account_add_phone_number) -> "requestVerificationCode"
            StringsHelper.getString(R.string.already_phone_signin_button_text) -> "createNewPasswordAndSignIn"
            else -> "continue"
        }
    }

    fun choiceOptionType(option: ChoiceOption): String {
        // Maps the position of the option type to its analytics name.
        return when (option.type.ordinal) {
            0 -> "phone"
            1 -> "email"
            2 -> "password"
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun authMethodType(methods: ArrayList<AuthenticationMethod>, isTwoFa: Boolean): String {
        return when {
            // When both email and phone OTP are offered, the combined name takes priority over the
            // email-only branch.
            methods.any { it is AuthenticationMethod.EmailOtp } && methods.any { it is AuthenticationMethod.PhoneOtp } -> "phone_email"
            // With email only, a two-factor flow reports "2fa". Anything without email, including
            // an empty list, reports "phone".
            methods.any { it is AuthenticationMethod.EmailOtp } -> if (isTwoFa) "2fa" else "email"
            else -> "phone"
        }
    }
}
