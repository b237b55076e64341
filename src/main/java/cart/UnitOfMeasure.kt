package cart

/**
 * The selectedUnitOfMeasure of a cart item (ItemInfo) and of the unit-of-measure selector: whether
 * the item is counted by the piece or sold by weight. Parcels store it by constant name.
 */
enum class UnitOfMeasure {
    EACH,
    WEIGHT,
    UNKNOWN
}
