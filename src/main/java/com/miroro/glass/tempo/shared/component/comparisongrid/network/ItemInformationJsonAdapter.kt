/*
 * Maps ItemInformation to a JSON object whose keys are valueImage and valueString, the latter
 * feeding the description property. fromJson reads the keys in any order, skips unknown ones and
 * clears a bit in mask0 for each known key. It then builds the object directly when both keys
 * appeared, or otherwise through a cached reflective constructor that fills defaults for the rest.
 * toJson writes both names every time.
 */
package com.miroro.glass.tempo.shared.component.comparisongrid.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import text.StringFormat

class ItemInformationJsonAdapter(moshi: Moshi) : JsonAdapter<ItemInformation>() {

    /**
     * Lists JSON names, not property names: index 1 is valueString, which lands in description.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("valueImage", "valueString")
    private val valueImageAdapter: JsonAdapter<ValueImage?> = moshi.adapter<ValueImage?>(ValueImage::class.java, emptySet(), "valueImage")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "description")

    @Volatile
    private var constructorCache: Constructor<ItemInformation>? = null

    override fun fromJson(reader: JsonReader): ItemInformation? {
        var valueImage: ValueImage? = null
        var description: String? = null
        // Bit 1 marks valueImage as unread and bit 2 marks description as unread.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    valueImage = this.valueImageAdapter.fromJson(reader)
                    mask0 = (mask0 and 1.inv())
                }
                1 -> {
                    description = this.stringAdapter.fromJson(reader)
                    mask0 = (mask0 and 2.inv())
                }
            }
        }
        reader.endObject()
        // -4 means both bits are cleared. If only valueString appears, mask0 is -3 with bit 1
        // still set, so the reflective path passes it and valueImage takes its default.
        if (mask0 == -4) {
            return ItemInformation(valueImage, description)
        } else {
            // The parameter types follow the property order, plus the int mask and
            // DEFAULT_CONSTRUCTOR_MARKER; a mismatch with ItemInformation's properties would make
            // this lookup throw at runtime.
            val ctor: Constructor<ItemInformation> = this.constructorCache ?: ItemInformation::class.java.getDeclaredConstructor(
                    ValueImage::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorCache = it }

            return ctor.newInstance(
                    valueImage,
                    description,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ItemInformation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("valueImage")
        this.valueImageAdapter.toJson(writer, value_.valueImage)
        writer.name("valueString")
        this.stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String {
        return StringFormat.build(37, "GeneratedJsonAdapter(ItemInformation)")
    }
}
