package icon

/**
 * The sign shown before a package detail line, matched by name ignoring case.
 */
enum class CheckIcon {
    TICK,
}
