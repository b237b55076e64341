package carousel

/**
 * How a [PovCarouselState] changed the story list. The state only carries it: no file of the app reads
 * or makes one, so it has no values.
 */
class UpdateType
