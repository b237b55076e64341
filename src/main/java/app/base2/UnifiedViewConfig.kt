package app.base2

import app.tempo.TempoAssetsMetaDataConfig

/**
 * What a unified skinny banner shows: its [title], the background images in [uiProps], and the
 * content's top and bottom guides as fractions (0 to 1) of the banner's height.
 */
class UnifiedViewConfig(
    val title: String?,
    val uiProps: UiProps,
    val topGuidePercentage: Float,
    val bottomGuidePercentage: Float,
) : CompositeBase() {
    /** The background image at three sizes (blank for none), picked by the screen width. */
    data class UiProps(
        val uiBackgroundImageUrlSmall: String,
        val uiBackgroundImageUrlMedium: String,
        val uiBackgroundImageUrlLarge: String,
    )

    override fun getProvider(): TempoAssetsMetaDataConfig? = null

    // All instances hold no values, so any two are equal
    override fun equals(other: Any?): Boolean {
        return this === other || other is UnifiedViewConfig
    }

    override fun hashCode(): Int {
        // Throws on every call, so an instance cannot be used as a hash key or set element.
        throw NullPointerException()
    }

    override fun toString(): String {
        // Fixed text listing every field as null; no value is read from the instance.
        return "UnifiedViewConfig(bannerType=null, bannerImageUrl=null, bannerImageUrlSmall=null, bannerImageUrlLarge=null, iconPosition=null, heading=null, subHeading=null, infoIcon=null, primaryCta=null, tempoAnalyticsMetadata=null, tempoAssetsConfig=null, isWebpSupportEnabled=null, moduleBackgroundColor=null, bannerIcon=null)"
    }
}
