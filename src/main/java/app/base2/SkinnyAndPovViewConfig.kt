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

    // All instances hold no values, so any two are equal
    override fun equals(other: Any?): Boolean {
        // Any two instances compare equal, since the class holds no state.
        return this === other || other is SkinnyAndPovViewConfig
    }

    override fun hashCode(): Int {
        // Throws on every call, so an instance cannot be used as a hash key or set element.
        throw NullPointerException()
    }

    override fun toString(): String {
        // Fixed text listing every field as null or zero; no value is read from the instance.
        return "SkinnyAndPovViewConfig(bannerType=null, bannerImageUrl=null, imageAccessibilityText=null, bannerCta=null, backgroundColor=null, heading=null, subHeading=null, primaryCta=null, secondaryCta=null, bannerHeightDp=0, tempoAnalyticsMetadata=null, tempoAssetsConfig=null, isWebpSupportEnabled=null, moduleBackgroundColor=null, bannerIcon=null, legalDisclosure=null)"
    }
}
