package auth.stepup

import app.module3.ApiRegistry
import app.styledtext.StringsHelper
import com.miroro.glass.auth.R
import com.miroro.glass.auth.domain.CountryCode
import com.miroro.glass.auth.ui.mellero.data.SecondaryCTA

/**
 * The sign-in and step-up screens' settings of this app, as the auth module registers them: the
 * country of a phone number (the app's market) and the countries that the phone fields offer when
 * the sign-in settings name none, the login id field's labels, and the flows' options. A link-out's
 * pages are told apart by no redirect marker, so every link-out page counts as its redirect.
 * [clearError] drops the error that a screen shows.
 */
class StepUpStateImpl(
    private val defaultCountry: CountryCode = CountryCode.USA,
    private val countries: List<CountryCode> = listOf(defaultCountry),
    private val redirectMarker: String = "",
    /** With resend, a verified sign-up code keeps its screen open; without, the sheet closes. */
    private val resendEnabled: Boolean = false,
    private val autoSubmit: Boolean = false,
    private val retryEnabled: Boolean = true,
    /** Whether the client id check is waived (the app's own screens need no client id). */
    private val verified: Boolean = false,
    private val secondaryCta: SecondaryCTA = SecondaryCTA.None(),
    private val logoMarginTop: Int? = null,
    private val logoTint: Int? = null,
) : StepUpState {

    override fun getMarginTop(): Int? = logoMarginTop

    override fun getGravity(): Int? = logoTint

    /** The logo's image, size and width factor are the header icon values of [StepUpLayoutState]. */
    private fun layout(): StepUpLayoutState = ApiRegistry.requireApi(StepUpLayoutState::class.java)

    override fun getIconRes(): Int? = layout().iconRes

    override fun getRange(): Pair<Int, Int>? = layout().range

    override fun getTextSizeRes(): Int? = layout().textSizeRes

    @Volatile
    private var errorMessage: String? = null

    override fun getCountryCode(): CountryCode = defaultCountry

    override fun getCountryCodes(): List<CountryCode> = countries

    /** The login id field's label where it takes an email or a phone number. */
    override fun getTitle(): String = StringsHelper.getString(R.string.auth_login_id_email_or_phone)

    /** The redirect marker of link-out pages. */
    override fun getMessage(): String = redirectMarker

    override fun isPhoneRequired(): Boolean = false

    override fun isEmailRequired(): Boolean = true

    override fun isResendEnabled(): Boolean = resendEnabled

    override fun isOtpRequired(): Boolean = false

    override fun getOtpHint(): String = StringsHelper.getString(R.string.auth_enter_code_verification_title)

    /** Whether the sign-in screen shows its footer line. */
    override fun isSubmitEnabled(): Boolean = false

    override fun getPrimaryText(): String = StringsHelper.getString(R.string.auth_continue)

    override fun isLoading(): Boolean = false

    override fun clearError() {
        errorMessage = null
    }

    override fun getErrorMessage(): String? = errorMessage

    /** Whether a step-up sheet over the phone screens is open: the app opens none. */
    override fun isVisible(): Boolean = false

    override fun getButtonLabel(): String = StringsHelper.getString(R.string.auth_continue)

    override fun isCancellable(): Boolean = true

    override fun isSecondaryVisible(): Boolean = secondaryCta !is SecondaryCTA.None

    /** Whether the sign-in screen shows its subtitle line. */
    override fun isCodeSent(): Boolean = false

    override fun isFocusable(): Boolean = true

    override fun getSecondaryCta(): SecondaryCTA = secondaryCta

    override fun isAutoSubmit(): Boolean = autoSubmit

    override fun isSmsEnabled(): Boolean = true

    override fun isRetryEnabled(): Boolean = retryEnabled

    override fun isLocked(): Boolean = false

    override fun isVerified(): Boolean = verified

    override fun configuration(): StepUpStateImpl = this
}
