package glass.platform.tempo.api.content.layout

import com.squareup.moshi.JsonClass
import glass.platform.tempo.api.content.layout.support.TempoLayoutContainer

/**
 * TempoLayout is an API DTO (Data-transfer object) modelling a layout.
 */
@JsonClass(generateAdapter = true)
public data class TempoLayout(

    /**
     * Layouts may optionally supply a string "id".
     */
    public val id: String? = null,

    /**
     * Describes the content of the page, a TempoLayout container.
     */
    public val definition: TempoLayoutContainer,

    /**
     * Optional page metadata.
     */
    public val pageMetadata: PageMetadata? = null,

    public val diagnosticAttributes: Map<String, Any?> = emptyMap(),
)
