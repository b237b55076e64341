package customtag

/**
 * Flag style ids of a badge, matched by name ignoring case.
 */
enum class IdentityStateCollector {
    UNKNOWN,
}
