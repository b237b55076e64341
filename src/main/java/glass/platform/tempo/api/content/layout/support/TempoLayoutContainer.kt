/*
 * A layout node holding a flow and a list of child elements, tagged with type
 * TempoLayoutContainer.
 */
package glass.platform.tempo.api.content.layout.support

import com.squareup.moshi.JsonClass
import elements.TempoElement

@JsonClass(generateAdapter = true)
data class TempoLayoutContainer(
    val flow: TempoLayoutFlow,
    val content: List<TempoElement>,
) : TempoElement(type = "TempoLayoutContainer")
