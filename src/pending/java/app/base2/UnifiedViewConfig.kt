package app.base2

import app.tempo.TempoAssetsMetaDataConfig

class UnifiedViewConfig : CompositeBase() {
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
