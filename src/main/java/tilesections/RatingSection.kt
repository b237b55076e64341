package tilesections

import com.miroro.glass.ui.shared.RatingInfoView

/** Rating region of a product tile; see [TileSection]. */
class RatingSection : TileSection() {
    /**
     * Follows [visible]; a shown rating uses black stars in the redesigned layout.
     * [showReviewCountOnly] shows the count without the rating value.
     */
    fun bind(ratingInfo: RatingInfoView, isGrid: Boolean, isRedesigned: Boolean, showReviewCountOnly: Boolean) {
        applyVisibility(ratingInfo)
        ratingInfo.useBlackStars = isRedesigned
        ratingInfo.reviewsNumberOnly = showReviewCountOnly
    }
}
