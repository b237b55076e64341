package app.message

/** How a callout is drawn: a plain callout, or a highlight around its anchor view. */
enum class CalloutType {
    CALLOUT,
    HIGHLIGHT,
}
