/*
 * Maps Variants to and from a JSON object with the keys availabilityStatus and swatchImageUrl,
 * where the JSON key availabilityStatus binds to the _availabilityStatus property. fromJson
 * records the keys it has seen in a bit mask to choose between the primary constructor and a
 * cached default-argument constructor. availabilityStatusLazy is not a constructor parameter, so
 * it never appears in the JSON.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import text.StringFormat

class VariantsJsonAdapter(moshi: Moshi) : JsonAdapter<Variants>() {

    private val options: JsonReader.Options = JsonReader.Options.of("availabilityStatus", "swatchImageUrl")

    /**
     * Serves both string fields, so it also reads and writes swatchImageUrl.
     */
    private val availabilityStatusAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "_availabilityStatus")

    @Volatile
    private var cachedConstructor: Constructor<Variants>? = null

    override fun fromJson(reader: JsonReader): Variants {
        reader.beginObject()
        var availabilityStatus: String? = null
        var swatchImageUrl: String? = null
        // Each set bit marks a parameter that keeps its default value
        var mask0: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    availabilityStatus = availabilityStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    swatchImageUrl = availabilityStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()
        // Both bits cleared (0xFFFFFFFC) means both keys appeared. Example: if only swatchImageUrl
        // is present the mask is 0xFFFFFFFD, and the status keeps its default through the
        // reflective constructor.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            Variants(_availabilityStatus = availabilityStatus, swatchImageUrl = swatchImageUrl)
        } else {
            val localConstructor: Constructor<Variants>? = this.cachedConstructor
            val localVariantsConstructor: Constructor<Variants>
            if (localConstructor == null) {
                // The lookup runs once and is then cached. The parameter list must match the
                // default-argument constructor: two Strings, an int mask and the marker.
                localVariantsConstructor =
                    Variants::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                this.cachedConstructor = localVariantsConstructor
            } else {
                localVariantsConstructor = localConstructor
            }
            localVariantsConstructor.newInstance(availabilityStatus, swatchImageUrl, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Variants?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Written under the JSON name rather than the _availabilityStatus property name, so
        // fromJson can read it back.
        writer.name("availabilityStatus")
        this.availabilityStatusAdapter.toJson(writer, value._availabilityStatus)

        writer.name("swatchImageUrl")
        this.availabilityStatusAdapter.toJson(writer, value.swatchImageUrl)

        writer.endObject()
    }

    /**
     * 30 equals the length of the text argument.
     */
    override fun toString(): String = StringFormat.build(30, "GeneratedJsonAdapter(Variants)")
}
