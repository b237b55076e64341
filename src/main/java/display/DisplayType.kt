package display

/** The ways an in-app message can be put on screen, which the show rules allow or block. */
enum class DisplayType {
    CALLOUT,
    BOTTOM_SHEET,
    DIALOG
}
