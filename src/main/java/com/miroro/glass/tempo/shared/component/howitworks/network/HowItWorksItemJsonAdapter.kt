/*
 * Converts HowItWorksItem to and from JSON with Moshi, using one String adapter for heading and
 * description and an Image adapter for the icon. fromJson records in a bit mask which of the three
 * keys appeared. It then uses the primary constructor when all three did, and the reflectively
 * found default-arguments constructor otherwise. toJson writes all three keys in a fixed order.
 */
package com.miroro.glass.tempo.shared.component.howitworks.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.Image
import java.lang.reflect.Constructor

internal class HowItWorksItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HowItWorksItem>() {

    /**
     * Position in this list is the index selectName returns and the when branches expect.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "heading",
        "description",
        "iconImage"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "heading")

    private val nullableImageAdapter: JsonAdapter<Image?> =
        moshi.adapter(Image::class.java, emptySet(), "iconImage")

    @Volatile
    private var constructorRef: Constructor<HowItWorksItem>? = null

    override fun fromJson(reader: JsonReader): HowItWorksItem {
        var heading: String? = null
        var description: String? = null
        var iconImage: Image? = null
        // Bits 0, 1 and 2 mark heading, description and iconImage; reading a key clears its bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    heading = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    iconImage = nullableImageAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                else -> {
                    // Unknown keys, for which selectName returns -1, have both name and value
                    // skipped so the loop lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means the low three bits are all cleared, so every field was read.
        if (mask == -8) {
            return HowItWorksItem(
                heading,
                description,
                iconImage
            )
        }
        val localConstructor = constructorRef ?: HowItWorksItem::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Image::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Example: with heading and description only, the mask is -1 and not 1 and not 2 = -4; bit
        // 2 stays set, so iconImage is defaulted, and the final null fills the marker slot.
        return localConstructor.newInstance(
            heading,
            description,
            iconImage,
            mask,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: HowItWorksItem?
    ) {
        // Writing null directly throws; callers needing nullable output wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("heading")
        nullableStringAdapter.toJson(writer, value_.heading)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("iconImage")
        nullableImageAdapter.toJson(writer, value_.iconImage)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HowItWorksItem)"
}
