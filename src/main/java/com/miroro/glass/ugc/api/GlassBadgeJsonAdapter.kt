/*
 * Converts GlassBadge to and from JSON with Moshi. fromJson records in a bit mask whether "id" and
 * "text" appeared. It calls the primary constructor when both appeared; otherwise it calls a
 * cached reflective default-argument constructor, so missing keys take GlassBadge's "" defaults.
 */
package com.miroro.glass.ugc.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GlassBadgeJsonAdapter(moshi: Moshi) : JsonAdapter<GlassBadge>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "text")

    /**
     * Both fields use this adapter, because both are non-null strings.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<GlassBadge>? = null

    override fun fromJson(reader: JsonReader): GlassBadge {
        var id: String? = null
        var text: String? = null
        // Bit 0 is cleared when id is read and bit 1 when text is read.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for either key throws rather than using the default.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    text = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 means both keys were read. For example, JSON with only "text" leaves the mask at -3,
        // so the reflective constructor supplies the default for id.
        return mask.takeIf { it == -4 }?.run {
            GlassBadge(id!!, text!!)
        } ?: let {
            val localConstructor: Constructor<GlassBadge> = constructorRef ?: GlassBadge::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
        }
            localConstructor.newInstance(id, text, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GlassBadge?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("text")
        idAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 32 is 21 + 10 + 1 characters of the resulting text.
        val stringBuilder: StringBuilder = StringBuilder(32)
        stringBuilder.append("GeneratedJsonAdapter(").append("GlassBadge").append(')')
        return stringBuilder.toString()
    }

}
