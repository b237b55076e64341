/*
 * Declares the session and app values that ExpoDataProvider reads to build Expo analytics data.
 * fetchRegion and fetchDeviceId are suspend functions, so an implementation may produce them
 * asynchronously. Nullable members let an implementation leave a value out. version, isOptedIn,
 * wifiType and metadata must always be supplied.
 */
package app.expo

import com.miroro.analytics.schema.OrientationEnum
import glass.platform.config.api.data.ExpoData
import glass.platform.location.geofence.api.WifiType

/**
 * Session and app values that feed the Expo data.
 */
public interface ExpoSnapshot {

    /**
     * Read twice: as the first FeedbackAttributes value and as the event's customerId.
     */
    public val title: String?

    public val displayName: String?

    public suspend fun fetchRegion(): String?

    public suspend fun fetchDeviceId(): String?

    public val isEnabled: Boolean?

    public val items: List<Map<String, Any>>?

    /** Expo related data, if any. */
    public val expoData: ExpoData?

    public val authToken: String?

    public val platform: String?

    public val storeId: String?

    public val format: String?

    public val environment: String?

    public val version: Int

    /**
     * Reported as a String under "versionCode", separately from the Int version.
     */
    public val versionCode: String?

    public val buildType: String?

    public val source: String?

    public val isOptedIn: Boolean

    /**
     * Passed through unchanged as the event orientation.
     */
    public val orientation: OrientationEnum?

    public val wifiType: WifiType

    /**
     * These nullable values reach the property map as they are, so null stays null and is not
     * turned into false.
     */
    public val international: Boolean?

    public val internal: Boolean?

    public val role: String?

    public val organizationName: String?

    public val mart: String?

    public val isWfs: Boolean?

    public val goLiveDate: Long?

    public val accountStatus: String?

    public val metadata: List<String>

    /** Reported under the partner ID key. */
    public val createdAt: Long?
}
