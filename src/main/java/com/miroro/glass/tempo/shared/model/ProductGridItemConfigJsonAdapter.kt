/*
 * Converts ProductGridItemConfig to and from JSON with Moshi, using the same scheme as the grid
 * config adapter. Keys are matched by index, and each key found clears a bit in mask0. A full set
 * of keys uses the plain constructor, while any missing key sends construction through the cached
 * defaults constructor.
 */
package com.miroro.glass.tempo.shared.model

import text.StringFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.CallToAction
import java.lang.reflect.Constructor

/**
 * JSON adapter for [ProductGridItemConfig].
 */
class ProductGridItemConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductGridItemConfig>() {
    /**
     * Index order here must match the when branches 0 to 3 in fromJson.
     */
    private val options = JsonReader.Options.of(
        "firstTile",
        "key",
        "title",
        "link",
    )
    /**
     * Serves firstTile, key and title alike.
     */
    private val stringAdapter: JsonAdapter<kotlin.String?> = moshi.adapter(
        kotlin.String::class.java,
        emptySet(),
        "firstTile"
    )
    private val ctaAdapter: JsonAdapter<CallToAction?> = moshi.adapter(
        CallToAction::class.java,
        emptySet(),
        "link"
    )
    @Volatile
    private var constructorCache: Constructor<ProductGridItemConfig>? = null

    override fun fromJson(reader: JsonReader): ProductGridItemConfig? {
        var firstTile: kotlin.String? = null
        var key: kotlin.String? = null
        var title: kotlin.String? = null
        var link: CallToAction? = null
        // Bits 0 to 3 stand for firstTile, key, title and link, and a bit left set means the key
        // was absent and its default applies.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    firstTile = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    key = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    link = ctaAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value keeps the reader aligned on the next key, so
                    // unknown fields are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four keys were read; with only firstTile and link present, mask0 is
        // 0xfffffff6 and the else branch runs.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters have defaults, so no need to call the constructor with the default
            // mask marker
            return ProductGridItemConfig(
                firstTile = firstTile,
                key = key,
                title = title,
                link = link
            )
        } else {
            // The signature is the four parameters plus the int mask and the default-constructor
            // marker; a mismatch makes the lookup throw.
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorCache
                ?: ProductGridItemConfig::class.java.getDeclaredConstructor(
                        kotlin.String::class.java,
                        kotlin.String::class.java,
                        kotlin.String::class.java,
                        CallToAction::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also { constructorCache = it }
            return constructor.newInstance(
                firstTile,
                key,
                title,
                link,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all four keys in order and throws on a null value unless the adapter is wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ProductGridItemConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstTile")
        stringAdapter.toJson(writer, value_.firstTile)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("link")
        ctaAdapter.toJson(writer, value_.link)
        writer.endObject()
    }

    override fun toString(): String = StringFormat.build(43, "GeneratedJsonAdapter(ProductGridItemConfig)")
}
