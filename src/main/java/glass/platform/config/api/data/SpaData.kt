/*
 * JSON record with an enabled flag, off by default, and an optional landing page.
 */
package glass.platform.config.api.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpaData(
    val enabled: Boolean = false,
    val landingPage: String? = null
)
