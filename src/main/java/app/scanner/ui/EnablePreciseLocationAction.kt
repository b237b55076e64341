package app.scanner.ui

import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import com.miroro.glass.elritia.views.EnablePreciseLocationBanner
import com.miroro.glass.elritia.views.ElriTiaFooterView

/** Tracks the enable tap on the precise location banner, then runs the footer's
 *  fine location permission request callback. */
internal class EnablePreciseLocationAction(
    private val banner: EnablePreciseLocationBanner,
    private val footerView: ElriTiaFooterView,
    private val attributesProvider: () -> Map<String, Any?>,
) : () -> Unit {
    override fun invoke() {
        // Tracks the tap before the footer asks for fine location, so the event is recorded even
        // if that request throws.
        ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(banner, "enablePreciseLocation", EnablePreciseLocationAnalyticsAction(attributesProvider))
        footerView.onRequestFineLocationPermissionClick()
    }
}
