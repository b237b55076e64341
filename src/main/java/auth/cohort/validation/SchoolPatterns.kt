package auth.cohort.validation

import glass.platform.data.validation.InputErrorCode
import input.validation.InputErrorMessages
import validation.input.NotBlankValidator
import validation.input.PatternValidator
import validation.input.TextInputLayoutValidator
import java.util.regex.Pattern

/** The rules of the school field for each kind of school. */
object SchoolPatterns {

    // A school's name: starts with a letter or digit, then letters, digits and the punctuation
    // that names carry.
    private const val SCHOOL_NAME = "^[\\p{L}\\d][\\p{L}\\d .,'&()/-]*$"

    fun forType(type: SchoolType): SchoolFieldValidator = when (type) {
        SchoolType.SCHOOL_OR_COLLEGE -> SchoolFieldValidator(
            TextInputLayoutValidator(
                listOf(
                    NotBlankValidator(InputErrorCode.INVALID),
                    PatternValidator(Pattern.compile(SCHOOL_NAME), InputErrorCode.INVALID)
                ),
                InputErrorMessages()
            )
        )
    }
}
