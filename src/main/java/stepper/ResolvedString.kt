package stepper

/** The quantity picker events that a stepper reports to its analytics. */
enum class ResolvedString {
    PICKER_EXPANDED,
    PICKER_DISMISSED,
}
