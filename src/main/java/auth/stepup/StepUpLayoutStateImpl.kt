package auth.stepup

import app.styledtext.StringsHelper
import com.miroro.glass.auth.R

/**
 * The layout values of the sign-in, sign-up and step-up screens in this app, as the auth module
 * registers them. The app sets no header icon of its own, so the icon values (image, tint, size,
 * spacing) and the texts that the screens fall back from stay unset, and each screen keeps its
 * layout's own; the rest are the texts and string resources of the sign-up form's terms, password
 * field and button, the sign-in screen's lines, and the customer care number that the contact
 * support sheet shows and dials.
 */
class StepUpLayoutStateImpl(
    private val iconRes: Int? = null,
    private val showPrivacyLine: Boolean = true,
) : StepUpLayoutState {

    override fun getMinLength(): Int? = null

    override fun getMaxLength(): Int? = null

    /** The sign-in screen's subtitle where the login id takes an email or a phone number. */
    override fun getTitleText(): String = StringsHelper.getString(R.string.auth_sign_in_email_or_phone_subtitle)

    /** The privacy policy link's text in the sign-up form's terms. */
    override fun getBodyText(): String = StringsHelper.getString(R.string.privacy_policy)

    override fun getPaddingStart(): Int = 0

    override fun getPaddingEnd(): Int = 0

    override fun getIconRes(): Int? = iconRes

    override fun getTitleRes(): Int? = null

    override fun getEmailOnlyDescriptionRes(): Int? = null

    override fun getTextColorRes(): Int? = null

    /** The password field's label on the sign-up and step-up form. */
    override fun getLabel(): String = StringsHelper.getString(R.string.signup_password_hint)

    override fun getRange(): kotlin.Pair<Int, Int>? = null

    /** The sign-up form's button label (a string resource). */
    override fun getGravity(): Int = R.string.auth_signup_button_create_account

    /** The sign-up form's terms sentence (a string resource with the terms and privacy links). */
    override fun getMarginTop(): Int = R.string.auth_signup_terms_text

    override fun getMarginBottom(): Int = 0

    override fun getTextSizeRes(): Int? = null

    override fun getStyleRes(): Int? = null

    override fun getWidthRes(): Int? = null

    /** The customer care number. */
    override fun getTag(): String = StringsHelper.getString(R.string.auth_customer_care_number)

    override fun getHeightRes(): Int? = null

    override fun getHint(): String = StringsHelper.getString(R.string.signup_password_hint)

    override fun getElevation(): Int = 0

    override fun getContentDescription(): String = StringsHelper.getString(R.string.auth_signup_button_create_account)

    /** The sign-up and step-up form's terms sentence, with the mobile terms link too (a string resource). */
    override fun getMaxLines(): Int = R.string.auth_signup_terms_mobile_text

    override fun getAnnotation(): String = ""

    override fun getDrawableRes(): Int? = null

    override fun getSubtext(): String = ""

    override fun isPrimaryEnabled(): Boolean = showPrivacyLine
}
