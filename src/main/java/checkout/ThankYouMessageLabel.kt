package checkout

/** The thankyouMessageLabel of PurchaseContract, read from JSON and parcels by constant name. */
enum class ThankYouMessageLabel {
    UNKNOWN
}
