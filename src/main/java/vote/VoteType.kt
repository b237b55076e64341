package vote

/**
 * The user's vote on a review. ThumbsUpDownController and ThumbsUpDownView branch on the ordinal
 * (0 up, 1 down, 2 none), so the order is fixed.
 */
enum class VoteType {
    THUMBS_UP,
    THUMBS_DOWN,
    NONE
}
