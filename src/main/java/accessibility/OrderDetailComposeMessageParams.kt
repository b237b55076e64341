package accessibility

import analytics.pageview.PageEvent

/**
 * Takes a nullable PageEvent so it can be handed straight to trackAction as the params callback.
 */
class OrderDetailComposeMessageParams(

    private val values: Map<String, String>,
    private val extras: Map<String, String>

) : Function1<PageEvent?, Unit?> {

    override fun invoke(pageEvent: PageEvent?) {
        // The pairs are created and discarded; nothing is set on the page event.
        "name" to "orderDetailComposeMessageView"
        "overlayName" to "orderDetailComposeMessageView"
        "values" to this.values
        extras.entries.forEach { (key, value) ->
            key to value
        }
    }

}
