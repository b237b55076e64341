/*
 * A layout node with an optional id that defaults to null and a required list of content modules,
 * typed TempoLayoutSlot.
 */
package glass.platform.tempo.api.content.layout.support

import com.squareup.moshi.JsonClass
import elements.TempoElement
import marker2.ContentModule

@JsonClass(generateAdapter = true)
data class TempoLayoutSlot(
    val id: String? = null,
    val modules: List<ContentModule>,
) : TempoElement(type = "TempoLayoutSlot")
