package authconfig

/**
 * The host app's settings for the auth screens: which optional parts of the create-account form
 * show and how they start, and the hooks the host hears the legal pages open through.
 */
interface AuthConfig {
    /** The client id that the auth screens report in analytics. */
    fun clientId(): String

    /** Whether an email identifier given by the previous screen is kept out of the form. */
    fun isEmailFieldHidden(): Boolean

    /** Whether the identifier card shows the create-account info under it. */
    fun showCreateAccountInfo(): Boolean

    /** Whether a phone identifier gets the link to go back and start over. */
    fun isIdentifierActionEnabled(): Boolean

    /** Whether the form's fields take their labels from AuthCustomization. */
    fun useCustomLabels(): Boolean

    /** Whether the phone field starts filled with a phone identifier. */
    fun prefillPhoneField(): Boolean

    /** Whether the marketing opt-in starts checked. */
    fun isMarketingOptInChecked(): Boolean

    fun onTermsOfUseOpened()

    fun onPrivacyPolicyOpened()
}
