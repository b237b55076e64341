package app.testimonial2

import glass.platform.tempo.components.support.ThemeableColor as LocalColor

/**
 * Every field is nullable, so a testimonial can be built with any subset of its image, colour and
 * text parts.
 */
data class WalmartPlusTestimonial1ViewDetail(
    val imageUrl: String?,
    val textAreaBackgroundColor: LocalColor?,
    val hero: TestimonialTextModel?,
    val subTextA: TestimonialTextModel?,
    val subTextB: TestimonialTextModel?,
    val subImageUrl: String?,
    val cardDecoration: LocalColor?
)

/** The name the testimonial adapter and its diff callback use for a card's view detail. */
typealias TestimonialViewDetail = WalmartPlusTestimonial1ViewDetail
