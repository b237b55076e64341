package cxo.fulfillment

/**
 * The membershipPurchaseAction of LineItemAttributes, MembershipItemAttributes and
 * MembershipItemAttributesInput, read from JSON and parcels by constant name. Only the fallback is
 * named in the app.
 */
enum class MembershipPurchaseAction {
    UNKNOWN
}
