package analytics

import app.context.DrawableSource
import app.seller.util.TagStyle

/**
 * The status section of a feed's details: the status text, its tag style and icon, one state per
 * feed status.
 */
sealed class FeedListDetailsState(
    val title: String,
    val type: TagStyle,
    val icon: DrawableSource?,
) {
    /** Processed; the title tells whether any item failed. */
    class FeedListCompletedState(title: String, type: TagStyle, icon: DrawableSource?) :
        FeedListDetailsState(title, type, icon)

    /** Still processing items. */
    class FeedListInProgressState(title: String, type: TagStyle, icon: DrawableSource?) :
        FeedListDetailsState(title, type, icon)

    /** The feed failed. */
    class FeedListFailedState(title: String, type: TagStyle, icon: DrawableSource?) :
        FeedListDetailsState(title, type, icon)

    /** Received, not yet processing. */
    class FeedListReceivedState(title: String, type: TagStyle, icon: DrawableSource?) :
        FeedListDetailsState(title, type, icon)

    /** Any other status, shown as given (or as not available). */
    class FeedListFallbackState(title: String, type: TagStyle, icon: DrawableSource?) :
        FeedListDetailsState(title, type, icon)
}
