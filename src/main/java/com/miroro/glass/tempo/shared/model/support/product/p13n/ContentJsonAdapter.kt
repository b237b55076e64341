/*
 * Reads and writes Content as a flat JSON object with seven string keys, where the JSON key "type"
 * maps to the _type property. fromJson matches each key against options, stores the value in a
 * local and clears that property's bit in mask0. Once the object ends, it calls either the plain
 * constructor or the Kotlin default-argument constructor, which it caches in constructorRef.
 * toJson emits all seven keys in a fixed order.
 */
package com.miroro.glass.tempo.shared.model.support.product.p13n

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ContentJsonAdapter(moshi: Moshi) : JsonAdapter<Content>() {
    /**
     * The position of each name here is the index selectName returns, so reordering this list
     * without reordering the when branches sends values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "actionId",
        "contDesc",
        "fbStyleId",
        "styleId",
        "type", "url",
        "value")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "actionId")

    // Cached synthetic constructor that fills in the defaults of absent properties
    @Volatile
    private var constructorRef: Constructor<Content>? = null

    override fun fromJson(reader: JsonReader): Content {
        reader.beginObject()
        var actionId: String? = null
        // Starts with all 32 bits set, and each key read clears one bit, from bit 0 for actionId
        // up to bit 6 for value; a bit still set tells the default-argument constructor to use
        // that parameter's default.
        var mask0 = -1
        var contDesc: String? = null
        var fbStyleId: String? = null
        var styleId: String? = null
        var _type: String? = null
        var url: String? = null
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped, both the name and the value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    actionId = stringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // counts as present; a repeated key overwrites the earlier value.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    contDesc = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    fbStyleId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    styleId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    _type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    value = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // Every property was present, so no defaults are needed
        if (mask0 == -128) {
            return Content(actionId, contDesc, fbStyleId, styleId, _type, url, value)
        }
        // Two threads may both look up the constructor before either stores it, and whichever
        // reference is stored last is kept.
        val localConstructor = constructorRef ?: Content::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The trailing null fills the marker parameter that the synthetic constructor declares
        // after the mask.
        return localConstructor.newInstance(actionId, contDesc, fbStyleId, styleId, _type, url, value, mask0, null)
    }

    override fun toJson(writer: JsonWriter, content: Content?) {
        if (content == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actionId")
        stringAdapter.toJson(writer, content.actionId)
        writer.name("contDesc")
        stringAdapter.toJson(writer, content.contDesc)
        writer.name("fbStyleId")
        stringAdapter.toJson(writer, content.fbStyleId)
        writer.name("styleId")
        stringAdapter.toJson(writer, content.styleId)
        writer.name("type")
        stringAdapter.toJson(writer, content._type)
        writer.name("url")
        stringAdapter.toJson(writer, content.url)
        writer.name("value")
        stringAdapter.toJson(writer, content.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Content)"
}
