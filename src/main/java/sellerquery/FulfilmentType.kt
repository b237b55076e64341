package sellerquery

/**
 * A filter of the seller item list, with the key that the list request's JSON body sends it
 * under.
 */
enum class FulfilmentType(val jsonKey: String) {
    FULFILMENT_TYPE("fulfilmentType"),
    ITEM_ID("itemId"),
    SKU("sku"),
    /** The items' inventory status, such as out of stock in the last seven days. */
    INVENTORY("inventory"),
    /** The catalog's quick filter (a link's `quickfilter`), such as published. */
    QUICK_FILTER("quickFilter"),
    /** A link's price range (`pmin`, `pmax`). */
    PRICE_MIN("priceMin"),
    PRICE_MAX("priceMax"),
    /** A search in the item name scope. */
    PRODUCT_NAME("productName"),
}
