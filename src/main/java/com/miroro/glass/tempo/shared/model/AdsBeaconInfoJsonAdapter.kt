/*
 * Converts AdsBeaconInfo to and from JSON with Moshi. fromJson reads each of the eight known keys
 * into a local and clears that property's mask bit. It calls the primary constructor when all
 * eight were present, or a reflectively found defaults constructor, cached in a field, when any
 * were missing. toJson writes all eight keys in declaration order through three delegate adapters.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import text.StringFormat
import com.miroro.glass.ads.api.models.ItemBeaconData
import java.lang.reflect.Constructor

class AdsBeaconInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AdsBeaconInfo>() {

    /**
     * Filled on the first read that lacks a key and reused by every later read.
     */
    @Volatile
    private var cachedConstructor: Constructor<AdsBeaconInfo>? = null

    /**
     * Each name's index is its branch number in fromJson and the bit that branch clears, so this
     * list and the when must stay in step.
     */
    private val options = JsonReader.Options.of(
        "adUuid", "moduleInfo", "pageViewUUID",
        "placement", "max", "taxonomy",
        "carouselName", "adsItemData"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "adUuid")

    /**
     * Uses the boxed Integer class because max is nullable, matching the Int::class.javaObjectType
     * parameter in the constructor lookup.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "max")

    /**
     * Built for Map<String, ItemBeaconData> so each map value is decoded as ItemBeaconData;
     * MutableMap::class.java is java.util.Map on the JVM.
     */
    private val adsItemDataAdapter: JsonAdapter<Map<String, ItemBeaconData>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            ItemBeaconData::class.java
        ),
        emptySet(), "adsItemData"
    )

    override fun fromJson(reader: JsonReader): AdsBeaconInfo {
        var adUuid: String? = null
        var moduleInfo: String? = null
        var pageViewUUID: String? = null
        var placement: String? = null
        var max: Int? = null
        var taxonomy: String? = null
        var carouselName: String? = null
        var adsItemData: Map<String, ItemBeaconData>? = null

        // A cleared bit marks a property read from JSON; set bits fall back to defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped name and value together, leaving the reader on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // Index n clears bit n; a duplicated key overwrites the earlier local, so its last
                // value wins.
                0 -> {
                    adUuid = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    moduleInfo = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    pageViewUUID = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    placement = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    max = integerAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    taxonomy = stringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    carouselName = stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    adsItemData = adsItemDataAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
            }
        }
        reader.endObject()

        // The eight properties occupy bits 0 to 7, so 0xFFFFFF00 means all were read. Example:
        // with only adUuid and max present, bits 0 and 4 are cleared and the mask is 0xFFFFFFEE,
        // so the defaults constructor runs.
        val result = if (mask == 0xFFFFFF00.toInt()) {
            AdsBeaconInfo(
                adUuid,
                moduleInfo,
                pageViewUUID,
                placement,
                max,
                taxonomy,
                carouselName,
                adsItemData
            )
        } else {
            // Arguments mirror Kotlin's synthetic defaults constructor: the eight property types
            // in order, an Int mask, then DefaultConstructorMarker; editing AdsBeaconInfo's
            // properties requires matching edits here.
            val constructor =
                this.cachedConstructor ?: AdsBeaconInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    MutableMap::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.cachedConstructor = it
                }

            // Bits still set make the constructor use that property's null default; the final null
            // fills the marker parameter.
            constructor.newInstance(
                adUuid,
                moduleInfo,
                pageViewUUID,
                placement,
                max,
                taxonomy,
                carouselName,
                adsItemData,
                mask,
                null
            )
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: AdsBeaconInfo?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Null fields are still handed to their adapters, so every key name is written; only a
        // null value as a whole is refused above.
        writer.beginObject()

        writer.name("adUuid")
        this.stringAdapter.toJson(writer, value.adUuid)

        writer.name("moduleInfo")
        this.stringAdapter.toJson(writer, value.moduleInfo)

        writer.name("pageViewUUID")
        this.stringAdapter.toJson(writer, value.pageViewUUID)

        writer.name("placement")
        this.stringAdapter.toJson(writer, value.placement)

        writer.name("max")
        this.integerAdapter.toJson(writer, value.max)

        writer.name("taxonomy")
        this.stringAdapter.toJson(writer, value.taxonomy)

        writer.name("carouselName")
        this.stringAdapter.toJson(writer, value.carouselName)

        writer.name("adsItemData")
        this.adsItemDataAdapter.toJson(writer, value.adsItemData)

        writer.endObject()
    }

    /**
     * 35 equals the length of the label string.
     */
    override fun toString(): String {
        return StringFormat.build(
            35, "GeneratedJsonAdapter(AdsBeaconInfo)"
        )
    }
}
