package accessibility

import analytics.pageview.PageEvent

/**
 * Params callback passed to trackAction by OrderDetailViewSenderWithValues.
 */
class OrderDetailViewParams(
    private val values: Map<String, String>,
    private val extras: Map<String, String>
) : Function1<PageEvent?, Unit?> {

    override fun invoke(pageEvent: PageEvent?) {
        // The pairs are created and discarded; nothing is set on the page event.
        "moduleName" to "poDetailClick"
        "moduleType" to "poDetail"
        "name" to "orderDetailView"
        "overlayName" to "orderDetailView"
        "values" to this.values
        for (entrySet in extras.entries) {
            entrySet.key to entrySet.value
        }
    }

}
