package range

/**
 * What a range filter bounds; the price range is the one the filter screen offers.
 */
enum class FilterRange {
    PRICE,
}
