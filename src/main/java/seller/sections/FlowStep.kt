package seller.sections

/**
 * Where a section's control sits in its row: at the start (wrapped, bias 0), at the end (wrapped,
 * bias 1) or filling the row. FlowStepSwitchMap maps these three by ordinal.
 */
enum class FlowStep {
    START,
    END,
    FILL,
}
