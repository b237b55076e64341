package cxomodel

/** The discountKey of DiscountInfo, read from JSON and parcels by constant name. */
enum class DiscountKey {
    UNKNOWN
}
