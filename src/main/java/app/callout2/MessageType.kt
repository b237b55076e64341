package app.callout2

/**
 * How an in-app message is shown. The name is what message bundles carry under their TYPE key;
 * [value] is the name that analytics report.
 */
enum class MessageType(val value: String) {
    CALLOUT("callout"),
    BOTTOM_SHEET("bottomSheet"),
    DIALOG("dialog"),
    SNACKBAR("snackbar"),
    MARKETING("marketing"),
    UNKNOWN("unknown")
}
