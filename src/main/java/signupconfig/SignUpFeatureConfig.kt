package signupconfig

/**
 * The host app's switches for the sign-up form (CreateAccountFragmentV2): which optional parts
 * show and how they start.
 */
interface SignUpFeatureConfig {
    /** Whether an email identifier given by the previous screen is kept out of the form. */
    fun hideEmailField(): Boolean

    /** Whether the identifier card shows the identifier footer. */
    fun showIdentifierFooter(): Boolean

    /** Whether a phone sign-up shows the message with the support link. */
    fun showPhoneSupportMessage(): Boolean

    /** Whether the fields take their labels from SignUpTextConfig. */
    fun useConfiguredLabels(): Boolean

    /** Whether a phone sign-up shows the phone field, filled with the identifier. */
    fun showPhoneField(): Boolean

    /** Whether the remember-me checkbox starts checked. */
    fun rememberMeByDefault(): Boolean
}
