/*
 * Configuration payload of experiment data mapped from snake_case JSON keys. Each property is
 * exposed as a plain Java field through JvmField. Only varSpecs is mutable after construction.
 * Absent keys become null, or false for expoPreview.
 */
package glass.platform.config.api.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.JvmField

@JsonClass(generateAdapter = true)
data class ExpoData(
    @Json(name = "ev_list") @JvmField val evList: List<ExperimentVariation>? = null,
    @Json(name = "expo_preview") @JvmField val expoPreview: Boolean = false,
    @Json(name = "expo_quimby_cookie_name") @JvmField val quimbyCookieName: String? = null,
    @Json(name = "expo_quimby_cookie_value") @JvmField val quimbyCookieValue: String? = null,
    @Json(name = "var_specs") @JvmField var varSpecs: String? = null,
    @Json(name = "client_var_specs") @JvmField val clientVarSpecs: String? = null,
    @Json(name = "xpm_cookie_value") @JvmField val xpm: String? = null,
    @Json(name = "xptc_cookie_value") @JvmField val xptc: String? = null,
    @Json(name = "xpth_cookie_value") @JvmField val xpth: String? = null
)
