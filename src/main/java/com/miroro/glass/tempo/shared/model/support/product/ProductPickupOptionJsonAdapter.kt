/*
 * Converts ProductPickupOption to and from a JSON object with keys availabilityStatus and slaTier,
 * both read and written through one nullable String adapter. fromJson clears a mask bit per key
 * seen and skips unknown keys. When either key is missing, it builds the object through a cached
 * defaults constructor.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProductPickupOptionJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductPickupOption>() {
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter")
        append('(')
        append("ProductPickupOption")
        append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("availabilityStatus", "slaTier")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "availabilityStatus"
    )

    @Volatile
    private var constructorRef: Constructor<ProductPickupOption>? = null

    public override fun fromJson(reader: JsonReader): ProductPickupOption {
        var availabilityStatus: String? = null
        var slaTier: String? = null
        // Bit 0 stands for availabilityStatus and bit 1 for slaTier; a set bit at the end marks a
        // missing key whose default applies.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers follow the order of names in options.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    availabilityStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    slaTier = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits were cleared, so both keys appeared, possibly with null
        // values, and the plain constructor suffices.
        if (mask0 == 0xfffffffc.toInt()) {
            return ProductPickupOption(
                availabilityStatus = availabilityStatus,
                slaTier = slaTier
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef
                ?: ProductPickupOption::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // If only slaTier was present, mask0 is 0xfffffffe, so availabilityStatus takes its
            // null default; the last null fills the marker parameter.
            return localConstructor.newInstance(availabilityStatus, slaTier, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value: ProductPickupOption?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are passed to the writer in a fixed order, nulls included.
        writer.beginObject()
        writer.name("availabilityStatus")
        nullableStringAdapter.toJson(writer, value.availabilityStatus)
        writer.name("slaTier")
        nullableStringAdapter.toJson(writer, value.slaTier)
        writer.endObject()
    }
}
