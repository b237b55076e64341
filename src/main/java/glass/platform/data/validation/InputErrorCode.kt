package glass.platform.data.validation

import app.result.ApiError
import input.validation.InputErrorMessages

/**
 * Why a form field's value failed its validation rule; the validators report it and
 * InputErrorMessages turns it into the text shown under the field.
 */
enum class InputErrorCode : ApiError {
    INVALID,
    FIRST_NAME_INVALID,
    FIRST_NAME_LENGTH,
    LAST_NAME_EMPTY,
    LAST_NAME_INVALID,
    LAST_NAME_LENGTH,
    PASSWORD_RULES_NOT_MET,
    STREET_INVALID,
    CITY_INVALID,
    STATE_INVALID,
    ZIP_CODE_EMPTY,
    ZIP_CODE_INVALID,
    GRADE_INVALID,
    TEACHERS_NAME_EMPTY,
    TEACHERS_NAME_INVALID,
    TEACHERS_NAME_LENGTH,
    EVENT_NAME_LENGTH,
    PROGRAM_TYPE_IS_REQUIRED,
    GOV_PROGRAM_TYPE_IS_REQUIRED,
    EBT_CARD_IS_REQUIRED;

    /** The code's name, as logs report it. */
    override val message: String?
        get() = name

    override val details: Map<String, Any?>?
        get() = mapOf("code" to name)

    /** The text shown under the field that failed with this code (InputErrorMessages). */
    val errorMessage: String
        get() = InputErrorMessages().messageFor(this)
}
