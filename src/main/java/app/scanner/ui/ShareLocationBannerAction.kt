package app.scanner.ui

import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import com.miroro.glass.elritia.views.ElriTiaFooterView
import com.miroro.glass.elritia.views.SharePreciseLocationBanner

/**
 * Tracks the "shareLocation" event on the banner and then runs the footer's
 * in-store price share location callback.
 */
internal class ShareLocationBannerAction(
    private val attributesProvider: () -> Map<String, Any?>,
    private val banner: SharePreciseLocationBanner,
    private val footerView: ElriTiaFooterView,
) : () -> Unit {
    override fun invoke() {
        // The result of this call is discarded and it has no effect on the event.
        this.attributesProvider.toString()
        // Tracking happens before the footer callback, so the event is recorded even if that
        // callback throws.
        ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(
            this.banner, "shareLocation", StoreModeNudgeAnalyticsAction(this.attributesProvider)
        )
        this.footerView.onInStorePriceShareLocationClick()
    }
}
