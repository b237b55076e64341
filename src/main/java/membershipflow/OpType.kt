package membershipflow

/**
 * The opType of MembershipFlowOpStatusData and MembershipPauseOpStatusData, read from JSON and
 * parcels by constant name. Only the fallback is named in the app.
 */
enum class OpType {
    UNKNOWN
}
