package fulfillment

/** The action of AcceptedAgreement, read from JSON and parcels by constant name. */
enum class AgreementAction {
    ACCEPT
}
