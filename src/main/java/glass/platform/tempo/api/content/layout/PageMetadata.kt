/*
 * Carries a layout's page-level metadata. Every field is optional for Moshi, and four of the
 * properties fulfil ModuleMetadata.
 */
package glass.platform.tempo.api.content.layout

import com.squareup.moshi.JsonClass
import metadata.ModuleMetadata

/**
 * Because every parameter has a default, PageMetadataJsonAdapter must go through the defaults
 * constructor whenever any key is missing from the JSON.
 */
@JsonClass(generateAdapter = true)
public data class PageMetadata(
    public val location: LocationMetadata? = null,
    public val pageContext: Map<String, Any?>? = null,
    public val genericPageContext: Map<String, Any?>? = null,
    public val adsPageConfig: Map<String, Any?>? = null,
    public val athPage: String? = null,
    override val pageNumber: String? = null,
    override val lazyModules: List<Map<String, Any?>>? = null,
    override val p13nMetadata: String? = null,
    override val paginationModuleOffset: Int? = null,
) : ModuleMetadata {
    // Returns lazyModules with any null entries removed
    public val nonNullLazyModules: List<Map<String, Any?>>
        get() = lazyModules?.filterNotNull() ?: emptyList()
}
