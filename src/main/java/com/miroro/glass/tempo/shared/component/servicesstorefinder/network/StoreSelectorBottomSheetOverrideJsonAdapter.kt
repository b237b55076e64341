/*
 * Moshi adapter for StoreSelectorBottomSheetOverride. fromJson reads heading and subheading and
 * skips any other key. A two-bit mask decides between the plain constructor and the cached
 * defaults constructor. toJson writes both keys back using the same String adapter.
 */
package com.miroro.glass.tempo.shared.component.servicesstorefinder.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreSelectorBottomSheetOverrideJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreSelectorBottomSheetOverride>() {

    private val options: JsonReader.Options = JsonReader.Options.of("heading", "subheading")

    /**
     * Despite its name, this adapter reads and writes both heading and subheading.
     */
    private val headingAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "heading")

    @Volatile
    private var cachedConstructor: Constructor<StoreSelectorBottomSheetOverride>? = null

    override fun fromJson(reader: JsonReader): StoreSelectorBottomSheetOverride {
        var heading: String? = null
        var subheading: String? = null
        // Bit 0 tracks heading and bit 1 tracks subheading. A bit is cleared once its key is read,
        // even if the value is null.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    heading = headingAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    subheading = headingAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffffc is -4, meaning both keys were present. For example, if only subheading is
        // present, the mask stays -1 and ~2 = 0xfffffffd, so heading gets its default through the
        // reflective constructor.
        return if (mask0 == 0xfffffffc.toInt()) {
            StoreSelectorBottomSheetOverride(
                heading = heading,
                subheading = subheading
            )
        } else {
            // Looked up once and kept in the volatile field. Concurrent first calls may both do
            // the lookup, and both find the same constructor.
            val localConstructor = cachedConstructor ?: StoreSelectorBottomSheetOverride::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }
            localConstructor.newInstance(
                heading,
                subheading,
                mask0,
                null as Any?
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: StoreSelectorBottomSheetOverride?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("heading")
        headingAdapter.toJson(writer, value.heading)
        writer.name("subheading")
        headingAdapter.toJson(writer, value.subheading)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StoreSelectorBottomSheetOverride)"
}
