package formfields

import input.validation.InputErrorMessages
import living.design.widget.textfield.TextInputLayout
import rules.PasswordRequirement
import validation.input.NotBlankValidator
import validation.input.PatternValidator
import validation.input.TextInputLayoutValidator
import java.util.regex.Pattern

/**
 * Validators of the assistance form: [createValidator] for a choice or number that must be given,
 * [createLayoutValidator] for an address line, which must also be made of the characters that an
 * address has.
 */
object FieldValidators {

    private const val ADDRESS = "^[\\p{L}\\d][\\p{L}\\d .,'#/-]*$"

    fun createValidator(type: FieldType): PasswordRequirement<TextInputLayout> =
        TextInputLayoutValidator(listOf(NotBlankValidator(type.requiredError)), InputErrorMessages())

    fun createLayoutValidator(type: FieldType): PasswordRequirement<TextInputLayout> =
        TextInputLayoutValidator(
            listOf(
                NotBlankValidator(type.requiredError),
                PatternValidator(Pattern.compile(ADDRESS), type.requiredError)
            ),
            InputErrorMessages()
        )
}
