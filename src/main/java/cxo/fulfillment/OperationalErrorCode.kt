package cxo.fulfillment

/**
 * The operationalErrorCode of CheckoutOperationalError and TenderPlanPaymentError, read from JSON
 * and parcels by constant name.
 */
enum class OperationalErrorCode {
    UNKNOWN
}
