package fulfillment

/**
 * The defaultFulfillmentType or fulfillmentType or type of AccessPoint, CalloutNudgeBannerData,
 * CartItem and other models, read from JSON and parcels by constant name. The constants are the
 * values of the schema enum of the same name.
 */
enum class FulfillmentType {
    DIGITAL,
    FC,
    MARKETPLACE,
    STORE,
    UNKNOWN
}
