package style

/**
 * Image sizes of the horizontal top navigation, matched by name ignoring case.
 */
enum class ImageSize {
    Small,
    Medium,
    Large,
}
