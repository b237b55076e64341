package cxo.fulfillment

/** The subType of DonationStatusInfo, read from JSON and parcels by constant name. */
enum class DonationSubType {
    UNKNOWN
}
