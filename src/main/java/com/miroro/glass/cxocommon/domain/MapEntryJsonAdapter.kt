/*
 * Converts MapEntry to and from a JSON object with the keys "name" and "value". fromJson rejects
 * an explicit JSON null for either key and tracks in a bit mask which keys appeared. When a key is
 * absent it builds the object through the cached Kotlin defaults constructor, so the missing
 * property takes its declared default.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MapEntryJsonAdapter(moshi: Moshi) : JsonAdapter<MapEntry>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "value",
    )

    /**
     * A single non-null String adapter serves both fields.
     */
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    /**
     * The constructor is looked up on first need and then reused; concurrent first calls may both
     * look it up.
     */
    @Volatile
    private var constructorRef: Constructor<MapEntry>? = null

    public override fun fromJson(reader: JsonReader): MapEntry {
        var name: String? = null
        var value_: String? = null
        // All bits start set, and reading key i clears bit i.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null "name" fails here, so a null local after the loop only
                    // ever means the key was absent.
                    name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask.and(0xfffffffe.toInt())
                }

                1 -> {
                    // The "value__" label is what the exception reports as the property name.
                    value_ = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                    mask = mask.and(0xfffffffd.toInt())
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each property read clears its bit; if all were read, the primary constructor is used,
        // otherwise the defaults constructor fills in the missing ones.
        if (mask == 0xfffffffc.toInt()) {
            // Both bits cleared means both locals were assigned non-null values, so the assertions
            // hold.
            return MapEntry(
                name = name!!,
                value = value_!!,
            )
        } else {
            // Each set bit in the mask makes that parameter use its default. For example, with
            // only "name" in the JSON the mask is 0xfffffffd, so value takes its declared default.
            val localConstructor: Constructor<MapEntry> = this.constructorRef ?: MapEntry::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            // An absent field is passed as null here, and the defaults constructor replaces it
            // because its bit is set; the trailing null fills the marker.
            return localConstructor.newInstance(
                name,
                value_,
                mask,
                null,
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: MapEntry?) {
        // Only a null root is rejected, because both properties are non-null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)

        writer.name("value")
        nameAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    /**
     * The label names only the target type and is meant for debugging output.
     */
    public override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("MapEntry").append(')')
    }
}
