/*
 * Converts ImageId to and from JSON for Moshi. fromJson matches each name against options and
 * reads values through the shared String and Boolean adapters. It records which defaulted
 * properties it saw in a bit mask. When both defaulted properties are present, it calls the
 * constructor directly; otherwise it looks up the defaults constructor by reflection and caches
 * it. toJson writes all four properties in a fixed order, so thumbnailUrl and zoomable appear even
 * when they hold their defaults.
 */
package com.miroro.glass.item.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.io.IOException
import java.lang.reflect.Constructor

// ktlint-disable no-blank-line-before-rbrace
// ktlint-disable no-consecutive-blank-lines
internal class ImageIdJsonAdapter(moshi: Moshi) : JsonAdapter<ImageId>() {
    /**
     * The index of each name here is the branch number that selectName returns in fromJson, so
     * reordering this list means reordering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "url", "thumbnailUrl", "zoomable")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "zoomable")

    @Volatile
    private var constructorRef: Constructor<ImageId>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ImageId {
        var id: String? = null
        var url: String? = null
        var thumbnailUrl: String? = null
        var zoomable: Boolean? = false
        // All bits start set, and a set bit tells the defaults constructor to use that parameter's
        // default. Each defaulted property found in the JSON clears its bit.
        var mask: Int = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values, so extra JSON fields
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }

                }

                1 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }

                }

                2 -> {
                    thumbnailUrl = stringAdapter.fromJson(reader)
                    if (thumbnailUrl == null) {
                        throw Util.unexpectedNull("thumbnailUrl", "thumbnailUrl", reader)
                    }

                    mask = mask and 4.inv()
                }

                3 -> {
                    zoomable = booleanAdapter.fromJson(reader)
                    if (zoomable == null) {
                        throw Util.unexpectedNull("zoomable", "zoomable", reader)
                    }

                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -13 is -1 with bits 4 and 8 cleared, which means both thumbnailUrl and zoomable were
        // read. For example, JSON with only id and url leaves mask at -1, so parsing takes the
        // reflective branch and both defaults apply.
        if (mask == -13) {
            // All parameters with defaults are set, invoke the constructor directly
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }

            if (url == null) {
                throw Util.missingProperty("url", "url", reader)
            }

            return ImageId(
                id,
                url,
                thumbnailUrl!!,

                zoomable!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<ImageId>? = this.constructorRef
            if (localConstructor == null) {
                val constructorParameterTypes = arrayOf<Class<*>>(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER!!
                )

                localConstructor = ImageId::class.java.getDeclaredConstructor(*constructorParameterTypes)
                this.constructorRef = localConstructor
            }

            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }

            if (url == null) {
                throw Util.missingProperty("url", "url", reader)
            }

            // The trailing null fills the marker parameter. thumbnailUrl is null here only while
            // its mask bit is still set, so the constructor substitutes the default.
            return localConstructor.newInstance(
                id,
                url,
                thumbnailUrl,
                zoomable,
                mask,
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ImageId?) {
        // The adapter itself rejects null; wrapping it with nullSafe() writes JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("url")
        stringAdapter.toJson(writer, value_.url)

        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, value_.thumbnailUrl)

        writer.name("zoomable")
        booleanAdapter.toJson(writer, value_.zoomable)

        writer.endObject()
    }

    override fun toString(): String {
        return StringFormat.build(29, "GeneratedJsonAdapter(ImageId)")
    }
}

// ktlint-enable no-consecutive-blank-lines
// ktlint-enable no-blank-line-before-rbrace
