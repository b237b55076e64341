package cxo.fulfillment

/**
 * The program or programType of FeePageAdditionalData and PriceDetailRow, read from JSON and
 * parcels by constant name.
 */
enum class ProgramType {
    UNKNOWN
}
