package app.message

/** How a callout is drawn: a plain callout, a highlight around its anchor view, or a custom view. */
enum class CalloutType {
    CALLOUT,
    HIGHLIGHT,
    CUSTOM_VIEW,
}
