package app.root

/**
 * What the seller root screen is asked to do next: HANDLE_URI routes the deep link that the view
 * model holds.
 */
enum class RootState {
    HANDLE_URI,
}
