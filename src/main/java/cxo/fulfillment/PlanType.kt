package cxo.fulfillment

/**
 * The planType of DeviceDataPlan, MembershipPlanType and PostPaidPlanDetails, read from JSON and
 * parcels by constant name. Only the fallback is named in the app.
 */
enum class PlanType {
    UNKNOWN
}
