package home

/**
 * On which screens of the phone collection flow the dismiss button shows. A flow's arguments give
 * it by position; without one, Bundle.getInt gives 0, so the first entry is the default.
 */
enum class DismissMode {
    FIRST_SCREEN_ONLY,
    ALL_SCREENS,
    HIDDEN,
}
