/*
 * Reads and writes the background object, which holds a color string and an Image, in the same way
 * as the parent adapter. fromJson records in a bitmask which of the two keys arrived. It then uses
 * the primary constructor when both keys were present and the cached Kotlin defaults constructor
 * otherwise.
 */
package com.miroro.glass.tempo.shared.component.walmartplusengagementnudge.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import text.StringFormat
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.Image
import java.lang.reflect.Constructor

class WalmartPlusEngagementNudgeConfigs_BackgroundJsonAdapter(moshi: Moshi) : JsonAdapter<WalmartPlusEngagementNudgeConfigs.Background>() {

    private val options: JsonReader.Options = JsonReader.Options.of("color", "image")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "_color"
    )

    private val imageAdapter: JsonAdapter<Image?> = moshi.adapter(
        Image::class.java,
        emptySet(),
        "image"
    )

    @Volatile
    private var constructorRef: Constructor<WalmartPlusEngagementNudgeConfigs.Background>? = null

    override fun fromJson(reader: JsonReader): WalmartPlusEngagementNudgeConfigs.Background {
        reader.beginObject()
        var color: String? = null
        var image: Image? = null
        // Bit 0 stands for color and bit 1 for image. Each bit is cleared when its key is read,
        // whether the value is a string, an object or JSON null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    color = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    image = imageAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown keys and their values are skipped so they do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every property was read: use the primary constructor, otherwise the defaults constructor fills in the rest.
        val localInstance: WalmartPlusEngagementNudgeConfigs.Background = if (mask == -4) {
            // -4 is -1 with bits 0 and 1 cleared, so both keys were present and no defaults are
            // needed.
            WalmartPlusEngagementNudgeConfigs.Background(color, image)
        } else {
            // Example: JSON holding only "image" leaves mask = -1 and not 2 = -3, so bit 0 is
            // still set and color takes its declared default. The reflective lookup runs once, and
            // its result is kept in constructorRef.
            val localConstructor: Constructor<WalmartPlusEngagementNudgeConfigs.Background> =
                constructorRef ?: WalmartPlusEngagementNudgeConfigs.Background::class.java.getDeclaredConstructor(
                    String::class.java,
                    Image::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // The arguments must come in the order color, image, mask, marker to match the
            // signature looked up above.
            localConstructor.newInstance(
                color,
                image,
                mask,
                null
            )
        }
        return localInstance
    }

    /**
     * Both keys are written every time. A null value throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: WalmartPlusEngagementNudgeConfigs.Background?) {
        value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("color")
        this.stringAdapter.toJson(writer, value._color)
        writer.name("image")
        this.imageAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    override fun toString(): String =
        StringFormat.build(66, "GeneratedJsonAdapter(WalmartPlusEngagementNudgeConfigs.Background)")
}
