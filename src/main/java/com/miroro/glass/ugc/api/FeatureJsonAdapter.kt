/*
 * Converts Feature to and from JSON with Moshi. fromJson records in a bit mask which of "name" and
 * "value" appeared. It calls the primary constructor when both appeared; otherwise it calls a
 * cached reflective default-argument constructor, so missing keys take Feature's "" defaults.
 */
package com.miroro.glass.ugc.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeatureJsonAdapter(moshi: Moshi) : JsonAdapter<Feature>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

    /**
     * Both fields use this adapter, because both are non-null strings.
     */
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<Feature>? = null

    override fun fromJson(reader: JsonReader): Feature {
        var name: String? = null
        var value: String? = null
        // Bit 0 is cleared when name is read and bit 1 when value is read.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for either key throws rather than falling back to the default.
                    name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    value = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 means both low bits are cleared. For example, JSON with only "name" leaves the mask
        // at -2, so the reflective constructor supplies the default for value.
        return mask.takeIf { it == -4 }?.run {
            Feature(name!!, value!!)
        } ?: let {
            val localConstructor: Constructor<Feature> = constructorRef ?: Feature::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
        }
            localConstructor.newInstance(name, value, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Feature?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("value")
        nameAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 29 is 21 + 7 + 1 characters of the resulting text.
        val stringBuilder: StringBuilder = StringBuilder(29)
        stringBuilder.append("GeneratedJsonAdapter(").append("Feature").append(')')
        return stringBuilder.toString()
    }

}
