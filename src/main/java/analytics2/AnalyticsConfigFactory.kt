/*
 * Assembles a TrackerConfig on each call from the module's application id and values taken from
 * ApiRegistry. App name, version, build and device id come from platform APIs; account id, seller
 * role, session value and storefront id come from optional APIs.
 */
package analytics2

import app.module3.ApiRegistry
import appinfo.AppInfo
import device.DeviceInfo
import analytics2.TrackerConfig
import app.analytics.events.AnalyticsRepository
import app.auth2.AuthComponent
import app.seller.auth.SellerSessionStore

/*
Builds the tracker config for the module's application id
 */
class AnalyticsConfigFactory(private val module: AnalyticsModule) : () -> TrackerConfig {
    /**
     * All lookups run on every invocation, so the config reflects registry state at call time. An
     * unregistered optional API, or a null along its chain, leaves that argument null instead of
     * failing.
     */
    override fun invoke(): TrackerConfig {
        return TrackerConfig(
            module.dependencies.applId,
            ApiRegistry.getPlatformApi(AppInfo::class.java).appName,
            ApiRegistry.getPlatformApi(DeviceInfo::class.java).deviceId(),
            ApiRegistry.getPlatformApi(AppInfo::class.java).appVersion,
            ApiRegistry.getPlatformApi(AppInfo::class.java).appBuild,
            ApiRegistry.getApi(AuthComponent::class.java)?.accountId,
            ApiRegistry.getApi(SellerSessionStore::class.java)?.martAccounts?.role,
            ApiRegistry.getApi(AnalyticsRepository::class.java)?.sessionFlow?.value,
            ApiRegistry.getApi(SellerSessionStore::class.java)?.martAccounts?.storeFrontId
        )
    }
}
