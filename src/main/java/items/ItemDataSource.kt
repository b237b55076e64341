package items

/** The itemDataSource of DynamicDealsVariant, read from JSON and parcels by constant name. */
enum class ItemDataSource {
    UNKNOWN
}
