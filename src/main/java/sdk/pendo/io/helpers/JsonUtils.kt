package sdk.pendo.io.helpers

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import sdk.pendo.io.logging.PendoLogger

/** JSON writes that log a failure instead of throwing it, so one bad value drops only itself. */
object JsonUtils {
    fun put(json: JSONObject, key: String, value: Any?) {
        try {
            json.put(key, value)
        } catch (e: JSONException) {
            PendoLogger.e(e, "put $key: ${e.message}")
        }
    }

    fun append(array: JSONArray, value: Double) {
        try {
            array.put(value)
        } catch (e: JSONException) {
            PendoLogger.e(e, "append: ${e.message}")
        }
    }
}
