/*
 * Reads and writes InspirationalMosaicConfigCardImage with Moshi. fromJson walks the object and
 * fills one local for each known key. It clears one bit in a mask for every key it sees. It then
 * builds the class through the primary constructor, or through the Kotlin defaults constructor
 * when some key was missing; that constructor is found by reflection and cached. toJson writes all
 * three keys in a fixed order.
 */
package com.miroro.glass.tempo.shared.component.inspirationalmosaic.network

import com.miroro.glass.tempo.shared.model.support.Image
import java.lang.reflect.Constructor

internal class InspirationalMosaicConfigCardImageJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<InspirationalMosaicConfigCardImage>() {
    /**
     * selectName returns the indexes 0, 1 and 2 in this order, and they map to the when branches
     * in fromJson, so this list and those branches must change together.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("regularImage",
            "largeImage", "imageAspectRatio")

    private val imageAdapter: com.squareup.moshi.JsonAdapter<Image?> =
            moshi.adapter<Image?>(Image::class.java, emptySet(), "regularImage")

    private val stringAdapter: com.squareup.moshi.JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "_imageAspectRatio")

    /**
     * The reflective constructor lookup is cached after first use. Volatile lets other threads see
     * the cached value, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<InspirationalMosaicConfigCardImage>? = null

    override fun toString(): String =
            "GeneratedJsonAdapter(InspirationalMosaicConfigCardImage)"

    override fun fromJson(reader: com.squareup.moshi.JsonReader): InspirationalMosaicConfigCardImage {
        var regularImage: Image? = null
        var largeImage: Image? = null
        var _imageAspectRatio: String? = null
        // A cleared bit marks a property that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    regularImage = imageAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    largeImage = imageAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    _imageAspectRatio = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all three bits gives -1 and ~1 and ~2 and ~4 = -8, which means every key was
        // present, so the plain constructor is enough.
        if (mask0 == -8) {
            return InspirationalMosaicConfigCardImage(
                    regularImage = regularImage,
                    largeImage = largeImage,
                    _imageAspectRatio = _imageAspectRatio)
        } else {
            // Bits still set tell the defaults constructor which parameters take their defaults.
            // For example, if only regularImage was read, the mask is -2, so largeImage and
            // _imageAspectRatio take their null defaults. The trailing null fills the marker
            // parameter.
            val localConstructor: Constructor<InspirationalMosaicConfigCardImage> = this.constructorRef
                    ?: InspirationalMosaicConfigCardImage::class.java.getDeclaredConstructor(Image::class.java,
                            Image::class.java, String::class.java, Int::class.javaPrimitiveType,
                            com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(regularImage, largeImage, _imageAspectRatio, mask0, null)
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter,
            value_: InspirationalMosaicConfigCardImage?): Unit {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("regularImage")
        imageAdapter.toJson(writer, value_.regularImage)
        writer.name("largeImage")
        imageAdapter.toJson(writer, value_.largeImage)
        writer.name("imageAspectRatio")
        stringAdapter.toJson(writer, value_._imageAspectRatio)
        writer.endObject()
    }
}
