package app.carousel

/**
 * How much of the neighbouring image a swipeable image carousel shows beside the current one, as a
 * fraction of the image width.
 */
data class SneakPeek(val visibleFraction: Float)
