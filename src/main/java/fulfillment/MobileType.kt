package fulfillment

/** The mobileType of OrderInfo, read from JSON and parcels by constant name. */
enum class MobileType {
    UNKNOWN
}
