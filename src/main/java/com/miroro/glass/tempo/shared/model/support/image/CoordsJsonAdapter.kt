package com.miroro.glass.tempo.shared.model.support.image

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for Coords; keys that it does not know are skipped.
 */
class CoordsJsonAdapter(moshi: Moshi) : JsonAdapter<Coords>() {
    private val options: JsonReader.Options = JsonReader.Options.of("x", "y")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "x")
    @Volatile
    private var constructorCache: Constructor<Coords>? = null

    override fun fromJson(reader: JsonReader): Coords {
        reader.beginObject()
        var x: String? = null
        var y: String? = null
        // One bit per property, cleared when its key is read, even with a JSON null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    x = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    y = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        return if (mask0 == -4) {
            Coords(x = x, y = y)
        } else {
            val localConstructor = constructorCache ?: Coords::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }
            localConstructor.newInstance(x, y, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Coords?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("x")
        stringAdapter.toJson(writer, value_.x)
        writer.name("y")
        stringAdapter.toJson(writer, value_.y)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Coords)"
}

