/*
 * Pairs a Cta link with display options; the action defaults to triggering a deep link and the
 * variant to primary.
 */
package components

import subscription.analytics.ButtonVariant

data class ConfigurableButton (
    val link: Cta,
    val ctaVariant: CtaVariant?,
    val actionType: CtaActionType? = CtaActionType.TRIGGER_DEEP_LINK,
    val ctaSize: CtaSize?,
    val variantType: ButtonVariant? = ButtonVariant.PRIMARY
)
