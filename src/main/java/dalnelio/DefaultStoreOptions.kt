package dalnelio

import app.analytics.events.AnalyticsTracker
import app.analytics.events.AsyncEvent
import app.module3.ApiRegistry

/**
 * Sends each module download update as an analytics event, the module names first and then the
 * update's attributes.
 */
class DefaultStoreOptions : OtpViewModel {
    override fun trackEvent(moduleNames: String, attributes: Map<String, String>) {
        ApiRegistry.getPlatformApi(AnalyticsTracker::class.java).track(
            AsyncEvent("featureModuleDownload", "moduleNames" to moduleNames, *attributes.toList().toTypedArray())
        )
    }
}
