package subscription.analytics

/**
 * Variants of a call to action button, matched by name ignoring case.
 */
enum class ButtonVariant {
    PRIMARY,
    SECONDARY,
    TERTIARY,
}
