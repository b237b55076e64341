package productitems

/**
 * The view types of a product grid, by ordinal (a [ProductItem]'s type is the ordinal): the
 * holder ComponentAdapter builds for each.
 */
enum class ItemType {
    GRID_TILE,
    LARGE_LIST_TILE,
    ERROR_STATE,
    LOADING_STATE,
    BUTTON_TILE,
}
