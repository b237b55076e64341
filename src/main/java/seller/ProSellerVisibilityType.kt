package seller

/**
 * How a pro seller is marked beside the seller name of an item.
 */
enum class ProSellerVisibilityType {
    /** A separate blue badge whose info button opens the pro seller details. */
    BADGE_BLUE_INFO_CLICKABLE,

    /** A marker written into the seller text itself, with no info button. */
    INLINE_TEXT,

    /** No pro seller marker. */
    HIDDEN
}
