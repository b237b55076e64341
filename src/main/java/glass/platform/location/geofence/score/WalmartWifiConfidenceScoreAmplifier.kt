package glass.platform.location.geofence.score

import android.content.Context
import android.location.Location
import android.net.wifi.WifiManager
import glass.platform.location.geofence.PoiUtil
import glass.platform.location.geofence.api.GeoPoi
import glass.platform.location.geofence.config.geofenceConfigProvider

/**
 * While the device is on the store Wi-Fi, a POI whose area, widened by the access point's
 * reach, holds the location fix counts as certain (score 1.0). Off the store Wi-Fi, or with
 * the amplifier turned off by config, the score passes through unchanged.
 */
class WalmartWifiConfidenceScoreAmplifier(context: Context) : ConfidenceScoreAmplifier {

    private val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?

    @Suppress("DEPRECATION")
    private fun isOnStoreWifi(): Boolean =
        wifiManager?.connectionInfo?.ssid?.trim()?.trim('"')?.lowercase() == "storewifi"

    override fun amplifyScore(score: Double, poi: GeoPoi, location: Location): Double {
        val config = geofenceConfigProvider()
        if (!config.isStoreWifiEnabledAmplifierEnabled || !isOnStoreWifi()) return score
        val reach = poi.radius + config.defaultAccessPointRadiusMeters
        return if (PoiUtil.distanceToPoi(poi, location) <= reach) 1.0 else score
    }
}
