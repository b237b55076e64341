/*
 * Optional page type and zone pair, serialized through Moshi.
 */
package glass.platform.tempo.api.content.module.tempo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TempoTrigger(val pageType: String? = null, val zone: String? = null)
