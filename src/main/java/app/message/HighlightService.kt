package app.message

import app.module3.PlatformApi

/** Shows in-app messages (sheets, dialogs, snackbars, callouts) and takes them down again. */
interface HighlightService : PlatformApi {
    /** Shows the message that [request] describes and returns its id. */
    fun displayMessage(request: HighlightRequest): String

    /** Dismisses the messages whose id or tag is [messageId]. */
    fun dismissMessage(messageId: String)

    /** Moves the highlight shown under [messageId] to what [newRequest] describes. */
    fun updateHighlight(messageId: String, newRequest: HighlightRequest)
}
