package catalog

/**
 * Use cases of a badge's content, matched by name ignoring case; a use case that matches none is UNKNOWN.
 */
enum class BadgeUsecase {
    UNKNOWN,
}
