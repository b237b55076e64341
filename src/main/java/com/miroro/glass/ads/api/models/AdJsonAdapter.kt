/*
 * Moshi adapter for Ad that reads four named fields, clears one mask bit per key read and caches a
 * reflective constructor for partial input. The nested adContent object is read and written by the
 * adapter Moshi supplies for AdContentData. Unlike the AdContentData adapter, no field here
 * rejects a JSON null.
 */
package com.miroro.glass.ads.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import text.StringFormat

import java.lang.reflect.Constructor

class AdJsonAdapter(moshi: Moshi) : JsonAdapter<Ad>() {
    /**
     * Indices 0 to 3 map to the when branches and to mask bits 1, 2, 4 and 8 in fromJson.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("adContent", "adsContext", "pageId", "pageType")
    val adContentDataAdapter: JsonAdapter<AdContentData?> =
        moshi.adapter(AdContentData::class.java, emptySet(), "adContent")
    val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "adsContext")
    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "pageId")
    @Volatile
    var constructorRef: Constructor<Ad>? = null

    override fun fromJson(reader: JsonReader): Ad {
        reader.beginObject()
        var adContent: AdContentData? = null
        var adsContext: Any? = null
        var pageId: String? = null
        var pageType: String? = null
        // Each cleared bit marks a field that was present in the JSON.
        var mask = -1
        while (true) {
            if (!reader.hasNext()) {
                break
            }
            // Unknown keys come back as -1 and are skipped with their values; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    adContent = adContentDataAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    adsContext = nullableAnyAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    pageId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    pageType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // 15 covers the four field bits, so only a body with all four keys uses the direct
        // constructor. {"pageId":"p"} leaves mask as ~4, and adContent, adsContext and pageType
        // then take Ad's null defaults through the reflective path.
        if (mask == 15.inv()) {
            return Ad(adContent, adsContext, pageId, pageType)
        } else {
            // The lookup runs once per adapter instance and is stored in the volatile field;
            // concurrent first calls may each perform it without harm.
            var ctor = constructorRef
            if (ctor == null) {
                ctor = Ad::class.java.getDeclaredConstructor(
                    AdContentData::class.java,
                    Any::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = ctor
            }
            // mask tells the constructor which arguments to replace with defaults; the null fills
            // the DefaultConstructorMarker slot.
            val instance = ctor.newInstance(adContent, adsContext, pageId, pageType, mask, null)
            return instance as Ad
        }
    }

    override fun toJson(writer: JsonWriter, value: Ad?) {
        // A top-level null is rejected; wrap with nullSafe() to write one.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("adContent")
            adContentDataAdapter.toJson(writer, value.adContent)
            writer.name("adsContext")
            nullableAnyAdapter.toJson(writer, value.adsContext)
            writer.name("pageId")
            nullableStringAdapter.toJson(writer, value.pageId)
            writer.name("pageType")
            nullableStringAdapter.toJson(writer, value.pageType)
            writer.endObject()
            return
        }
    }

    override fun toString(): String {
        return StringFormat.build(24, "GeneratedJsonAdapter(Ad)")
    }
}
