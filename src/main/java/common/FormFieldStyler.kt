package common

/**
 * The errorGroupName of ErrorGroup, read from JSON and parcels by constant name. Only the fallback
 * is named in the app.
 */
enum class FormFieldStyler {
    UNKNOWN
}
