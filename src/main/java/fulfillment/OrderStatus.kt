package fulfillment

/** The status of OrderInfo, read from JSON and parcels by constant name. */
enum class OrderStatus {
    UNKNOWN
}
