package checkout

/** The addressMode of PurchaseContract, read from JSON and parcels by constant name. */
enum class AddressMode {
    UNKNOWN
}
