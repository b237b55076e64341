/*
 * Gathers connection state into a nested JSON object that is stored under the NETWORK key. collect
 * calls putNetworkInfo, which adds roaming state and type name from the active network. It then
 * passes the partly filled object to putWifiInfo, which adds the Wifi MAC address or a masked
 * placeholder and attaches the object to the caller's JSON. Each stage runs only if its own
 * permission is granted.
 */
package sdk.pendo.io.deviceinfo

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager

import org.json.JSONObject

import sdk.pendo.io.PendoInternal
import sdk.pendo.io.collector.InfoCollector
import sdk.pendo.io.deviceinfo.DeviceKeys.ConnectionKeys
import sdk.pendo.io.helpers.JsonUtils
import sdk.pendo.io.helpers.MacAddressHelper
import sdk.pendo.io.utilities.AndroidUtils

class ConnectionInfo : InfoCollector() {

    /**
     * Adds the Wifi information to [netInfo] and puts [netInfo] into [info].
     */
    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    private fun putWifiInfo(info: JSONObject, netInfo: JSONObject) {

        // Without ACCESS_WIFI_STATE the MAC address is left out, but netInfo is still stored
        // below.
        if (AndroidUtils.hasPermission(Manifest.permission.ACCESS_WIFI_STATE)) {
            val wifiManger =
                getContext()
                    .getSystemService(Context.WIFI_SERVICE) as WifiManager
            val macAddress = wifiManger.connectionInfo.macAddress

            if (PendoInternal.shouldMaskMacAddress()) {
                // Report a placeholder instead of the device's MAC address.
                JsonUtils.put(
                    netInfo,
                    ConnectionKeys.MAC_ADDRESS,
                    MacAddressHelper.defaultAddress()
                )
            } else {
                JsonUtils.put(
                    netInfo, ConnectionKeys.MAC_ADDRESS,
                    macAddress
                )
            }
        }
        // Runs whether or not the Wifi branch ran, so info gets netInfo with whatever fields were
        // added so far.
        JsonUtils.put(info, ConnectionKeys.NETWORK, netInfo)
    }

    @SuppressLint("MissingPermission")
    private fun putNetworkInfo(info: JSONObject) {
        val connectivityManager =
            getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Without ACCESS_NETWORK_STATE nothing is written, not even an empty NETWORK entry,
        // because putWifiInfo is only reached from inside this branch.
        if (AndroidUtils.hasPermission(Manifest.permission.ACCESS_NETWORK_STATE)) {
            val netInfo = JSONObject()
            val activeNet = connectivityManager.activeNetworkInfo
            // With no active network, netInfo has no roaming or type fields but is still stored by
            // putWifiInfo.
            if (activeNet != null) {
                JsonUtils.put(
                    netInfo, ConnectionKeys.ROAMING,
                    activeNet.isRoaming
                )
                JsonUtils.put(
                    netInfo, ConnectionKeys.TYPE_NAME,
                    activeNet.typeName
                )
            }

            putWifiInfo(info, netInfo)
        }
    }

    /**
     * Puts information about the state of the user's connection into [json]:
     * roaming state, network type name and, if permitted, the Wifi MAC address.
     */
    @SuppressLint("MissingPermission")
    override fun collect(json: JSONObject) = putNetworkInfo(json)
}
