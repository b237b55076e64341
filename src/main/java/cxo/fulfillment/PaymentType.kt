package cxo.fulfillment

/**
 * The allocatedPayments or paymentType of LineItem, Payment and PriceDetails, read from JSON and
 * parcels by constant name.
 */
enum class PaymentType {
    UNKNOWN
}
