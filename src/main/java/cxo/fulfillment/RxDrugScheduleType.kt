package cxo.fulfillment

/** The rxDrugScheduleType of Product, read from JSON and parcels by constant name. */
enum class RxDrugScheduleType {
    UNKNOWN
}
