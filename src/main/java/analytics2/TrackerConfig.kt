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
    /** The signed-in seller's customer id. */
    val userId: String?,
    /** The signed-in seller's role on their marketplace account. */
    val accountType: String?,
    val sessionId: String?,
    /** The signed-in seller's storefront. */
    val storeId: String?,
)
