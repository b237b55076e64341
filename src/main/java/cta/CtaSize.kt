package cta

/** The size of RemoveMembershipCtaConfig, read from JSON and parcels by constant name. */
enum class CtaSize {
    UNKNOWN
}
