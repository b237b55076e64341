package spacing

/**
 * The design system's spacing steps, in dp.
 */
enum class SpacingToken(val dp: Int) {
    Spacing0dp(0),
    Spacing4dp(4),
    Spacing8dp(8),
    Spacing12dp(12),
    Spacing16dp(16),
    DividerWidth(1),
}
