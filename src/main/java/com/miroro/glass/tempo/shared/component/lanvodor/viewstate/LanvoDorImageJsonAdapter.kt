/*
 * Converts LanvoDorImage to and from a JSON object with the keys regularImage and largeImage, both
 * handled by one shared Image adapter. fromJson tracks which keys appeared in a bit mask. It then
 * uses either the primary constructor or a cached reflective default-argument constructor, as the
 * card adapter does.
 */
package com.miroro.glass.tempo.shared.component.lanvodor.viewstate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.Image
import java.lang.reflect.Constructor

public class LanvoDorImageJsonAdapter(moshi: Moshi) : JsonAdapter<LanvoDorImage>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("regularImage", "largeImage")

    private val imageAdapter: JsonAdapter<Image?> =
            moshi.adapter<Image>(Image::class.java, emptySet(), "regularImage")

    @Volatile
    private var constructorCache: Constructor<LanvoDorImage>? = null

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("LanvoDorImage").append(')') }

    override fun fromJson(reader: JsonReader): LanvoDorImage? {
        var regularImage: Image? = null
        var largeImage: Image? = null
        // Starts at -1; regularImage clears bit 0 and largeImage clears bit 1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    regularImage = imageAdapter.fromJson(reader)
                    // 0xfffffffe is every bit except bit 0; toInt keeps the bit pattern as the
                    // negative Int -2.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    largeImage = imageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc (-4) means both keys were seen. Example: a lone largeImage key leaves mask0 =
        // -3, so the default constructor supplies regularImage's default of null; an empty object
        // leaves -1, and both come out null.
        if (mask0 == 0xfffffffc.toInt()) {
            return LanvoDorImage(
                regularImage = regularImage,
                largeImage = largeImage,
            )
        } else {
            var localConstructor: Constructor<LanvoDorImage>? = constructorCache
            if (localConstructor == null) {
                @Suppress("UNCHECKED_CAST")
                localConstructor = (LanvoDorImage::class.java.getDeclaredConstructor(Image::class.java,
                        Image::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)).also {
                    constructorCache = it
                }
            }
            // mask0 tells the synthetic constructor which parameters to replace with defaults; the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(regularImage, largeImage, mask0, null)
        }
    }

    /**
     * Both keys are always written, in the same order as options, with null properties still
     * passed to the Image adapter.
     */
    override fun toJson(writer: JsonWriter, value: LanvoDorImage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("regularImage")
        imageAdapter.toJson(writer, value.regularImage)
        writer.name("largeImage")
        imageAdapter.toJson(writer, value.largeImage)
        writer.endObject()
    }
}
