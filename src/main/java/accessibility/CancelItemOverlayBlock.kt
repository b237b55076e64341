/*
 * Wraps the two maps in a PageEvent callback. CancelItemOverlayPageTracking hands it to
 * trackAction, and invoking it sets the event's listener.
 */
package accessibility

import analytics.pageview.PageEvent

/**
 * Passes both maps through unchanged into CancelItemFendeFen.
 */
class CancelItemOverlayBlock(
    private val values: Map<String, String>,
    private val entries: Map<String, String>
) : (PageEvent) -> Unit {
    override fun invoke(event: PageEvent) {
        event.setListener(CancelItemFendeFen(values, entries))
    }
}
