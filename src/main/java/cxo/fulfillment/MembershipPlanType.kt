package cxo.fulfillment

/**
 * The membershipPlanType of CartCustomerContext, read from JSON and parcels by constant name. Only
 * the fallback is named in the app.
 */
enum class MembershipPlanType {
    UNKNOWN
}
