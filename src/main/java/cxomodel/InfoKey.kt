package cxomodel

/** The key of DiscountInfo, read from JSON and parcels by constant name. */
enum class InfoKey {
    UNKNOWN
}
