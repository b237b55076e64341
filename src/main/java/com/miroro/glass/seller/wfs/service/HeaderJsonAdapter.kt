/*
 * Reads and writes Header as a JSON object whose one known key, headerAttributes, is parsed by the
 * HeaderAttributes adapter that Moshi supplies, so the nested object is read within the same
 * reader. The mask tracks whether that key was seen. It decides between calling Header's
 * constructor directly and calling its defaults constructor by reflection. toJson refuses a null
 * Header and writes the single key.
 */
package com.miroro.glass.seller.wfs.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [Header].
 */
@Suppress("UncheckedCast", "DEPRECATION", "NestedLambdaShadowedImplicitParameter",
    "RedundantExplicitType", "LocalVariableName",
)
class HeaderJsonAdapter(moshi: Moshi) : JsonAdapter<Header>() {
    private val options: JsonReader.Options = JsonReader.Options.of("headerAttributes")

    /**
     * Fetched once when this adapter is built and reused for every parse and write.
     */
    private val headerAttributesAdapter: JsonAdapter<HeaderAttributes?> =
        moshi.adapter<HeaderAttributes?>(HeaderAttributes::class.java, emptySet(),
            "headerAttributes")

    @Volatile
    private var cachedConstructor: Constructor<Header>? = null

    override fun fromJson(reader: JsonReader): Header? {
        var result: Header? = null
        var mask0 = -1
        reader.beginObject()
        var headerAttributes: HeaderAttributes? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // headerAttributes
                    headerAttributes = headerAttributesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bit 0 can be cleared, so the mask is either 0xfffffffe when the key was seen or -1
        // when it was missing.
        result = if (mask0 == 0xfffffffe.toInt()) {
            Header(
                headerAttributes = headerAttributes
            )
        } else {
            val localConstructor: Constructor<Header> = this.cachedConstructor
               ?: Header::class.java.getDeclaredConstructor(HeaderAttributes::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.cachedConstructor = it }
            // With mask -1 the defaults constructor sets headerAttributes to its declared default,
            // null.
            localConstructor.newInstance(
                headerAttributes,
                mask0,
                null
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: Header?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("headerAttributes")
      headerAttributesAdapter.toJson(writer, value.headerAttributes)
      writer.endObject()
    }

    /**
     * 28 is the exact length of GeneratedJsonAdapter(Header).
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Header").append(')')
    }
}
