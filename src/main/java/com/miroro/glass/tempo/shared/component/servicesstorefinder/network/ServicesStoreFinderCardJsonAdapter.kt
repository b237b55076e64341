/*
 * Moshi adapter for ServicesStoreFinderCard. fromJson reads the four known keys in any order and
 * skips all others. It tracks which fields were present in a bit mask, and the mask picks between
 * the plain constructor and the cached Kotlin defaults constructor. toJson writes the same four
 * keys back.
 */
package com.miroro.glass.tempo.shared.component.servicesstorefinder.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.Image
import java.lang.reflect.Constructor

class ServicesStoreFinderCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServicesStoreFinderCard>() {

    private val options: JsonReader.Options = JsonReader.Options.of("image", "heading", "body", "ctaText")

    private val imageAdapter: JsonAdapter<Image?> =
        moshi.adapter(Image::class.java, emptySet(), "image")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "heading")

    @Volatile
    private var cachedConstructor: Constructor<ServicesStoreFinderCard>? = null

    override fun fromJson(reader: JsonReader): ServicesStoreFinderCard {
        var image: Image? = null
        var heading: String? = null
        var body: String? = null
        var ctaText: String? = null
        // Each of bits 0 to 3 stays set until its field is read, and bits still set later select
        // the declared null defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    image = imageAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    heading = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    body = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    ctaText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // For an unknown key, both the name and the value are consumed so that parsing
                    // continues at the next member.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 is -16, meaning all four fields appeared. For example, JSON holding only
        // image clears bit 0 and gives 0xfffffffe, so the defaults constructor fills in heading,
        // body and ctaText.
        return if (mask0 == 0xfffffff0.toInt()) {
            ServicesStoreFinderCard(
                image = image,
                heading = heading,
                body = body,
                ctaText = ctaText
            )
        } else {
            // The reflective lookup runs only for the first partial object handled by this adapter
            // instance, and the result is then reused.
            val localConstructor = cachedConstructor ?: ServicesStoreFinderCard::class.java.getDeclaredConstructor(
                Image::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }
            // The arguments follow the constructor order, then the mask, then null for the marker
            // parameter.
            localConstructor.newInstance(
                image,
                heading,
                body,
                ctaText,
                mask0,
                null as Any?
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ServicesStoreFinderCard?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // A null property is still named and passed to its adapter, and the writer decides whether
        // it is emitted.
        writer.beginObject()
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("heading")
        stringAdapter.toJson(writer, value.heading)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("ctaText")
        stringAdapter.toJson(writer, value.ctaText)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ServicesStoreFinderCard)"
}
