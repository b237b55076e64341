package fulfillment

/** The type of AcceptedAgreement and Agreement, read from JSON and parcels by constant name. */
enum class AgreementType {
    STATIC
}
