package cxo.fulfillment

/**
 * The day or dayOfTheWeek or preferredDeliveryDay of ContractSubscriptionFulfillmentDetails,
 * PharmacyOperatingHours and ShippingStrategy, read from JSON and parcels by constant name.
 */
enum class FulfillmentDayOfWeek {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY,
    UNKNOWN
}
