/*
 * Maps VisionImage to and from a JSON object with the keys lensColor, lensType and imageUrl. Each
 * key is optional, but when present it must hold a non-null string, or unexpectedNull is thrown.
 * fromJson clears one mask bit for each key it reads. With all three keys seen it calls the
 * primary constructor; otherwise a cached reflective defaults constructor substitutes the class
 * default for each absent key.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VisionImageJsonAdapter(
        moshi: Moshi
) : JsonAdapter<VisionImage>() {
    private val options: JsonReader.Options = JsonReader.Options
            .of("lensColor", "lensType", "imageUrl")

    /**
     * A single String adapter serves all three properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(), "lensColor"
    )

    @Volatile
    private var constructorRef: Constructor<VisionImage>? =
            null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("VisionImage").append(')')
    }

    override fun fromJson(reader: JsonReader): VisionImage? {
        var lensColor: String? = null
        var lensType: String? = null
        var imageUrl: String? = null
        // Bits 0, 1 and 2 follow lensColor, lensType and imageUrl.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    lensColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lensColor", "lensColor", reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    lensType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lensType", "lensType", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()
        // mask0 equals 0xFFFFFFF8 only when all three bits are cleared. A bit is cleared only
        // after a non-null assignment, so the casts below cannot fail.
        return if (mask0 == 0xFFFFFFF8.toInt()) {
           VisionImage(
                   lensColor = lensColor as String,
                   lensType = lensType as String,
                   imageUrl = imageUrl as String
           )
        } else {
           val localConstructor = constructorRef ?: VisionImage::class.java
                   .getDeclaredConstructor(String::class.java, String::class.java,
                           String::class.java, Int::class.javaPrimitiveType,
                           Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                      constructorRef = it
                   }
            // Example: if only imageUrl is present, mask0 is 0xFFFFFFFB. Bits 0 and 1 stay set, so
            // the nulls passed for lensColor and lensType are replaced by the class defaults.
            localConstructor.newInstance(
                    lensColor,
                    lensType,
                    imageUrl,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: VisionImage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is non-null, so all three keys are always written with string values.
        writer.beginObject()
        writer.name("lensColor")
        stringAdapter.toJson(writer, value.lensColor)
        writer.name("lensType")
        stringAdapter.toJson(writer, value.lensType)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }
}
