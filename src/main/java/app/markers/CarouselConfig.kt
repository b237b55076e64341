package app.markers

import androidx.annotation.StyleRes

/**
 * How a review carousel shows its header: the [title] text in the [titleTextAppearance] style.
 */
data class CarouselConfig(
    val title: String?,
    @StyleRes val titleTextAppearance: Int,
) {
    /**
     * The width of one card as a fraction of the carousel width left after padding and the gaps
     * between the cards in view: a MEDIUM card shows two to a row (one gap), a SMALL card three
     * (two gaps).
     */
    enum class CardSize(val widthFraction: Float) {
        SMALL(1f / 3f),
        MEDIUM(1f / 2f),
    }
}
