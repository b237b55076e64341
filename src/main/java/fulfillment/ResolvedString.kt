package fulfillment

/** The type of Benefits, read from JSON and parcels by constant name. */
enum class ResolvedString {
    UNKNOWN
}
