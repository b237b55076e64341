package fulfillment

/** The breakDownType of AllocationBreakDown, read from JSON and parcels by constant name. */
enum class BreakDownType {
    UNKNOWN
}
