package app.testimonial2

import glass.platform.tempo.components.support.ThemeableColor

/**
 * One text of a testimonial card (hero or sub text) as the view shows it: the text with its
 * resolved colour and the font weight, size and alignment as the module sent them.
 */
data class TestimonialTextModel(
    val text: String?,
    val textColor: ThemeableColor?,
    val textFontWeight: String?,
    val textFontSize: String?,
    val textAlignment: String?
)
