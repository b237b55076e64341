/*
 * Watches Wi-Fi link changes through a network callback and publishes them in two state flows. A
 * link whose search domains match the pattern is remembered, logged as connected, and emitted as
 * AVAILABLE with its store id. Losing that same network logs a disconnect, emits LOST and forgets
 * the network. Each link change also classifies the SSID.
 */
package glass.platform.location.geofence.sensors

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.wifi.WifiManager
import glass.platform.location.geofence.api.WifiType
import glass.platform.location.geofence.telemetry.GeofenceLogLevel
import glass.platform.location.geofence.telemetry.GeofenceTelemetryApi
import glass.platform.location.geofence.telemetry.GeofenceTelemetryType
import java.util.regex.Pattern
import kotlinx.coroutines.flow.MutableStateFlow
import app.module3.ApiRegistry

/**
 * Queries the store id when connecting to the store Wi-Fi network.
 */
class WifiConnectionSensor(
    val connectivityManager: ConnectivityManager,
    val wifiManager: WifiManager,
    val storeIdPattern: Pattern
) {
    data class WifiConnection(
        val storeId: String? = null,
        val state: ConnectionState = ConnectionState.EMPTY
    )

    /**
     * Only set while a matching network is connected; onLost compares the lost network against it.
     */
    var network: Network? = null

    val connectionState = MutableStateFlow(WifiConnection())

    val wifiType = MutableStateFlow(WifiType.UNKNOWN)

    /**
     * Lazy, so every access returns the same callback instance.
     */
    val networkCallback: ConnectivityManager.NetworkCallback by lazy {
        object : ConnectivityManager.NetworkCallback() {

            override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
                parseStoreId(linkProperties)?.let {
                    // Stored before the state is emitted, so a later onLost for this network is
                    // recognised.
                    this@WifiConnectionSensor.network = network

                    ApiRegistry.getApi(GeofenceTelemetryApi::class.java).log(
                        GeofenceTelemetryType.POI_WALMART_WIFI_CONNECTED,
                        GeofenceLogLevel.INFO,
                        "storeId" to it
                    )
                    connectionState.value = WifiConnection(storeId = it, state = ConnectionState.AVAILABLE)
                }

                // Runs whether or not a store id was found; for example, the quoted SSID
                // "StoreWiFi" is unquoted and lowercased to storewifi, giving STORE.
                wifiType.value = when(wifiManager.connectionInfo.ssid.trim().removeSurrounding("\"").lowercase()) {
                    "storewifi" -> WifiType.STORE
                    "eagle" -> WifiType.OFFICE
                    else -> WifiType.UNKNOWN
                }
            }

            override fun onLost(network: Network) {
                wifiType.value = WifiType.UNKNOWN
                // Link properties of a lost network may be unavailable, which leaves storeId null;
                // the null pair is then dropped from the telemetry metadata.
                val storeId = connectivityManager.getLinkProperties(network)?.let { parseStoreId(it) }
                if (network == this@WifiConnectionSensor.network) {
                    ApiRegistry.getApi(GeofenceTelemetryApi::class.java).log(
                        GeofenceTelemetryType.POI_WALMART_WIFI_DISCONNECTED,
                        GeofenceLogLevel.INFO,
                        storeId?.let { "storeId" to it }
                    )
                    connectionState.value = WifiConnection(storeId, ConnectionState.LOST)
                    this@WifiConnectionSensor.network = null
                }
            }
        }
    }

    /**
     * Extracts the numeric store id from the link's search domains, or null if they don't match.
     */
    fun parseStoreId(linkProperties: LinkProperties): String? {
        return linkProperties.domains?.let {
            val matcher = storeIdPattern.matcher(it)
            if (matcher.matches()) {
                // The pattern must have a capturing group 1. The Int round trip strips leading
                // zeros, so 0042 becomes 42, and it yields null for non-digits or values beyond
                // Int range.
                matcher.group(1)?.toIntOrNull()?.toString()
            } else {
                null
            }
        }
    }
}
