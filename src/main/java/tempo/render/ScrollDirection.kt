package tempo.render

/**
 * Overall direction of one scroll gesture of the tempo content list, as ScrollDirectionListener
 * reports it: UP for a positive total distance, DOWN for a negative one, NONE for none.
 */
enum class ScrollDirection {
    UP,
    DOWN,
    NONE,
}
