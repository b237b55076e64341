/*
 * Builds parameters for a review click on the feed detail banner: a fixed button name, module name
 * and module type, followed by all caller attributes in map iteration order.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

internal class FeedDetailBannerEvent(
    private val attributes: Map<String, String>
) : (EventParamsBuilder) -> Unit {

    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair("review", "buttonName")
        builder.addPair("feedDetailBannerClick", "moduleName")
        builder.addPair("feedDetailBanner", "moduleType")

        for ((key, value) in attributes) {
            builder.addPair(value, key)
        }
    }
}
