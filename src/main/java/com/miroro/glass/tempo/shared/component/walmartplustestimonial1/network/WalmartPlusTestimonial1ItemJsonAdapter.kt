/*
 * Reads and writes a testimonial item as a JSON object with Moshi. fromJson matches each key to
 * one of six options, hands the value to an adapter for its type and clears that field's bit in a
 * mask. When the object ends, the mask decides between the plain constructor and a cached
 * reflective constructor that supplies defaults for missing keys. toJson writes all six keys under
 * the names fromJson reads.
 */
package com.miroro.glass.tempo.shared.component.walmartplustestimonial1.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.miroro.glass.tempo.shared.model.support.Image
import com.miroro.glass.tempo.shared.model.support.walmartplus.WalmartPlusText
import java.lang.reflect.Constructor

class WalmartPlusTestimonial1ItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WalmartPlusTestimonial1Item>() {
    /**
     * Positions here are the numbers matched by the when in fromJson, so both must keep the same
     * order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("image",
            "textAreaBackgroundColor",
            "hero",
            "subTextA",
            "subTextB",
            "subImage")

    /**
     * Shared by image and subImage, just as walmartPlusTextAdapter is shared by subTextA and
     * subTextB.
     */
    private val imageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
        emptySet(),
        "image")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(),
        "textAreaBackgroundColor")

    private val textAdapter: JsonAdapter<WalmartPlusTestimonial1Text?> =
        moshi.adapter(WalmartPlusTestimonial1Text::class.java, emptySet(), "hero")

    private val walmartPlusTextAdapter: JsonAdapter<WalmartPlusText?> =
        moshi.adapter(WalmartPlusText::class.java,
            emptySet(),
            "subTextA")

    @Volatile
    private var constructorRef: Constructor<WalmartPlusTestimonial1Item>? = null

    override fun toString(): String = "GeneratedJsonAdapter(WalmartPlusTestimonial1Item)"
    override fun fromJson(reader: JsonReader): WalmartPlusTestimonial1Item {
        reader.beginObject()

        // All bits start set, meaning every field is absent. Each key read clears one bit,
        // numbered 0 to 5 in parameter order, even when the JSON value is null.
        var mask1 = -1

        var image: Image? = null

        var textAreaBackgroundColor: String? = null

        var hero: WalmartPlusTestimonial1Text? = null

        var subTextA: WalmartPlusText? = null

        var subTextB: WalmartPlusText? = null

        var subImage: Image? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped along with their values instead of causing a
                    // failure.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    image = imageAdapter.fromJson(reader)
                    mask1 = mask1 and 1.inv()
                }

                1 -> {
                    textAreaBackgroundColor = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 2.inv()
                }

                2 -> {
                    hero = textAdapter.fromJson(reader)
                    mask1 = mask1 and 4.inv()
                }

                3 -> {
                    subTextA = walmartPlusTextAdapter.fromJson(reader)
                    mask1 = mask1 and 8.inv()
                }

                4 -> {
                    subTextB = walmartPlusTextAdapter.fromJson(reader)
                    mask1 = mask1 and 0x10.inv()
                }

                5 -> {
                    subImage = imageAdapter.fromJson(reader)
                    mask1 = mask1 and 0x20.inv()
                }
            }
        }

        reader.endObject()

        // A complete object gives mask1 = -64, with all six low bits cleared, and uses the normal
        // constructor. Example: JSON with only hero and subImage gives -1 & ~4 & ~0x20 = -37. Bits
        // 0, 1, 3 and 4 stay set, so image, textAreaBackgroundColor, subTextA and subTextB take
        // their defaults.
        return when (mask1) {
            -64 -> WalmartPlusTestimonial1Item(image,
                textAreaBackgroundColor,
                hero,
                subTextA,
                subTextB,
                subImage)

            else -> {
                var localConstructor = constructorRef
                if (localConstructor == null) {
                    // Argument types must follow the data class fields in order, then the Int mask
                    // and the marker; a mismatch makes the lookup throw NoSuchMethodException.
                    localConstructor = WalmartPlusTestimonial1Item::class.java.getDeclaredConstructor(
                            Image::class.java,
                            String::class.java,
                            WalmartPlusTestimonial1Text::class.java,
                            WalmartPlusText::class.java,
                            WalmartPlusText::class.java,
                            Image::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        )
                    constructorRef = localConstructor
                }

                // mask1 is passed unchanged so the constructor can pick a default for each set
                // bit; the final null occupies the marker parameter.
                localConstructor.newInstance(image,
                    textAreaBackgroundColor,
                    hero,
                    subTextA,
                    subTextB,
                    subImage,
                    mask1,
                    null,
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: WalmartPlusTestimonial1Item?) {
        if (value_ == null) {
            // A null item is rejected instead of being written as a JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)

        writer.name("textAreaBackgroundColor")
        stringAdapter.toJson(writer, value_.textAreaBackgroundColor)

        writer.name("hero")
        textAdapter.toJson(writer, value_.hero)

        writer.name("subTextA")
        walmartPlusTextAdapter.toJson(writer, value_.subTextA)

        writer.name("subTextB")
        walmartPlusTextAdapter.toJson(writer, value_.subTextB)

        writer.name("subImage")
        imageAdapter.toJson(writer, value_.subImage)

        writer.endObject()
    }
}
