/*
 * Converts ProductTypeDetails to and from JSON with the single key conditionValues, a list of
 * strings. fromJson records in mask0 whether the key was seen. It then uses either the direct
 * constructor or a defaults constructor found by reflection and cached in constructorRef. A JSON
 * null for the list is accepted and kept.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class ProductTypeDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductTypeDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("conditionValues")

    /**
     * Typed as a nullable List<String>, so an explicit JSON null decodes to null without error.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "conditionValues")

    override fun toString(): String = "GeneratedJsonAdapter(ProductTypeDetails)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ProductTypeDetails {
        reader.beginObject()
        var conditionValues: List<String>? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    conditionValues = nullableListOfStringAdapter.fromJson(reader)
                    // Sets the whole mask instead of clearing a bit; with a single field this
                    // equals clearing bit 0.
                    mask0 = 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True whenever the key appeared, whether its value was a list or null.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ProductTypeDetails(
                    conditionValues = conditionValues
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor to account for default parameter values
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ProductTypeDetails> = this.constructorRef ?:
                ProductTypeDetails::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, kotlin.jvm.internal.DefaultConstructorMarker::class.java).also {
                    this.constructorRef = it
                }
            // An absent key leaves mask0 at -1, so the constructor ignores the null argument and
            // applies the default.
            localConstructor.newInstance(conditionValues, mask0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ProductTypeDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conditionValues")
        // A null list is written as a JSON null only if the writer serializes nulls; otherwise the
        // name is dropped.
        nullableListOfStringAdapter.toJson(writer, value_.conditionValues)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<ProductTypeDetails>? = null
}
