/*
 * Builds Expo analytics data from an ExpoSnapshot looked up in ApiRegistry, in two forms:
 * loadState returns a compact FeedbackAttributes, and loadSpecs returns a flat property map.
 * getAllowedKeys lists key names that go with that map. Both load calls look up the snapshot again
 * on each call, so a snapshot registered later is picked up. When no snapshot is registered, they
 * return null or an empty map rather than failing.
 */
package app.expo

import app.analytics.AnalyticsEvent
import app.analytics.DeviceInfo
import app.analytics.events.AnalyticsService
import app.analytics.events.FeedbackAttributes
import app.module3.ApiRegistry

/**
 * Supplies Expo data read from the registered [ExpoSnapshot].
 */
public class ExpoDataProvider(private val dataSource: SessionDataStore) :
    AnalyticsService {

    /**
     * Reads the current Expo state.
     * @return the state built from the [ExpoSnapshot], or null when no [ExpoSnapshot] is registered.
     */
    override suspend fun loadState(): FeedbackAttributes? {
        val snapshot: ExpoSnapshot = ApiRegistry.getApi(ExpoSnapshot::class.java) ?: return null

        // isEnabled is used when it is non-null; otherwise expoData's expoPreview is used, and the
        // value is null when both are absent.
        return FeedbackAttributes(
            snapshot.title,
            snapshot.displayName,
            snapshot.fetchRegion(),
            snapshot.fetchDeviceId(),
            snapshot.isEnabled ?: snapshot.expoData?.expoPreview,
            snapshot.items
        )
    }

    /**
     * Builds the Expo properties from the [ExpoSnapshot].
     * @return the properties, or an empty map when no [ExpoSnapshot] is registered.
     */
    override suspend fun loadSpecs(): Map<String, Any?> {
        // An absent snapshot yields an empty map, so callers receive no keys at all.
        val snapshot: ExpoSnapshot = ApiRegistry.getApi(ExpoSnapshot::class.java) ?: return emptyMap()

        val event = AnalyticsEvent()
        // The DeviceInfo is built fresh and assigned as a whole, so the event's device fields come
        // only from this snapshot.
        event.deviceInfo = DeviceInfo().apply {
            carrier = snapshot.authToken
            deviceType = snapshot.platform
            brand = snapshot.storeId
            model = snapshot.format
            osVersion = snapshot.environment
        }
        event.customerId = snapshot.title
        // version is a non-null Int widened to Long, for example 42 becomes 42L.
        event.contentTime = snapshot.version.toLong()
        event.isActive = snapshot.isOptedIn
        event.language = snapshot.source
        event.networkType = snapshot.buildType
        event.orientation = snapshot.orientation
        event.installSessionId = snapshot.displayName
        // fetchDeviceId and fetchRegion are suspend calls made again here, separately from any
        // earlier loadState call.
        event.sessionIdentifier = snapshot.fetchDeviceId()
        event.pageOrigin = snapshot.fetchRegion()
        // wifiType is non-null, so a name is always present.
        event.webTrendsId = snapshot.wifiType.name
        event.cxpaToken = snapshot.expoData?.clientVarSpecs

        // The maps are joined with plus, so a later map wins on a duplicate key. For example, a
        // "platform" entry from event.toMap() would be replaced by the null in the last map.
        return event.toMap() + mapOf(
            "varSpecs" to snapshot.expoData?.varSpecs,
            "xpm" to snapshot.expoData?.xpm,
            "xpth" to snapshot.expoData?.xpth,
            "xptc" to snapshot.expoData?.xptc,
        ) + mapOf(
            "accountStatus" to snapshot.accountStatus,
            "goLiveDate" to snapshot.goLiveDate,
            "international" to snapshot.international,
            "internal" to snapshot.internal,
            "wfs" to snapshot.isWfs,
            "mart" to snapshot.mart,
            "partnerID" to snapshot.createdAt,
            "metadata" to snapshot.metadata,
            "platform" to null,
            "role" to snapshot.role,
            "organizationName" to snapshot.organizationName,
            "versionCode" to snapshot.versionCode,
        )
    }

    /**
     * The literal keys added in loadSpecs appear here too and must be kept in step with it when a
     * key is added or renamed.
     */
    override fun getAllowedKeys(): Set<String> {
        return setOf(
            "di", "cid", "ct", "ia", "la", "nw", "o", "is", "si", "po", "said", "wt",
            "cxpa", "varSpecs", "xpm", "xpth", "xptc", "accountStatus", "goLiveDate",
            "international", "internal", "wfs", "mart", "partnerID", "metadata",
            "platform", "role", "organizationName", "versionCode"
        )
    }
}
