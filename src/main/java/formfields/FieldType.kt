package formfields

import glass.platform.data.validation.InputErrorCode

/**
 * The fields of the identity verification forms. [requiredError] is the error that the field
 * reports when it is left empty.
 */
enum class FieldType(val requiredError: InputErrorCode) {
    FIRST_NAME(InputErrorCode.FIRST_NAME_INVALID),
    LAST_NAME(InputErrorCode.LAST_NAME_EMPTY),
    DATE_OF_BIRTH(InputErrorCode.INVALID),
    EMAIL(InputErrorCode.INVALID),
    PROGRAM(InputErrorCode.PROGRAM_TYPE_IS_REQUIRED),
    GOVT_ASSIST_PROGRAM(InputErrorCode.GOV_PROGRAM_TYPE_IS_REQUIRED),
    EBT_CARD_NO(InputErrorCode.EBT_CARD_IS_REQUIRED),
    STREET_ADDRESS(InputErrorCode.STREET_INVALID),
    CITY(InputErrorCode.CITY_INVALID),
    STATE(InputErrorCode.STATE_INVALID),
}
