/*
 * Writes the device's operating system name, SDK level, brand, manufacturer, model and board into
 * a JSON object under keys from DeviceKeys.BuildKeys. collect hands the caller's object directly
 * to putBuildInfo.
 */
package sdk.pendo.io.deviceinfo

import android.os.Build

import org.json.JSONException
import org.json.JSONObject

import sdk.pendo.io.collector.InfoCollector
import sdk.pendo.io.logging.PendoLogger

internal class BuildInfo: InfoCollector() {

    private fun putBuildInfo(info: JSONObject) {
        // A JSONException from any put stops the remaining puts and is only logged, so collect
        // does not throw it and keys written before the failure stay in info.
        try {
            with(DeviceKeys.BuildKeys) {
                info.put(OS_NAME, "Android")
                info.put(OS_VERSION, Build.VERSION.SDK_INT.toString())
                info.put(BRAND, Build.BRAND)
                info.put(MANUFACTURER, Build.MANUFACTURER)
                info.put(MODEL, Build.MODEL)
                info.put(BOARD, Build.BOARD)
            }
        } catch (e: JSONException) {
            PendoLogger.e(e, e.message.toString())
        }
    }

    /**
     * Puts information about the device's build into [json].
     */
    override fun collect(json: JSONObject) = putBuildInfo(json)

}
