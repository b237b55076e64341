package app.snackbar

/**
 * How a callout anchored in a CoordinatorLayout follows its anchor: SCROLL for an anchor inside a
 * scrolling parent, where the callout hides while it crosses the parent's edges; HIDE otherwise,
 * where it shifts to stay inside the parent.
 */
enum class ScrollBehavior { SCROLL, HIDE }
