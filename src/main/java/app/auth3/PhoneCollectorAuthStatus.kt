package app.auth3

/**
 * Status of login authentication
 */
data class PhoneCollectorAuthStatus(
    val phoneLastFour: String = "",
    val maskedPhoneNumber: MaskedPhoneNumber2 = MaskedPhoneNumber2(""),
    val shouldCollectPhone: Boolean = false,
    val isEmailSessionTrusted: Boolean = false,
    val isPhoneSessionTrusted: Boolean = false,
    val loginId: String = ""
)
