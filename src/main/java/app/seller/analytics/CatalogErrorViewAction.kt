/*
 * Subscribes a page to the catalog-error parameters by observing CatalogErrorViewContext; the
 * object keeps no state.
 */
package app.seller.analytics

import analytics.pageview.observe
import analytics.pageview.PageSubscriber

internal object CatalogErrorViewAction : (PageSubscriber) -> Unit {

    override fun invoke(context: PageSubscriber) {
        context.observe(CatalogErrorViewContext)
    }
}
