package sellerquery

/**
 * A query parameter of a feed's error list, with the name it is sent under.
 */
enum class FeedErrorQueryParam(val jsonKey: String) {
    LIMIT("limit"),
    OFFSET("offset"),
    FEEDTYPE("feedType"),
}
