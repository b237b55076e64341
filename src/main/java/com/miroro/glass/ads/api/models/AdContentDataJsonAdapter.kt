/*
 * Moshi adapter that reads and writes AdContentData as a JSON object of eleven named fields.
 * fromJson matches each key against options, reads its value with a delegate adapter and clears
 * that field's bit in a mask. After the object ends, the mask chooses between the plain
 * constructor, used when all eleven keys appeared, and a cached reflective constructor that fills
 * absent fields with their declared defaults. toJson writes the keys back in the same fixed order.
 */
package com.miroro.glass.ads.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import text.StringFormat

import java.lang.reflect.Constructor

class AdContentDataJsonAdapter(moshi: Moshi) : JsonAdapter<AdContentData>() {
    /**
     * selectName returns a position in this list, and the when branches and mask bits in fromJson
     * depend on it, so adding or reordering a name must be mirrored there.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "data",
        "dataV1",
        "pageType",
        "pageId",
        "adUniqueContentId",
        "contentZone",
        "model",
        "title",
        "displayTitle",
        "selectedModuleType"
    )
    /**
     * The nullable and non-null String adapters come from the same lookup; only fromJson treats a
     * null result differently, throwing for adUniqueContentId alone.
     */
    val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )
    val nullableAnyAdapter: JsonAdapter<Any> = moshi.adapter(
        Any::class.java,
        emptySet(),
        "data"
    )
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "adUniqueContentId"
    )
    /**
     * Holds the reflective constructor after its first lookup; racing threads that both see null
     * only repeat the same lookup.
     */
    @Volatile
    var constructorRef: Constructor<AdContentData>? = null

    /**
     * Expects the reader at the start of an object; a local changes only when its key appears, and
     * a repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): AdContentData {
        reader.beginObject()
        var type: String? = null
        var data: Any? = null
        var dataV1: Any? = null
        var pageType: String? = null
        var pageId: String? = null
        var adUniqueContentId: String? = null
        var contentZone: String? = null
        var model: String? = null
        var title: String? = null
        var displayTitle: String? = null
        var selectedModuleType: String? = null
        // Each cleared bit marks a field that was present in the JSON.
        var mask = -1
        while (true) {
            if (!reader.hasNext()) {
                break
            }
            // On -1 the name is still unread, so that branch calls skipName before skipValue to
            // discard an unknown key and its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so a present null is kept
                    // instead of being replaced by the default.
                    mask = mask and 1.inv()
                }
                1 -> {
                    data = nullableAnyAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    dataV1 = nullableAnyAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    pageType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    pageId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    // The only field that rejects a JSON null, throwing the JsonDataException
                    // built by Util.unexpectedNull.
                    adUniqueContentId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "adUniqueContentId",
                            "adUniqueContentId",
                            reader
                        )
                    mask = mask and 32.inv()
                }
                6 -> {
                    contentZone = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    model = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    displayTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    selectedModuleType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
            }
        }
        reader.endObject()
        // 2047 covers the low eleven bits, one per field, so this holds only when every key
        // appeared. A body with just adUniqueContentId leaves every bit but 32 set and takes the
        // reflective branch. Here the String cast cannot fail, because bit 32 is cleared only
        // after a non-null read.
        if (mask == 2047.inv()) {
            return AdContentData(
                type,
                data,
                dataV1,
                pageType,
                pageId,
                adUniqueContentId as String,
                contentZone,
                model,
                title,
                displayTitle,
                selectedModuleType
            )
        } else {
            var ctor = constructorRef
            if (ctor == null) {
                // Kotlin's default-argument constructor takes the eleven values plus an Int mask
                // and a DefaultConstructorMarker, and uses the declared default for each parameter
                // whose bit is still set.
                ctor = AdContentData::class.java.getDeclaredConstructor(
                    String::class.java,
                    Any::class.java,
                    Any::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = ctor
            }
            // Absent fields pass their null locals, which the constructor replaces; the trailing
            // null fills the marker slot.
            val instance = ctor.newInstance(
                type,
                data,
                dataV1,
                pageType,
                pageId,
                adUniqueContentId,
                contentZone,
                model,
                title,
                displayTitle,
                selectedModuleType,
                mask,
                null
            )
            return instance as AdContentData
        }
    }

    override fun toJson(writer: JsonWriter, value: AdContentData?) {
        // Null is rejected rather than written, so callers needing JSON null must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Keys go out in options order, each through the same delegate adapter fromJson uses.
            writer.beginObject()
            writer.name("type")
            nullableStringAdapter.toJson(writer, value.type)
            writer.name("data")
            nullableAnyAdapter.toJson(writer, value.data)
            writer.name("dataV1")
            nullableAnyAdapter.toJson(writer, value.dataV1)
            writer.name("pageType")
            nullableStringAdapter.toJson(writer, value.pageType)
            writer.name("pageId")
            nullableStringAdapter.toJson(writer, value.pageId)
            writer.name("adUniqueContentId")
            stringAdapter.toJson(writer, value.adUniqueContentId)
            writer.name("contentZone")
            nullableStringAdapter.toJson(writer, value.contentZone)
            writer.name("model")
            nullableStringAdapter.toJson(writer, value.model)
            writer.name("title")
            nullableStringAdapter.toJson(writer, value.title)
            writer.name("displayTitle")
            nullableStringAdapter.toJson(writer, value.displayTitle)
            writer.name("selectedModuleType")
            nullableStringAdapter.toJson(writer, value.selectedModuleType)
            writer.endObject()
            return
        }
    }

    override fun toString(): String {
        return StringFormat.build(35, "GeneratedJsonAdapter(AdContentData)")
    }
}
