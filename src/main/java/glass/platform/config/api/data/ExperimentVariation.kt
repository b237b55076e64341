/*
 * Experiment entry read from JSON by snake_case keys; a missing key becomes null, or zero for
 * experimentCount.
 */
package glass.platform.config.api.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExperimentVariation(
    @Json(name = "experiment_spec") val experimentSpec: String? = null,
    @Json(name = "variation_specs") val variationSpecs: List<String>? = null,
    @Json(name = "experiment_count") val experimentCount: Int = 0
)
