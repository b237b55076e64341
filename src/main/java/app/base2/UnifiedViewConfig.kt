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

    // Two instances are equal when their title, images and guide fractions all match
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnifiedViewConfig) return false
        return title == other.title &&
            uiProps == other.uiProps &&
            topGuidePercentage.equals(other.topGuidePercentage) &&
            bottomGuidePercentage.equals(other.bottomGuidePercentage)
    }

    override fun hashCode(): Int {
        // Built from the same fields that equals compares.
        var result = title?.hashCode() ?: 0
        result = 31 * result + uiProps.hashCode()
        result = 31 * result + topGuidePercentage.hashCode()
        result = 31 * result + bottomGuidePercentage.hashCode()
        return result
    }

    override fun toString(): String {
        // Fixed text listing every field as null; no value is read from the instance.
        return "UnifiedViewConfig(bannerType=null, bannerImageUrl=null, bannerImageUrlSmall=null, bannerImageUrlLarge=null, iconPosition=null, heading=null, subHeading=null, infoIcon=null, primaryCta=null, tempoAnalyticsMetadata=null, tempoAssetsConfig=null, isWebpSupportEnabled=null, moduleBackgroundColor=null, bannerIcon=null)"
    }
}
