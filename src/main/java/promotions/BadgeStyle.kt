package promotions

/**
 * Badge style ids of a promotion message, as the promotion message badge style ids of the schema.
 */
enum class BadgeStyle {
    PRIMARY_PINK,
    PRIMARY_PURPLE,
    PRIMARY_RED,
    PRIMARY_SPARK,
    PRIMARY_YELLOW,
    SECONDARY_PINK,
    SECONDARY_PURPLE,
    SECONDARY_SPARK,
    SECONDARY_YELLOW,
    UNKNOWN,
}
