/*
 * Converts ProductLocation to and from a JSON object with keys aisle and displayValue, passing the
 * aisle value to Moshi's Aisle adapter and the text to a nullable String adapter. fromJson records
 * which keys appeared in a bit mask. That mask decides whether the plain constructor or a cached
 * defaults constructor builds the result.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProductLocationJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductLocation>() {
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter")
        append('(')
        append("ProductLocation")
        append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("aisle", "displayValue")

    private val nullableAisleAdapter: JsonAdapter<Aisle?> = moshi.adapter(
        Aisle::class.java,
        emptySet(),
        "aisle"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "displayValue"
    )

    @Volatile
    private var constructorRef: Constructor<ProductLocation>? = null

    public override fun fromJson(reader: JsonReader): ProductLocation {
        var aisle: Aisle? = null
        var displayValue: String? = null
        // Bit 0 stands for aisle and bit 1 for displayValue; a bit still set after parsing means
        // that key was absent.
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
                    aisle = nullableAisleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    displayValue = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has bits 0 and 1 cleared, so the direct call runs only when both keys
        // appeared, even if their values were JSON null.
        if (mask0 == 0xfffffffc.toInt()) {
            return ProductLocation(
                aisle = aisle,
                displayValue = displayValue
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef
                ?: ProductLocation::class.java.getDeclaredConstructor(
                    Aisle::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // With only displayValue present, mask0 is 0xfffffffe, so the constructor gives aisle
            // its null default; the final null fills the marker parameter.
            return localConstructor.newInstance(aisle, displayValue, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value: ProductLocation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always handed to the writer in this order, nulls included.
        writer.beginObject()
        writer.name("aisle")
        nullableAisleAdapter.toJson(writer, value.aisle)
        writer.name("displayValue")
        nullableStringAdapter.toJson(writer, value.displayValue)
        writer.endObject()
    }
}
