/*
 * Reacts to each change of the login-id field's text, given the text and an optional cursor
 * position. It shows the country selector only for phone-like input. While the field already shows
 * an error, it re-checks the text as an email or a phone number, then either clears that error or
 * replaces it with a matching message and its accessibility setup. It reads and writes the
 * fragment's binding and relies on the fragment's own input checks, login id and region code.
 */
package app.auth.otp2

/**
 * Validator for EmailOrPhone input field in LoginFragment.
 *
 * Toggles the country selector visibility for phone-like input and, while a
 * field-level error is shown, re-validates the input as email or phone and
 * clears or updates the error. Restores the cursor position when given.
 */
class EmailOrPhoneValidator(
    private val fragment: com.miroro.glass.auth.ui.signIn.LoginFragment,
) : Function2<String, Int?, Unit> {

    override fun invoke(input: String, cursorPos: Int?) {
        // Empty input always hides the selector; otherwise a minimum digit count or an
        // international-looking number is enough to show it.
        val showCountry = !android.text.TextUtils.isEmpty(input) &&
            (app.ui2.TextValidators.hasMinimumDigits(input) || app.ui2.TextValidators.isInternationalNumber(input))
        fragment.binding.loginIdComponentV2.setCountryVisibility(showCountry)

        // With no error showing, nothing is re-validated here, so typing alone never raises a new
        // error in this method.
        if (!android.text.TextUtils.isEmpty(fragment.binding.loginIdComponentV2.getError())) {
            // Short text goes through the email and phone checks below even if it is phone-like;
            // for example "12" (length 2) never reaches the region-based number check.
            if (!app.ui2.TextValidators.isPhoneNumber(input) || input.length < 3) {
                if (app.ui2.TextValidators.isEmail(input)) {
                    if (fragment.isEmailInput(false)) {
                        fragment.binding.loginIdComponentV2.setError(null)
                    } else {
                        val formattedEmailError = app.styledtext.StringsHelper.getString(R.string.component_user_id_error_other_email)
                        fragment.binding.loginIdComponentV2.setError(formattedEmailError)
                        fragment.setupErrorAccessibility(fragment.binding.loginIdComponentV2.emailOrPhoneEditText, app.styledtext.StringsHelper.getString(R.string.component_user_id_error_other_email))
                    }
                } else {
                    // Text that is neither email-like nor phone-like ends here too, so it is
                    // judged by the fragment's phone check and gets the region error if that check
                    // fails.
                    if (fragment.isPhoneInput(false)) {
                        fragment.binding.loginIdComponentV2.setError(null)
                    } else {
                        val formattedPhoneError = app.styledtext.StringsHelper.getString(R.string.component_user_id_error_phone_against_region)
                        fragment.binding.loginIdComponentV2.setError(formattedPhoneError)
                        fragment.setupErrorAccessibility(fragment.binding.loginIdComponentV2.emailOrPhoneEditText, app.styledtext.StringsHelper.getString(R.string.component_user_id_error_phone_against_region))
                    }
                }
            } else {
                // The phone check uses the fragment's login id with symbols stripped, not the raw
                // input. A null region code is passed as an empty string.
                val strippedInput = app.ui2.TextValidators.stripSymbols(fragment.getUserLoginId())
                val phoneUtil = app.ui2.PhoneNumberUtils2.phoneNumberUtil
                val regionCode = fragment.getRegionCode()
                if (app.ui2.PhoneNumberUtils2.isValidNumber(strippedInput, regionCode ?: "")) {
                    fragment.binding.loginIdComponentV2.setError(null)
                } else {
                    // The message is formatted with the expected phone length for the fragment's
                    // region.
                    val error = app.styledtext.StringsHelper.getFormatted(R.string.component_user_id_error_digits, "phoneLength" to app.ui2.PhoneNumberUtils2.getPhoneLength(fragment.getRegionCode()))
                    fragment.binding.loginIdComponentV2.setError(error)
                    fragment.setupErrorAccessibility(fragment.binding.loginIdComponentV2.emailOrPhoneEditText, app.styledtext.StringsHelper.getFormatted(R.string.component_user_id_error_digits, "phoneLength" to app.ui2.PhoneNumberUtils2.getPhoneLength(fragment.getRegionCode())))
                }
            }
        }

        // The caller's cursor position is applied after the country and error updates; null leaves
        // the selection as it is.
        if (cursorPos != null) {
            fragment.binding.loginIdComponentV2.emailOrPhoneEditText.setSelection(cursorPos)
        }
    }
}
