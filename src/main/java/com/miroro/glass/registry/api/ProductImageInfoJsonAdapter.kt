/*
 * Reads and writes ProductImageInfo as a JSON object with thumbnailUrl and allImages keys, passing
 * each value to an adapter obtained from Moshi. fromJson records in a bit mask which keys
 * appeared. When both appeared it calls the constructor directly. Otherwise it calls the Kotlin
 * synthetic defaults constructor through reflection, so absent fields take their declared
 * defaults. That constructor is looked up on first need and cached in constructorRef.
 */
package com.miroro.glass.registry.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor

class ProductImageInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductImageInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("thumbnailUrl", "allImages")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "thumbnailUrl")

    private val nullableListOfAllImageAdapter: JsonAdapter<List<AllImage>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AllImage::class.java),
            emptySet(),
            "allImages"
        )

    /**
     * Volatile makes a constructor stored by one thread visible to the others. If two threads both
     * find it null, each does the lookup and the later write replaces the earlier.
     */
    @Volatile
    private var constructorRef: Constructor<ProductImageInfo>? = null

    override fun fromJson(reader: JsonReader): ProductImageInfo {
        var thumbnailUrl: String? = null
        var allImages: List<AllImage>? = null
        // A cleared bit marks a parameter that was present in the JSON; set bits fall back to defaults.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    thumbnailUrl = stringAdapter.fromJson(reader)
                    // -2 is every bit except bit 0, so this clears the thumbnailUrl bit. A JSON
                    // null still clears it, which keeps null instead of the empty-string default.
                    mask = mask and -2
                }

                1 -> {
                    allImages = nullableListOfAllImageAdapter.fromJson(reader)
                    mask = mask and -3
                }
            }
        }
        reader.endObject()

        // -4 is -1 with bits 0 and 1 cleared, so this branch runs only when both keys appeared.
        // For {"allImages": []} the mask is -3, so the reflective path runs and thumbnailUrl gets
        // its default.
        if (mask == -4) {
            return ProductImageInfo(
                thumbnailUrl,
                allImages,
            )
        } else {
            // The trailing Int and DEFAULT_CONSTRUCTOR_MARKER parameters select the synthetic
            // constructor that takes the mask. The listed types must match ProductImageInfo's
            // constructor order.
            val localConstructorRef: Constructor<ProductImageInfo> =
                constructorRef ?: ProductImageInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            return localConstructorRef.newInstance(
                thumbnailUrl,
                allImages,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProductImageInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, value_.thumbnailUrl)

        writer.name("allImages")
        nullableListOfAllImageAdapter.toJson(writer, value_.allImages)
        writer.endObject()
    }

    override fun toString(): String = StringFormat.build(38, "GeneratedJsonAdapter(ProductImageInfo)")
}
