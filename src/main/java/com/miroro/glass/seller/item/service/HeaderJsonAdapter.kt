/*
 * Converts Header to and from a JSON object holding a single headerAttributes key, handing the
 * nested object to the HeaderAttributes adapter obtained from moshi. fromJson records with one
 * mask bit whether the key appeared, and falls back to Header's reflective defaults constructor
 * when it did not.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HeaderJsonAdapter(moshi: Moshi) : JsonAdapter<Header>() {
    private val options: JsonReader.Options = JsonReader.Options.of("headerAttributes")

    private val headerAttributesAdapter: JsonAdapter<HeaderAttributes?> =
            moshi.adapter(HeaderAttributes::class.java, emptySet(), "headerAttributes")

    /**
     * Caches the defaults constructor after its first lookup; concurrent first uses may each look
     * it up and store a usable result.
     */
    @Volatile
    private var constructorRef: Constructor<Header>? = null

    override fun fromJson(reader: JsonReader): Header {
        var localMask = -1
        var headerAttributes: HeaderAttributes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    headerAttributes = headerAttributesAdapter.fromJson(reader)
                    localMask = localMask and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe equals -2, with only bit 1 cleared: the key was present, even if its value
        // was JSON null, so that value is used as given rather than the default.
        return if (localMask == 0xfffffffe.toInt()) {
            Header(
                    headerAttributes = headerAttributes
            )
        } else {
            // Property was absent: the defaults constructor fills it in from the mask.
            val constructor = constructorRef ?:
                    Header::class.java.getDeclaredConstructor(HeaderAttributes::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            // With bit 1 still set in the mask, the constructor ignores the null passed here and
            // applies Header's own default.
            constructor.newInstance(headerAttributes, localMask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Header?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("headerAttributes")
        headerAttributesAdapter.toJson(writer, value_.headerAttributes)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Header)"
}
