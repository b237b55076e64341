package formfields

import glass.platform.data.validation.InputErrorCode
import input.validation.InputErrorMessages
import living.design.widget.textfield.TextInputLayout
import password.rules.AuthFlowConfigFactory
import password.rules.AuthFlowType
import password.rules.DateOfBirthFormats
import rules.PasswordRequirement
import validation.input.NotBlankValidator
import validation.input.TextInputLayoutValidator
import validation.input.ValidationRule

/**
 * Validators of the personal fields that every cohort form has: the name and email fields use the
 * sign-up form's rules, the date of birth must be a past or present date in one of the accepted
 * formats.
 */
object FieldPatterns {

    fun textValidator(type: FieldType): PasswordRequirement<TextInputLayout> = when (type) {
        FieldType.FIRST_NAME -> AuthFlowConfigFactory.create(AuthFlowType.FIRST_NAME)
        FieldType.LAST_NAME -> AuthFlowConfigFactory.create(AuthFlowType.LAST_NAME)
        FieldType.EMAIL -> AuthFlowConfigFactory.create(AuthFlowType.EMAIL)
        else -> TextInputLayoutValidator(listOf(NotBlankValidator(type.requiredError)), InputErrorMessages())
    }

    fun dateValidator(type: FieldType): PasswordRequirement<TextInputLayout> =
        TextInputLayoutValidator(
            listOf(NotBlankValidator(type.requiredError), DateRule(InputErrorCode.INVALID)),
            InputErrorMessages()
        )

    private class DateRule(errorCode: InputErrorCode) : ValidationRule(errorCode) {
        override fun validate(value: CharSequence): Boolean = DateOfBirthFormats.isValid(value)
    }
}
