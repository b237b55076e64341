package app.tracking3

/**
 * The product details a video carousel tile carries ([VideoCarouselTile.productMetaData]); nothing
 * in the app reads its parts.
 */
class ProductMetadata
