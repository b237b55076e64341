/*
 * Converts IngestionError to and from a JSON object with the keys type, code and description. type
 * and description go through a non-null String adapter and reject JSON null, while code uses a
 * nullable one. fromJson clears a mask bit for each key read. It picks the plain constructor when
 * all three keys appear, or else the reflective defaults constructor so that absent fields get
 * their declared defaults.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IngestionErrorJsonAdapter(moshi: Moshi) : JsonAdapter<IngestionError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "code", "description")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "code")

    @Volatile
    private var constructorRef: Constructor<IngestionError>? = null

    override fun fromJson(reader: JsonReader): IngestionError {
        var localMask = -1
        var type: String? = null
        var code: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for type throws the exception from Util.unexpectedNull
                    // instead of falling back to the empty default; only an absent key gets the
                    // default.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "type", reader)
                    localMask = localMask and 1.inv()
                }
                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 2.inv()
                }
                2 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                            "description", reader)
                    localMask = localMask and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each bit is cleared only after a non-null assignment, so type!! and description!! cannot
        // fail in this branch. A body with type and description but no code leaves the mask at -6
        // (only bit 2 set), which sends it to the defaults branch so code becomes null.
        return if (localMask == 0xfffffff8.toInt()) {
            IngestionError(
                    type = type!!,
                    code = code,
                    description = description!!
            )
        } else {
            // Some properties were absent: the defaults constructor fills them in from the mask.
            val constructor = constructorRef ?:
                    IngestionError::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            // type or description may be null here, but their mask bits are still set, so the
            // constructor substitutes the empty-string defaults.
            constructor.newInstance(type, code, description, localMask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: IngestionError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)

        writer.name("description")
        stringAdapter.toJson(writer, value_.description)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IngestionError)"
}
