/*
 * Adds only fixed moduleName and moduleType pairs; it holds no attributes map, so its output never
 * varies.
 */
package tracking

import analytics.pageview.EventParamsBuilder

object ShipmentDetailPreviewTracker : Function1<EventParamsBuilder, Unit> {

    override fun invoke(it: EventParamsBuilder) {
        it.addPair("renviLorDetailPreview", "moduleName")
        it.addPair("renviLorDetail", "moduleType")
    }
}
