package app.tracking3

/**
 * The title of a video carousel tile's call to action ([VideoCarouselTile.ctaTitle]), kept with the
 * tile; nothing in the app reads its parts.
 */
class TempoTextWithTags
