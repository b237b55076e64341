package tile

import promo.tile.PovStoryTile

/**
 * What a POV carousel shows: the headline [text], the stories as tiles with the image
 * [aspectRatio] they share, and an optional link button.
 */
data class PovCarouselModel(
    val text: String?,
    val aspectRatio: String,
    val povStories: List<PovStoryTile>,
    val cta: Cta?,
) {
    /** The carousel's link button; [value] is the text it shows. */
    data class Cta(val value: String)

    /**
     * How wide a card is, as the share ([factor]) of the list width left after the spacing: a
     * large card fills it, with a spacing gap on each side; medium cards show two at a time.
     */
    enum class CardSize(val factor: Double) {
        LARGE(1.0),
        MEDIUM(0.5),
    }
}
