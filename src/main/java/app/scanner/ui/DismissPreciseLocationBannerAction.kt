package app.scanner.ui

import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import com.miroro.glass.elritia.views.EnablePreciseLocationBanner
import com.miroro.glass.elritia.views.ElriTiaFooterView

/** Tracks the dismissal of the precise location banner, then runs the footer's dismiss
 *  callback and refreshes its location banner. */
internal class DismissPreciseLocationBannerAction(
    private val banner: EnablePreciseLocationBanner,
    private val footerView: ElriTiaFooterView,
    private val attributesProvider: () -> Map<String, Any?>,
) : () -> Unit {
    override fun invoke() {
        // Tracks before the footer callbacks run, so the event is recorded even if they throw.
        ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(banner, "dismissPreciseLocation", PreciseLocationPermissionAnalyticsAction(attributesProvider))
        footerView.onLocationBannerDismissClick()
        // The refresh follows the dismiss callback so the banner reflects the state after
        // dismissal.
        footerView.refreshLocationBanner()
    }
}
