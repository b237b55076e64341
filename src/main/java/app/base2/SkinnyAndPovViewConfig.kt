package app.base2

import app.tempo.TempoAssetsMetaDataConfig

/**
 * What a skinny banner shows: its [backgroundImageUrl] (blank for none) and the colour of its
 * unhighlighted main text, which also fills the background when there is no image.
 */
class SkinnyAndPovViewConfig(
    val backgroundImageUrl: String,
    val mainTextColorUnhighlighted: String?,
) : CompositeBase() {
    override fun getProvider(): TempoAssetsMetaDataConfig? = null

    // Two instances are equal when their image URL and text colour match
    override fun equals(other: Any?): Boolean {
        // Instances compare equal when both held values match.
        if (this === other) return true
        if (other !is SkinnyAndPovViewConfig) return false
        return backgroundImageUrl == other.backgroundImageUrl &&
            mainTextColorUnhighlighted == other.mainTextColorUnhighlighted
    }

    override fun hashCode(): Int {
        // Combines the held values, consistent with equals.
        return 31 * backgroundImageUrl.hashCode() + (mainTextColorUnhighlighted?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // Fixed text listing every field as null or zero; no value is read from the instance.
        return "SkinnyAndPovViewConfig(bannerType=null, bannerImageUrl=null, imageAccessibilityText=null, bannerCta=null, backgroundColor=null, heading=null, subHeading=null, primaryCta=null, secondaryCta=null, bannerHeightDp=0, tempoAnalyticsMetadata=null, tempoAssetsConfig=null, isWebpSupportEnabled=null, moduleBackgroundColor=null, bannerIcon=null, legalDisclosure=null)"
    }
}
