package banner

/**
 * The versions of the membership banner's layout, matched by name ignoring case.
 */
enum class BannerVersion {
    V1,
}
