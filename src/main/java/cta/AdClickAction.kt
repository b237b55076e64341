package cta

/** The variant of RemoveMembershipCtaConfig, read from JSON and parcels by constant name. */
enum class AdClickAction {
    UNKNOWN
}
