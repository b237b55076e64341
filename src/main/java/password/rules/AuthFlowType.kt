package password.rules

/** The input fields of the sign-in and sign-up forms, each with its own rules. */
enum class AuthFlowType {
    LOGIN_ID,
    EMAIL,
    PHONE_NUMBER,
    PASSWORD,
    NEW_PASSWORD,
    PASSCODE,
    FIRST_NAME,
    LAST_NAME,
    SECOND_LAST_NAME,
    NATIONAL_ID
}
