package bars

/** A bar of the app's layout, such as its top or bottom bar ([ui.LayoutHost]). */
interface Bar
