package analytics2

import app.module3.ApiRegistry
import appinfo.AppInfo
import device.DeviceInfo
import analytics2.AnalyticsConfig2

/*
Builds the tracker config for the module's application id
 */
class AnalyticsConfigFactory(private val module: AnalyticsModule) : () -> AnalyticsConfig2 {
    override fun invoke(): AnalyticsConfig2 {
        // Each call reads the registered platform APIs again, so a config built later picks up
        // whatever app and device values are current then.
        return AnalyticsConfig2(
            module.dependencies.appId(),
            ApiRegistry.getPlatformApi(AppInfo::class.java).appName,
            ApiRegistry.getPlatformApi(DeviceInfo::class.java).deviceId(),
            ApiRegistry.getPlatformApi(AppInfo::class.java).appVersion,
            ApiRegistry.getPlatformApi(AppInfo::class.java).appBuild
        )
    }
}
