package otpconfig

/**
 * The resources of the code verification screen that the app may replace: the code-sent messages
 * and descriptions for an email address and a phone number (string ids), the header's icon, tint,
 * size and title, and the number of digits of a code. A null header id means none is set.
 */
interface OtpScreenResources {
    fun emailCodeSentMessageRes(): Int
    fun phoneCodeSentMessageRes(): Int
    fun emailDescriptionRes(): Int
    fun phoneDescriptionRes(): Int
    fun headerIconRes(): Int?
    fun headerIconTintRes(): Int?
    fun headerWidthRes(): Int?
    fun headerHeightRes(): Int?
    fun headerTitleRes(): Int
    fun codeLength(): Int
}
