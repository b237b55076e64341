package promotions

/**
 * Types of a promotion message, matched by name ignoring case.
 */
enum class PromotionType {
    UNKNOWN,
}
