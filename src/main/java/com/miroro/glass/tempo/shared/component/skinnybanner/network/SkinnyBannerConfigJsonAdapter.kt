/*
 * Reads and writes SkinnyBannerConfig, mapping JSON key campaignsV1 to campaign and athModule to
 * the property of that name. campaign goes through the constructor, which is either the primary
 * one or a cached default-argument one, chosen by a one-bit mask. athModule is assigned after
 * construction, and only when its key was seen.
 */
package com.miroro.glass.tempo.shared.component.skinnybanner.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import text.StringFormat

import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [SkinnyBannerConfig].
 */
class SkinnyBannerConfigJsonAdapter(moshi: Moshi) : JsonAdapter<SkinnyBannerConfig>() {
    /**
     * Indexes 0 and 1 match the when branches; only index 0 has a mask bit, since athModule is not
     * a constructor parameter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("campaignsV1",
        "athModule")

    private val campaignAdapter: JsonAdapter<SkinnyBannerCampaign?> = moshi.adapter(SkinnyBannerCampaign::class.java,
        emptySet(), "campaign")

    private val athModuleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "athModule")

    @Volatile
    private var constructorCache: Constructor<SkinnyBannerConfig>? = null

    override fun fromJson(reader: JsonReader): SkinnyBannerConfig? {
        reader.beginObject()
        var campaign: SkinnyBannerCampaign? = null
        // Bit 0 is cleared whenever campaignsV1 appears, even as null; a missing key leaves mask
        // at -1, so the constructor's default for campaign is used.
        var mask = -1
        var athModule: String? = null
        // A separate flag lets a missing athModule leave the constructed value untouched, while an
        // explicit JSON null still overwrites it with null.
        var athModuleSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    campaign = campaignAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    athModule = athModuleAdapter.fromJson(reader)
                    athModuleSet = true
                }
            }
        }
        reader.endObject()
        val result: SkinnyBannerConfig
        // The campaign was present, so the primary constructor can be used directly.
        if (mask == -2) {
            result = SkinnyBannerConfig(campaign)
        } else {
            var localConstructor: Constructor<SkinnyBannerConfig>? = constructorCache
            if (localConstructor == null) {
                // The signature is the campaign, the int mask and DefaultConstructorMarker, and it
                // must track the data class's parameters.
                localConstructor = SkinnyBannerConfig::class.java.getDeclaredConstructor(
                    SkinnyBannerCampaign::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorCache = localConstructor
            }
            result = localConstructor.newInstance(campaign, mask, null)
        }
        if (athModuleSet) {
            result.athModule = athModule
        }
        return result
    }


    override fun toJson(writer: JsonWriter, value_: SkinnyBannerConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("campaignsV1")
        campaignAdapter.toJson(writer, value_.campaign)

        writer.name("athModule")
        athModuleAdapter.toJson(writer, value_.athModule)

        writer.endObject()
    }

    override fun toString(): String = StringFormat.build(24 + 16, "GeneratedJsonAdapter(SkinnyBannerConfig)")
}
