package fulfillment

/**
 * The nodeAccessType of AccessPoint, DroneDeliverySlot, DynamicExpressSlot and other models, read
 * from JSON and parcels by constant name. The constants are the values of the schema enum of the
 * same name.
 */
enum class NodeAccessType {
    ACC,
    ACC_INGROUND,
    BAKERY_PICKUP,
    DELIVERY_ADDRESS,
    DELIVERY_IN_HOME,
    DELIVERY_SPECIAL_EVENT,
    FUEL_STATIONS,
    IN_HOME_DELIVERY_ADDRESS,
    PHARMACY_IMMUNIZATION,
    PICKUP_BAKERY,
    PICKUP_CURBSIDE,
    PICKUP_INSTORE,
    PICKUP_INSTORE_SE,
    PICKUP_POPUP,
    PICKUP_SPECIAL_EVENT,
    PICKUP_SPOKE,
    UNKNOWN
}
