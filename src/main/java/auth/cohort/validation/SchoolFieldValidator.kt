package auth.cohort.validation

import living.design.widget.textfield.TextInputLayout
import rules.PasswordRequirement
import validation.input.TextInputLayoutValidator

/**
 * Checks the school field of the student cohort form by its rules, showing the first failing
 * rule's message under the field, as the form's other validators do.
 */
class SchoolFieldValidator(private val validator: TextInputLayoutValidator) : PasswordRequirement<TextInputLayout> {

    override fun validate(value: TextInputLayout?): Boolean = validator.validate(value)

    /** The same check, under the name the form calls it by. */
    fun isValid(field: TextInputLayout?): Boolean = validate(field)
}
