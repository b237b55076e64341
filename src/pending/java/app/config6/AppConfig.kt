package app.config6

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AppConfig @Throws(JSONException::class) constructor(params: JSONObject) {
    val bakes = ArrayList<BakeEntry>()
    var dsdkEnabled = false
    var appConfig: ParsedConfig? = null
    var visitorId: String? = null
    var sessionId: String? = null

    init {
        // Throws JSONException when "do" is absent, and ClassCastException when it is not an
        // array.
        val array = params.get("do") as JSONArray
        for (i in 0 until array.length()) {
            // Every element must be a String, or the cast throws and construction fails.
            val split = (array.get(i) as String).split("|")
            // Entries with no "|" separator are skipped silently.
            if (split.size > 1) {
                val first = split[0]
                val second = split[1]
                when (first) {
                    "dsdk" -> dsdkEnabled = second.toBoolean()
                    "vid" -> visitorId = second
                    "sid" -> sessionId = second
                    "appc" -> {
                        // only version "2" entries with at least ten fields are parsed
                        val parsed: ParsedConfig?
                        if (split.size >= 2 && split[1] == "2" && split.size >= 10) {
                            parsed = ParsedConfig(split)
                        } else {
                            parsed = null
                        }
                        // An invalid "appc" entry leaves any earlier parsed config in place, so
                        // the last valid entry wins.
                        parsed?.let { appConfig = it }
                    }
                    "bake" -> if (split.size > 5) {
                        // the sixth field must be numeric; its value is not kept
                        split[5].toInt()
                        // Field 1 becomes the name and field 3 the value; field 2 is dropped.
                        bakes.add(BakeEntry(split[1], split[3]))
                    }
                }
            }
        }
    }
}
