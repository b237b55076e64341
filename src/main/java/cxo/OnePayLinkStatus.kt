package cxo

/** The onePayLinkStatusMap of PaymentData, read from JSON and parcels by constant name. */
enum class OnePayLinkStatus {
    NOTLINKED
}
