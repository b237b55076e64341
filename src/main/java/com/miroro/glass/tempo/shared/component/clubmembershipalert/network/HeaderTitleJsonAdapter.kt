/*
 * Maps HeaderTitle to and from a JSON object with the keys text and isItalics, both read and
 * written through one nullable String adapter. fromJson clears a mask bit per key read. It uses
 * the direct constructor when both keys appeared, otherwise the reflective default-argument
 * constructor cached in constructorRef.
 */
package com.miroro.glass.tempo.shared.component.clubmembershipalert.network

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class HeaderTitleJsonAdapter(moshi: Moshi) : JsonAdapter<HeaderTitle>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("text", "isItalics")

    /**
     * Shared by text and isItalics, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet<Annotation>(), "text")

    @Volatile
    private var constructorRef: Constructor<HeaderTitle>? = null

    /**
     * 33 is the length of GeneratedJsonAdapter(HeaderTitle).
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("HeaderTitle").append(')')
    }

    override fun fromJson(reader: JsonReader): HeaderTitle {
        var text: String? = null
        var _isItalics: String? = null
        // Bit 0 is text and bit 1 is isItalics; -1 starts them both as missing.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    _isItalics = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
            }
        }
        reader.endObject()
        // If both keys were read, the mask is 0xfffffffc and the direct constructor is used.
        if (mask0 == 0xfffffffc.toInt()) {
            return HeaderTitle(
                text = text,
                _isItalics = _isItalics
            )
        }
        // Example: an object with only text gives 0xfffffffd, so _isItalics falls back to null and
        // init passes null to the parser.
        val localConstructor = constructorRef ?: HeaderTitle::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(
            text,
            _isItalics,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: HeaderTitle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("isItalics")
        nullableStringAdapter.toJson(writer, value_._isItalics)
        writer.endObject()
    }
}
