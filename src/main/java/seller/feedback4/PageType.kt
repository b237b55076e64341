package seller.feedback4

/**
 * The feedback screen's tabs, by index (SellerFeedbackFragment passes the index as pageType:
 * the rating tab while the seller has given no rating yet, else the next one).
 */
object PageType {
    /** The rating tab; submitting it needs a rating. */
    const val PageOne = 0
}
