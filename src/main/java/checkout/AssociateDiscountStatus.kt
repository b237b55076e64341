package checkout

/** The associateDiscountStatus of PurchaseContract, read from JSON and parcels by constant name. */
enum class AssociateDiscountStatus {
    UNKNOWN
}
