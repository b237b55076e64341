/*
 * Reads and writes the leading icon object, which is an Image plus a vertical alignment string.
 * fromJson hands the image to the Image adapter from Moshi and marks each key it sees in a
 * bitmask. It builds the result directly when both keys were present. When one is missing, it uses
 * the Kotlin defaults constructor, which is found once by reflection and kept for later calls.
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

class WalmartPlusEngagementNudgeConfigs_LeadingIconJsonAdapter(moshi: Moshi) : JsonAdapter<WalmartPlusEngagementNudgeConfigs.LeadingIcon>() {

    private val options: JsonReader.Options = JsonReader.Options.of("image", "verticalAlignment")

    private val imageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(), "image")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "_verticalAlignment")

    @Volatile
    private var constructorRef: Constructor<WalmartPlusEngagementNudgeConfigs.LeadingIcon>? = null

    override fun fromJson(reader: JsonReader): WalmartPlusEngagementNudgeConfigs.LeadingIcon {
        reader.beginObject()
        var image: Image? = null
        var verticalAlignment: String? = null
        // Bit 0 is image and bit 1 is verticalAlignment. A key present with a null value still
        // clears its bit.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    image = imageAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    verticalAlignment = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unrecognised names and their values are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every property was read: use the primary constructor, otherwise the defaults constructor fills in the rest.
        val localInstance = if (mask == -4) {
            // -4 means both bits were cleared, so every property came from the JSON.
            WalmartPlusEngagementNudgeConfigs.LeadingIcon(image, verticalAlignment)
        } else {
            // Example: JSON holding only verticalAlignment gives mask = -1 and not 2 = -3, so bit
            // 0 is still set and image takes its declared default.
            val localConstructor: Constructor<WalmartPlusEngagementNudgeConfigs.LeadingIcon> =
                constructorRef ?: WalmartPlusEngagementNudgeConfigs.LeadingIcon::class.java.getDeclaredConstructor(
                    Image::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // The trailing null fills the marker parameter, and the null passed for an absent
            // field is replaced by its default.
            localConstructor.newInstance(
                image,
                verticalAlignment,
                mask,
                null
            )
        }
        return localInstance
    }

    /**
     * Writes image and then verticalAlignment. A null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: WalmartPlusEngagementNudgeConfigs.LeadingIcon?) {
        value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("image")
        this.imageAdapter.toJson(writer, value.image)
        writer.name("verticalAlignment")
        this.stringAdapter.toJson(writer, value._verticalAlignment)
        writer.endObject()
    }

    override fun toString(): String =
        StringFormat.build(67, "GeneratedJsonAdapter(WalmartPlusEngagementNudgeConfigs.LeadingIcon)")
}
