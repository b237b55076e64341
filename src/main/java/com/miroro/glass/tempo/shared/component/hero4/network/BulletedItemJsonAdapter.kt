/*
 * Moshi adapter that reads and writes BulletedItem as a JSON object with the keys bulletedIcon and
 * bulletedText. fromJson records in a bitmask which keys appeared. When both appeared it calls the
 * constructor directly. Otherwise it calls the Kotlin defaults constructor through reflection, so
 * absent keys take their declared defaults. Unknown keys are skipped.
 */
package com.miroro.glass.tempo.shared.component.hero4.network

import com.miroro.glass.tempo.shared.model.support.Image
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BulletedItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BulletedItem>() {
    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter").append('(').append("BulletedItem").append(')')
    }

    /**
     * selectName returns the index into this list, 0 or 1, or -1 for a name not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bulletedIcon", "bulletedText")

    private val imageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(), "bulletedIcon")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "bulletedText")

    /**
     * This holds the defaults constructor, looked up by reflection the first time a key is missing
     * and reused after that.
     */
    @Volatile
    private var cachedConstructor: Constructor<BulletedItem>? = null

    public override fun fromJson(reader: JsonReader): BulletedItem? {
        // opens the object
        reader.beginObject()
        var bulletedIcon: Image? = null
        var bulletedText: String? = null
        // All bits start set. Reading a key clears its bit, bit 0 for bulletedIcon and bit 1 for
        // bulletedText, even when the JSON value is null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // bulletedIcon
                    bulletedIcon = imageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // bulletedText
                    bulletedText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // closes the object
        reader.endObject()
        // Both bits cleared means both keys were present.
        return if (mask0 == 0xfffffffc.toInt()) {
            BulletedItem(
                bulletedIcon = bulletedIcon,
                bulletedText = bulletedText)
        } else {
            val localConstructor: Constructor<BulletedItem>? = this.cachedConstructor
            if (localConstructor == null) {
                this.cachedConstructor = BulletedItem::class.java.getDeclaredConstructor(
                        Image::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            }

            // Set bits tell the constructor which parameters to default. With only bulletedText
            // present the mask is 0xfffffffd, so bulletedIcon gets its default.
            val localInstance = this.cachedConstructor!!.newInstance(
                bulletedIcon, // bulletedIcon
                bulletedText, // bulletedText
                mask0, // mask0
                null, // DefaultConstructorMarker
            )
            localInstance
        }
    }

    public override fun toJson(writer: JsonWriter, value: BulletedItem?): Unit {
        // Null is rejected here. For a non-null value both names are written, each value going
        // through its adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // opens the object, then writes each name and value
        writer.beginObject()
        writer.name("bulletedIcon")
        imageAdapter.toJson(writer, value.bulletedIcon)
        writer.name("bulletedText")
        stringAdapter.toJson(writer, value.bulletedText)
        writer.endObject()
    }
}
