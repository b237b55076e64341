package inputfield

/**
 * The text fields of the find-registry form, each with its own validation rules
 * (input.validation.InputRulesFactory picks them by this order).
 */
enum class InputField {
    FIRST_NAME,
    LAST_NAME,
    TEACHERS_NAME,
    EVENT_NAME,
    STATE,
    GRADE,
}
