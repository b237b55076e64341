package banner

/**
 * What the membership banner shows beside its text, matched by name ignoring case.
 */
enum class ImageType {
    IMAGE,
}
