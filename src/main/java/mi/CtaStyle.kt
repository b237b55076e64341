package mi

/**
 * The ctaStyle or noThanksCTAStyle or reserveCTAStyle of ButtonCta,
 * DeliveryWPlusReactivationFooterModel and PrimaryCta, read from JSON and parcels by constant
 * name.
 */
enum class CtaStyle {
    Primary,
    Checkbox,
    PrimaryYellow,
    Tertiary
}
