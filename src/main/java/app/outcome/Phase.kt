package app.outcome

/** The phase of a page that a performance span belongs to. */
enum class Phase {
    VIEW,
}
