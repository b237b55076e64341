package sellerquery

/**
 * A filter of the activity feed list, with the query parameter name it is sent under.
 */
enum class FeedFilterKey(val jsonKey: String) {
    FEED_ID("feedId"),
}
