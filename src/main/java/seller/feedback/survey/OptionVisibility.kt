package seller.feedback.survey

/** Whether a rating shows its own list of issue options (CUSTOM) or none. */
enum class OptionVisibility {
    CUSTOM,
    NONE,
}
