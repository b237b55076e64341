package components

import app.base.VerticalAlignment

/**
 * A banner card: up to three lines of text (title, subtitle, description) over an image, with a
 * primary and a secondary call to action. Its alignment places the text block on the card, and
 * the width ratio for its orientation sets how much of the card width the text block spans.
 */
data class Banner(
    val title: String? = null,
    val subtitle: String? = null,
    val description: String? = null,
    /** Line limits of the subtitle and description; null means no limit. */
    val subtitleMaxLines: Int? = null,
    val descriptionMaxLines: Int? = null,
    val imageUrl: String? = null,
    val contentDescription: String? = null,
    /** The card colour; null leaves the view's default. */
    val backgroundColor: Int? = null,
    /** The card's ConstraintLayout dimension ratio, such as "16:9". */
    val dimensionRatio: String? = null,
    val orientation: Orientation = Orientation.Horizontal,
    val horizontalWidthRatio: Float = 1f,
    val verticalWidthRatio: Float = 1f,
    val verticalAlignment: VerticalAlignment = VerticalAlignment.CENTER,
    val horizontalAlignment: HorizontalAlignment = HorizontalAlignment.CENTER,
    val primaryCta: Cta? = null,
    val secondaryCta: Cta? = null,
) : Component {

    val isTopAligned: Boolean get() = verticalAlignment == VerticalAlignment.TOP
    val isCenterAligned: Boolean get() = verticalAlignment == VerticalAlignment.CENTER
    val isBottomAligned: Boolean get() = verticalAlignment == VerticalAlignment.BOTTOM
    val isStartAligned: Boolean get() = horizontalAlignment == HorizontalAlignment.START
    val isEndAligned: Boolean get() = horizontalAlignment == HorizontalAlignment.END

    enum class Orientation { Horizontal, Vertical }

    enum class HorizontalAlignment { START, CENTER, END }

    /** One of the banner's calls to action: its button text and the link it opens. */
    data class Cta(
        val title: String?,
        val uri: String?,
        val contentDescription: String? = null,
    ) : Component.ClickEvent
}
