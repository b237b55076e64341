package inbox

/**
 * The tags that mark a thread as reported by the seller, each under the label the server keeps;
 * the spam screen sets one of them as a message tag.
 */
enum class SpamTag(val tagName: String) {
    DEFRAUD("Seller Reported Defraud"),
    INAPPROPRIATE("Seller Reported Inappropriate"),
    SPAM("Seller Reported Spam"),
}
