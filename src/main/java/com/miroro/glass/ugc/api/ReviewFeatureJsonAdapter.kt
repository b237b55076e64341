/*
 * Converts between JSON objects and ReviewFeature values with Moshi. fromJson reads keys in any
 * order into locals and rejects explicit nulls for the four required properties. After the object
 * ends, it reports the first one that is missing. Only the optional type key affects the bitmask,
 * which chooses between the plain constructor and the one that fills defaults; that reflective
 * constructor is cached once found. toJson writes every property back under its JSON name.
 */
package com.miroro.glass.ugc.api

import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class ReviewFeatureJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewFeature>() {
    /**
     * These indexes are what selectName returns below; "type" is the JSON name of typeValue.
     */
    private val options = JsonReader.Options.of("id", "name", "actualValue", "type", "values")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Uses the primitive float type; the result arrives boxed, so an absent key stays detectable
     * as null.
     */
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "actualValue")
    /**
     * A separate String adapter for typeValue, which unlike the other strings may be null.
     */
    private val typeValueAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "typeValue")
    /**
     * List<Value> is requested as a parameterized type so that elements are decoded as Value.
     */
    private val valuesAdapter: JsonAdapter<List<Value>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, Value::class.java), emptySet(), "values")

    @Volatile
    private var constructorRef: Constructor<ReviewFeature>? = null

    override fun fromJson(reader: JsonReader): ReviewFeature {
        // Every local starts null, so after the loop a null required value means its key was
        // absent.
        var id: String? = null
        var name: String? = null
        var actualValue: Float? = null
        var typeValue: String? = null
        var values: List<Value>? = null
        // Bit 3 is cleared once the defaulted "type" property has been read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("name", "name", reader)
                }
                2 -> {
                    actualValue = floatAdapter.fromJson(reader)
                            ?: throw unexpectedNull("actualValue", "actualValue", reader)
                }
                3 -> {
                    // JSON null is accepted and still clears the bit, so an explicit null takes
                    // the plain constructor with typeValue null.
                    typeValue = typeValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    values = valuesAdapter.fromJson(reader)
                            ?: throw unexpectedNull("values", "values", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"a","name":"b","actualValue":1.5,"values":[]} never reads type. mask0
        // therefore stays -1, and the else branch lets the constructor default supply typeValue.
        if (mask0 == 0xfffffff7.toInt()) {
            // The missingProperty checks run in argument order, so with both name and values
            // absent only name is reported.
            return ReviewFeature(
                id ?: throw missingProperty("id", "id", reader),
                name ?: throw missingProperty("name", "name", reader),
                actualValue ?: throw missingProperty("actualValue", "actualValue", reader),
                typeValue,
                values ?: throw missingProperty("values", "values", reader)
            )
        } else {
            // A missing "type" takes its default through the synthetic constructor.
            val localConstructor: Constructor<ReviewFeature> = this.constructorRef
                ?: ReviewFeature::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Float::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Mask bits follow parameter positions, so bit 3 is typeValue; the trailing null fills
            // the marker parameter.
            return localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                name ?: throw missingProperty("name", "name", reader),
                actualValue ?: throw missingProperty("actualValue", "actualValue", reader),
                typeValue,
                values ?: throw missingProperty("values", "values", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReviewFeature?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("actualValue")
        floatAdapter.toJson(writer, value_.actualValue)
        // Only typeValue is written, under "type"; the derived type enum is not serialized.
        writer.name("type")
        typeValueAdapter.toJson(writer, value_.typeValue)
        writer.name("values")
        valuesAdapter.toJson(writer, value_.values)
        writer.endObject()
    }

    /**
     * 35 is the exact length of the built text: 21 + 13 + 1 characters.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ReviewFeature").append(')')
    }
}
