/*
 * Reads and writes P13NTextData as a JSON object with a single "text" key and skips any other
 * keys. A one-bit mask records whether "text" appeared, and toJson always writes the key.
 */
package com.miroro.glass.tempo.shared.model.support.product.p13n

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class P13NTextDataJsonAdapter(moshi: Moshi) : JsonAdapter<P13NTextData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    // Cached synthetic constructor that fills in the defaults of absent properties
    @Volatile
    private var constructorRef: Constructor<P13NTextData>? = null

    override fun fromJson(reader: JsonReader): P13NTextData {
        reader.beginObject()
        var text: String? = null
        // Only bit 0 is used, and it is cleared once "text" is read, even when its value is null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    text = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // Every property was present, so no defaults are needed
        if (mask0 == -2) {
            return P13NTextData(text)
        }
        val localConstructor = constructorRef ?: P13NTextData::class.java.getDeclaredConstructor(
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The trailing null fills the marker parameter after the mask.
        return localConstructor.newInstance(text, mask0, null)
    }

    override fun toJson(writer: JsonWriter, p13NTextData: P13NTextData?) {
        if (p13NTextData == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, p13NTextData.text)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(P13NTextData)"
}
