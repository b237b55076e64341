package cxo.fulfillment

/**
 * The benefitCodes of MembershipData, read from JSON and parcels by constant name. Only the
 * fallback is named in the app.
 */
enum class MembershipBenefitCode {
    UNKNOWN
}
