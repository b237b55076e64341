package sort

/** The type of SortFilters, read from JSON and parcels by constant name. */
enum class SortOption {
    UNKNOWN
}
