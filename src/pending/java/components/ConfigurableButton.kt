package components

/**
 * Action and variant default to deep link and primary; size and store options must be passed
 * explicitly.
 */
data class ConfigurableButton (
    val link: Cta,
    val ctaVariant: CtaVariant?,
    val actionType: RewardModel? = RewardModel.TRIGGER_DEEP_LINK,
    val ctaSize: CtaSize?,
    val variantType: EmailOtpViewModel? = EmailOtpViewModel.PRIMARY
)
