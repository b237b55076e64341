package analytics2

import com.miroro.analytics.schema.ApplIDEnum

/**
 * The app and device values that the analytics tracker fills its session parameters from,
 * read again for each config.
 */
class TrackerConfig(
    val appId: ApplIDEnum?,
    val appName: String,
    val deviceId: String,
    val appVersion: String,
    val appBuild: String,
)
