package auth.customer

import app.auth.util.AnalyticsTracker
import app.di.service.ServiceLocatorKt.provide
import app.styledtext.StringsHelper
import authconfig.AuthConfig
import authconfig.AuthCustomization
import com.miroro.glass.auth.R

/**
 * The seller app's settings for the create-account screen (CreateAccountFragment): the screen's
 * own title, header and labels, the phone field filled from a phone identifier, the marketing
 * opt-in unchecked; opening a legal page is reported to analytics.
 */
class SellerAuthConfig : AuthConfig, AuthCustomization {
    /** The first of the app's client ids, or none when it has no list. */
    override fun clientId(): String = provide().clientIds().firstOrNull().orEmpty()

    override fun isEmailFieldHidden(): Boolean = false

    override fun showCreateAccountInfo(): Boolean = false

    override fun isIdentifierActionEnabled(): Boolean = false

    override fun useCustomLabels(): Boolean = false

    override fun prefillPhoneField(): Boolean = true

    override fun isMarketingOptInChecked(): Boolean = false

    override fun onTermsOfUseOpened() {
        AnalyticsTracker.trackEvent("termsOfUseOpened", listOf("clientId" to clientId()))
    }

    override fun onPrivacyPolicyOpened() {
        AnalyticsTracker.trackEvent("privacyPolicyOpened", listOf("clientId" to clientId()))
    }

    override fun title(): String? = null

    override fun headerIcon(): Int? = null

    override fun headerIconTint(): Int? = null

    override fun headerIconSize(): Pair<Int, Int>? = null

    override fun headerIconTopMargin(): Int? = null

    override fun headerIconBottomMargin(): Int? = null

    override fun firstNameLabel(): String = StringsHelper.getString(R.string.auth_first_name)

    override fun lastNameLabel(hasSecondLastName: Boolean): String = StringsHelper.getString(R.string.auth_last_name)

    override fun secondLastNameLabel(): String = StringsHelper.getString(R.string.auth_second_last_name)

    override fun emailLabel(): String = StringsHelper.getString(R.string.email_label)

    override fun passwordLabel(): String = StringsHelper.getString(R.string.auth_password)

    override fun privacyPolicyTitle(): String = StringsHelper.getString(R.string.privacy_policy)

    override fun termsText(): Int = R.string.auth_signup_title_text_terms_and_agreement

    override fun mobileTermsText(): Int = R.string.auth_mobile_terms

    override fun createAccountButtonText(): Int = R.string.auth_signup_button_create_account
}
