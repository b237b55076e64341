package highlighting

/**
 * How a highlight anchored in a scrolling container behaves when the container scrolls.
 */
enum class ScrollHighlightMode {
    /** It scrolls with its anchor and hides at the container's edges. */
    SCROLL,

    /** It is pushed back into view at the container's edges. */
    HIDE,
}
