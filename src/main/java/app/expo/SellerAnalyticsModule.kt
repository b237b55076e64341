/*
 * Registers two data providers in the service registry, then reports app lifecycle events to the
 * analytics tracker. After the base initialize runs, one coroutine in lifecycleScope switches to
 * the IO dispatcher and starts two child collectors that run side by side. Each badge-count
 * emission from the counter source tracks a launch or foreground event carrying permission, push,
 * referrer and display fields. Each pending-count emission tracks a background event and then
 * starts the analytics queue. The companion counter is shared by every instance and decides
 * whether an emission counts as the launch.
 */
package app.expo

import app.analytics.events.AnalyticsQueue
import app.analytics.events.AnalyticsService
import app.analytics.events.AnalyticsTracker
import app.analytics.events.AsyncEvent
import android.content.Context
import androidx.lifecycle.lifecycleScope
import counters.CounterSource
import device.DeviceTypeInfo
import glass.platform.permissions.api.PermissionsFlowController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.module3.ApiRegistry
import app.module3.LifecycleModule
import app.module3.ServiceRegistry
import app.permission.PermissionType
import push.PushSettings
import java.util.concurrent.atomic.AtomicInteger

/**
 * Registers the seller analytics data providers and reports launch, foreground and
 * background events with device and seller context.
 */
class SellerAnalyticsModule : LifecycleModule() {
    /**
     * One store per module instance, passed to the provider built by the AnalyticsService factory
     * below.
     */
    private val sessionDataStore = SessionDataStore()
    private val tag = "SellerIntegrationAnalyticsModule"

    override val TAG: String get() = tag

    /**
     * The base initialize runs first, then the registrations, and only then does event collection
     * start.
     */
    override fun initialize(applicationContext: Context, platformApiRegistry: ServiceRegistry) {
        super.initialize(applicationContext, platformApiRegistry)

        // Register device and seller data provider
        platformApiRegistry.register(ExpoSnapshot::class.java) {
            SellerInfoProvider(applicationContext)
        }

        // Register analytics data provider
        platformApiRegistry.register(AnalyticsService::class.java) {
            ExpoDataProvider(sessionDataStore)
        }

        // Track launch/foreground and background events
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                launch {
                    // The emitted value is ignored; every emission produces exactly one event, and
                    // collect suspends for as long as the flow keeps emitting.
                    ApiRegistry.getPlatformApi(CounterSource::class.java).badgeCount().collect {
                        // The first event after start is the launch, later ones are foreground returns
                        val eventName = if (foregroundCounter.get() == 0) "launch" else "appForegrounded"
                        // The tracker and the other APIs are looked up again on each emission
                        // rather than held in fields.
                        val analyticsTracker = ApiRegistry.getPlatformApi(AnalyticsTracker::class.java)
                        val event = AsyncEvent(
                            eventName,
                            DiagnosticsInfo.locationEnabledPair(),
                            DiagnosticsInfo.locationConsentPair(),
                            "preciseLocation" to ApiRegistry.getPlatformApi(PermissionsFlowController::class.java).isGranted(
                                PermissionType.FINE_LOCATION,
                            ),
                            "pushEnabled" to PushSettings.PushSettingsChecker.check(PushSettings(applicationContext).settings),
                            "referrer" to ApiRegistry.getApi(AnalyticsQueue::class.java)?.source,
                            DiagnosticsInfo.notificationChannelsPair(applicationContext),
                            DiagnosticsInfo.cameraPermissionPair(),
                            "isTablet" to ApiRegistry.getPlatformApi(DeviceTypeInfo::class.java).isTablet(),
                            "heightPixels" to applicationContext.resources.displayMetrics.heightPixels,
                            "widthPixels" to applicationContext.resources.displayMetrics.widthPixels,
                            "density" to applicationContext.resources.displayMetrics.density,
                            "densityDpi" to applicationContext.resources.displayMetrics.densityDpi,
                            "scaledDensity" to applicationContext.resources.displayMetrics.scaledDensity,
                            "fontScale" to applicationContext.resources.configuration.fontScale,
                        )
                        // Notification permission is added to the already built event, before it
                        // is tracked.
                        DiagnosticsInfo.addNotificationPermission(event)
                        analyticsTracker.track(event)
                        // The counter is incremented only after tracking, so the first emission
                        // reads 0 and sends "launch" and the second reads 1 and sends
                        // "appForegrounded"; because the counter lives in the companion, a second
                        // module instance never sends "launch".
                        foregroundCounter.incrementAndGet()
                        withContext(Dispatchers.IO) {
                        }
                    }
                }
                launch {
                    // Each pending-count emission becomes one "appBackgrounded" event, which
                    // carries no display-metric or tablet fields.
                    ApiRegistry.getPlatformApi(CounterSource::class.java).pendingCount().collect {
                        val analyticsTracker = ApiRegistry.getPlatformApi(AnalyticsTracker::class.java)
                        val event = AsyncEvent(
                            "appBackgrounded",
                            DiagnosticsInfo.locationEnabledPair(),
                            DiagnosticsInfo.locationConsentPair(),
                            "preciseLocation" to ApiRegistry.getPlatformApi(PermissionsFlowController::class.java).isGranted(
                                PermissionType.FINE_LOCATION,
                            ),
                            "pushEnabled" to PushSettings.PushSettingsChecker.check(PushSettings(applicationContext).settings),
                            "referrer" to ApiRegistry.getApi(AnalyticsQueue::class.java)?.source,
                            DiagnosticsInfo.notificationChannelsPair(applicationContext),
                            DiagnosticsInfo.cameraPermissionPair(),
                        )
                        DiagnosticsInfo.addNotificationPermission(event)
                        // The bitwise OR sets the bit with value 2 and keeps any bits already set,
                        // so flags 1 becomes 3.
                        event.flags = event.flags or 2
                        analyticsTracker.track(event)
                        // The queue is cleared once the event carries its "referrer".
                        ApiRegistry.getApi(AnalyticsQueue::class.java)?.start()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * AtomicInteger, because it is read and incremented from coroutines on the IO dispatcher
         * and is shared by all instances.
         */
        private val foregroundCounter = AtomicInteger(0)
    }
}
