package subscribe

/**
 * The looks of the subscribe button. SubscribeButtonView picks the button's theme overlay by
 * ordinal and reads the default from its XML attribute as an ordinal, so the order is fixed.
 */
enum class SubscribeButtonStyle {
    /** subscribeButtonOriginal, the full-width button. */
    ORIGINAL,
    SMALL_COMPACT,
    /** Bold text, wraps its content. */
    SMALL_NEUTRAL,
    SMALL,
    SMALL_COMPACT_V2,
    /** Large compact neutral: bold text, wraps its content. */
    LG_COMPACT_NEUTRAL
}
