package app.testimonial2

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
