package password.rules

import app.di.service.ServiceLocatorKt.provide
import glass.platform.data.validation.InputErrorCode
import input.validation.InputErrorMessages
import java.util.regex.Pattern
import validation.input.LengthRangeValidator
import validation.input.NotBlankValidator
import validation.input.PasswordCaseValidator
import validation.input.PasswordDigitValidator
import validation.input.PasswordSymbolValidator
import validation.input.PasswordValidator
import validation.input.PatternValidator
import validation.input.TextInputLayoutValidator
import validation.input.ValidationRule

/**
 * The rules of each form field: [create] builds the validator that a screen checks its field with,
 * [patternsFor] gives the patterns that recognise what was typed (an email address, a phone number),
 * and [isEnabled] tells whether the sign-up form shows the field.
 */
object AuthFlowConfigFactory {

    private const val EMAIL = "^[A-Za-z0-9._%+'-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$"
    private const val PHONE = "^\\+?[\\d\\s().-]{7,20}$"
    private const val NAME = "^[\\p{L}][\\p{L} .'-]*$"

    @JvmStatic
    fun create(type: AuthFlowType): TextInputLayoutValidator = TextInputLayoutValidator(rulesFor(type), InputErrorMessages())

    private fun rulesFor(type: AuthFlowType): List<ValidationRule> = when (type) {
        AuthFlowType.EMAIL -> listOf(
            NotBlankValidator(InputErrorCode.INVALID),
            PatternValidator(Pattern.compile(EMAIL), InputErrorCode.INVALID)
        )
        AuthFlowType.PHONE_NUMBER -> listOf(
            NotBlankValidator(InputErrorCode.INVALID),
            PatternValidator(Pattern.compile(PHONE), InputErrorCode.INVALID)
        )
        AuthFlowType.LOGIN_ID -> listOf(
            NotBlankValidator(InputErrorCode.INVALID),
            PatternValidator(Pattern.compile("$EMAIL|$PHONE"), InputErrorCode.INVALID)
        )
        AuthFlowType.PASSWORD -> listOf(NotBlankValidator(InputErrorCode.INVALID))
        AuthFlowType.NEW_PASSWORD -> listOf(
            PasswordValidator.instance,
            PasswordCaseValidator.instance,
            PasswordDigitValidator.instance,
            PasswordSymbolValidator.instance
        )
        AuthFlowType.PASSCODE -> listOf(PatternValidator(Pattern.compile("^\\d{6}$"), InputErrorCode.INVALID))
        AuthFlowType.FIRST_NAME -> listOf(
            NotBlankValidator(InputErrorCode.FIRST_NAME_INVALID),
            PatternValidator(Pattern.compile(NAME), InputErrorCode.FIRST_NAME_INVALID),
            LengthRangeValidator(1, 35, InputErrorCode.FIRST_NAME_LENGTH)
        )
        AuthFlowType.LAST_NAME, AuthFlowType.SECOND_LAST_NAME -> listOf(
            NotBlankValidator(InputErrorCode.LAST_NAME_EMPTY),
            PatternValidator(Pattern.compile(NAME), InputErrorCode.LAST_NAME_INVALID),
            LengthRangeValidator(1, 35, InputErrorCode.LAST_NAME_LENGTH)
        )
        AuthFlowType.NATIONAL_ID -> listOf(PatternValidator(Pattern.compile("^[A-Za-z0-9]{5,20}$"), InputErrorCode.INVALID))
    }

    /** The patterns that text typed into a login field must match to be taken as [type]. */
    @JvmStatic
    fun patternsFor(type: AuthFlowType): List<String> = when (type) {
        AuthFlowType.EMAIL -> listOf(EMAIL)
        AuthFlowType.PHONE_NUMBER -> listOf(PHONE)
        AuthFlowType.LOGIN_ID -> listOf(EMAIL, PHONE)
        else -> emptyList()
    }

    /** Whether [text] matches any of [patterns]. */
    @JvmStatic
    fun matchesAny(text: String, patterns: List<String>): Boolean =
        patterns.any { Pattern.compile(it).matcher(text.trim()).matches() }

    /** Whether the sign-up form shows the field of [type]. */
    @JvmStatic
    fun isEnabled(type: AuthFlowType): Boolean = when (type) {
        AuthFlowType.SECOND_LAST_NAME -> provide().isSecondLastNameEnabled()
        AuthFlowType.NATIONAL_ID -> provide().isNationalIdEnabled()
        AuthFlowType.PHONE_NUMBER -> provide().isCountryPhoneInputEnabled()
        else -> true
    }
}
