package auth.customer

import com.miroro.glass.auth.R
import otpconfig.OtpScreenResources

/**
 * The seller app's code verification screen: the screen's own messages, no header art, and
 * six-digit codes (the length that the code screens accept).
 */
class SellerOtpScreenResources : OtpScreenResources {
    override fun emailCodeSentMessageRes(): Int = R.string.auth_verification_subtitle_message

    override fun phoneCodeSentMessageRes(): Int = R.string.otp_auth_text_2

    override fun emailDescriptionRes(): Int = R.string.auth_code_email_sign_in_description

    override fun phoneDescriptionRes(): Int = R.string.auth_code_phone_description

    override fun headerIconRes(): Int? = null

    override fun headerIconTintRes(): Int? = null

    override fun headerWidthRes(): Int? = null

    override fun headerHeightRes(): Int? = null

    override fun headerTitleRes(): Int = R.string.auth_enter_code_verification_title

    override fun codeLength(): Int = 6
}
