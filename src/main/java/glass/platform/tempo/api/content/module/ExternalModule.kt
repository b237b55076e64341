/*
 * Optional reference id for a content module, serialized through Moshi.
 */
package glass.platform.tempo.api.content.module

import com.squareup.moshi.JsonClass
import marker2.ContentModule

@JsonClass(generateAdapter = true)
data class ExternalModule(val refId: String? = null) : ContentModule
