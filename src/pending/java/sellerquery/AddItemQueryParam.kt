package sellerquery

/**
 * A query parameter of the find-a-product-to-sell search, with the name it is sent under.
 */
enum class AddItemQueryParam(val jsonKey: String) {
    QUERY("query"),
    SEARCH("search"),
    KEYWORDSEARCH("keywordSearch"),
}
