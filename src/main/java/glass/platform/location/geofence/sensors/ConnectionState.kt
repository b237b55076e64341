package glass.platform.location.geofence.sensors

/**
 * State of the store Wi-Fi link that [WifiConnectionSensor] publishes: nothing seen yet, a store
 * network is connected, or the store network was lost.
 */
enum class ConnectionState {
    EMPTY,
    AVAILABLE,
    LOST,
}
