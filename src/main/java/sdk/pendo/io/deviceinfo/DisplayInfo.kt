package sdk.pendo.io.deviceinfo

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager

import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

import sdk.pendo.io.collector.InfoCollector
import sdk.pendo.io.helpers.JsonUtils

internal class DisplayInfo: InfoCollector() {

    /**
     * Returns the "real" height of the display in pixels, including any portion that is
     * obscured (such as by decorations).
     *
     * @param dm a pre-initialized DisplayMetrics object, filled with the display's real metrics.
     * @param display the Display on which to calculate the dimensions.
     * @return the real height of the display in pixels
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private fun getRealHeightPixels(dm: DisplayMetrics, display: Display): Int {
        display.getRealMetrics(dm)
        return dm.heightPixels
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun putSupportedRefreshRates(display: Display, displayJSON: JSONObject) {
        val refreshRates = JSONArray()
        val supportedModes = display.supportedRefreshRates
        for (supportedRate in supportedModes) {
            JsonUtils.append(
                refreshRates,
                supportedRate.toDouble()
            )
        }
        JsonUtils.put(
            displayJSON,
            "supported_refresh_rates",
            refreshRates
        )
    }

    /**
     * Fetches and adds information about the device's display to JSON in the `display` key.
     * This contains the width, height, density, size, and refresh rates of the device's display.
     *
     * @param info the JSON object to store the device info in.
     */
    private fun putDisplayInfo(info: JSONObject) {
        val dm = DisplayMetrics()
        val wm =
            getContext()
                .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val realHeight = getRealHeightPixels(dm, display)
        val realWidth = dm.widthPixels

        val widthInches = realWidth.toDouble() / dm.densityDpi.toDouble()
        val heightInches = realHeight.toDouble() / dm.densityDpi.toDouble()

        val diagonalInches = Math.sqrt(
            Math.pow(widthInches, 2.0) +
                    Math.pow(heightInches, 2.0)
        )

        val displayInfo = JSONObject()
        JsonUtils.put(displayInfo, "width", realWidth)
        JsonUtils.put(displayInfo, "height", realHeight)
        JsonUtils.put(displayInfo, "density", dm.densityDpi)
        JsonUtils.put(
            displayInfo,
            "size",
            String.format(Locale.US, "", diagonalInches).toDouble()
        )
        putSupportedRefreshRates(display, displayInfo)
        JsonUtils.put(
            displayInfo, "refresh_rate",
            display.refreshRate.toDouble()
        )
        JsonUtils.put(info, "display", displayInfo)
    }

    /**
     * Puts information about the device's display into [json].
     */
    override fun collect(json: JSONObject) = putDisplayInfo(json)

}
