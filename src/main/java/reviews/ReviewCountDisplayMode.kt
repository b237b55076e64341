package reviews

/**
 * How a RatingInfoView writes its review count: [Default] as the plain formatted number,
 * [FormattedLarge] shortened to thousands or millions, in brackets and followed by the word for
 * reviews.
 */
enum class ReviewCountDisplayMode {
    Default,
    FormattedLarge
}
