/*
 * Converts DiscountMetaData to and from a JSON object with the names "savings" and "type", each
 * handled by its own Moshi adapter. fromJson clears one mask bit for each of those names it meets
 * and skips any other name along with its value. If both names were read, it calls the public
 * constructor; otherwise it uses the default-argument constructor found by reflection and cached
 * in constructorRef. toJson writes both names in a fixed order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor

class DiscountMetaDataJsonAdapter(moshi: Moshi) : JsonAdapter<DiscountMetaData>() {

    /**
     * The index a name gets here is its case number in fromJson: 0 for savings, 1 for type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("savings",
            "type")

    private val nullableSavingAdapter: JsonAdapter<Saving> = moshi.adapter(Saving::class.java,
            emptySet<Annotation>(), "savings")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet<Annotation>(), "type")

    @Volatile
    private var constructorRef: Constructor<DiscountMetaData>? = null

    override fun fromJson(reader: JsonReader): DiscountMetaData {
        // Bit 0 is savings and bit 1 is type, and -4 means both were cleared. With only "type"
        // present the mask ends as -3, so bit 0 stays set and savings gets its default of null.
        var mask0 = -1
        var savings: Saving? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            @Suppress("WARNINGS")
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A repeated name overwrites the earlier value, and the bit is already cleared
                    // either way.
                    savings = nullableSavingAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == -4) {
            // Every value was read, so no defaults are needed.
            return DiscountMetaData(savings, type)
        }
        // Some values were absent: use the synthetic constructor that applies the defaults.
        val localConstructorRef = constructorRef
        val tmpDiscountMetaData: DiscountMetaData = if (localConstructorRef == null) {
            // The trailing Int and marker parameters belong to the constructor Kotlin adds for
            // default arguments; the mask is passed as the Int, so each set bit selects that
            // parameter's default.
            val constructor: Constructor<DiscountMetaData> =
                    DiscountMetaData::class.java.getDeclaredConstructor(
                    Saving::class.java,
                        String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructor
            constructor.newInstance(savings, type, mask0, null)
        } else {
            localConstructorRef.newInstance(savings, type, mask0, null)
        }
        return tmpDiscountMetaData
    }

    override fun toJson(writer: JsonWriter, value: DiscountMetaData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("savings")
        nullableSavingAdapter.toJson(writer, value.savings)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = StringFormat.build(38, "GeneratedJsonAdapter(DiscountMetaData)")
}
