/*
 * Converts Category objects to and from JSON objects with the keys image, name and categoryLink,
 * handing each value to an adapter Moshi supplies for its type. Reading records which keys
 * appeared in a bit mask, and that mask picks either the plain constructor or Kotlin's synthetic
 * defaults constructor. Writing emits all three keys in a fixed order.
 */
package com.miroro.glass.tempo.shared.component.categorylist.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.Image
import java.lang.reflect.Constructor
import text.StringFormat

class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {

    private val options: JsonReader.Options = JsonReader.Options.of("image", "name", "categoryLink")
    private val imageAdapter: JsonAdapter<Image?> =
        moshi.adapter(Image::class.java, emptySet(), "image")
    private val nameAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val categoryLinkAdapter: JsonAdapter<CallToAction?> =
        moshi.adapter(CallToAction::class.java, emptySet(), "categoryLink")

    @Volatile
    private var constructorRef: Constructor<Category>? = null

    override fun toString(): String = StringFormat.build(30, "GeneratedJsonAdapter(Category)")

    override fun fromJson(reader: JsonReader): Category {
        var image: Image? = null
        var name: String? = null
        var categoryLink: CallToAction? = null
        // Every bit starts set, and each key that appears clears its own bit (image bit 0, name
        // bit 1, categoryLink bit 2). Any bit still set marks a parameter that is owed its
        // default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    image = imageAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    name = nameAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    categoryLink = categoryLinkAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -8 is -1 with the low three bits cleared, meaning all three keys were seen. With only
        // "name" present the mask is -3, so bits 0 and 2 stay set and the defaults constructor
        // supplies image and categoryLink.
        return if (mask == -8) {
            Category(image, name, categoryLink)
        } else {
            // The reflective constructor is looked up once and then cached; concurrent first calls
            // may each look it up, which only repeats the same lookup.
            var constructor = constructorRef
            if (constructor == null) {
                constructor = Category::class.java.getDeclaredConstructor(
                    Image::class.java, String::class.java, CallToAction::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = constructor
            }
            constructor.newInstance(image, name, categoryLink, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Category?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("categoryLink")
        categoryLinkAdapter.toJson(writer, value.categoryLink)
        writer.endObject()
    }
}
