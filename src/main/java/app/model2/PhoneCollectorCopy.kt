package app.model2

import app.styledtext.StringsHelper
import com.miroro.glass.auth.R

/**
 * The phone collection screens' copy in this app (what AuthModuleProvider.provideAuthService gives
 * them): the headline by the referrer that opened the flow, its subtitle, and the string resources
 * of the screens' action link ({action}), footers ({lastFourDigits}) and terms link ({action}). The
 * summary's other values are the headline's and subtitle's, and no limits or counts.
 */
class PhoneCollectorCopy : AccountSummary2 {

    override fun getTitle(): String = getDefaultTitle()

    override fun getSummary(): String = getDefaultSubtitle()

    override fun getStatus(): Int = 0

    override fun getOrder(): Int = 0

    override fun getPriority(): Int = 0

    override fun getCode(): String = ""

    override fun getLocale(): String = java.util.Locale.getDefault().toLanguageTag()

    override fun getDepth(): Int = 0

    override fun getSpan(): Int = 0

    override fun getColor(): String = ""

    override fun getOffset(): Int = 0

    override fun getLimit(): Int? = null

    override fun getCount(): Int? = null

    override fun getTotal(): Int? = null

    override fun getHint(): String = StringsHelper.getString(R.string.enter_a_valid_phone_number)

    override fun getMessage(): String = getDefaultSubtitle()

    override fun getAmount(): String = ""

    override fun getFlags(): Int = 0

    override fun getRetries(): Int? = null

    override fun getWeight(): Int = 0

    /** The headline after an order (the thank-you page). */
    override fun getTypText(): String = StringsHelper.getString(R.string.auth_phone_collector_typ_title)

    /** The headline when the code is asked for again. */
    override fun getVerifyTitle(): String = StringsHelper.getString(R.string.auth_phone_collector_verify_title)

    /** The headline when the account's phone is known. */
    override fun getCheckoutTitle(): String = StringsHelper.getString(R.string.auth_phone_collector_confirm_title)

    override fun getDefaultTitle(): String = StringsHelper.getString(R.string.auth_phone_collector_title)

    override fun getTypHeader(): String = getTypText()

    override fun getTypSubtitle(): String = StringsHelper.getString(R.string.auth_phone_collector_typ_subtitle)

    override fun getDefaultSubtitle(): String = StringsHelper.getString(R.string.auth_phone_collector_subtitle_text)

    override fun getTypActionLink(): Int = R.string.auth_phone_collector_action_link

    override fun getDefaultActionLink(): Int = R.string.auth_phone_collector_action_link

    override fun getFooterText(): Int = R.string.auth_phone_collector_footer

    override fun getMaskPhoneFooter(): Int = R.string.auth_phone_collector_footer

    override fun getTermsLink(): Int = R.string.auth_phone_collector_terms
}
