/*
 * Reads and writes Value objects as JSON through Moshi, mapping the names key, label, value,
 * reviewCount and reviewPercentage to its properties. fromJson records in a bit mask which names
 * appeared. If all five did, it calls the primary constructor. Otherwise it calls the
 * defaults-taking synthetic constructor, which is looked up by reflection once and then cached.
 * toJson writes all five names in a fixed order.
 */
package com.miroro.glass.ugc.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat

import java.lang.reflect.Constructor

class ValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Value>() {

    companion object {

        /**
         * Positions here are the indexes selectName returns, so the when branches in fromJson must
         * keep this order.
         */
        private val OPTIONS: JsonReader.Options = JsonReader.Options.of(
            "key", "label", "value", "reviewCount", "reviewPercentage")

    }

    /**
     * Concurrent first calls may each look the constructor up, and the last write is kept; both
     * find the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Value>? = null

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "key")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "label")

    override fun fromJson(reader: JsonReader): Value {
        var key: Int? = null
        var label: String? = null
        var value: String? = null
        var reviewCount: Int? = null
        var reviewPercentage: Int? = null
        // Bits still set mark properties absent from the JSON; the synthetic constructor gives them their defaults.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // rather than taking its default.
                    key = intAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    label = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    value = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    reviewCount = intAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    reviewPercentage = intAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {
                }
            }
        }

        reader.endObject()
        // -32 is -1 with the low five bits cleared, so all five names were read. With only key and
        // label present, mask is -1 and not 1 and not 2, which is -4. That leaves value,
        // reviewCount and reviewPercentage to take their defaults below.
        if (mask == -32) {
            return Value(
                key,
                label,
                value,
                reviewCount,
                reviewPercentage
            )
        }
        // The parameter list is the five properties, then the Int mask, then the marker type.
        val constructor = constructorRef ?: Value::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The trailing null fills the marker parameter.
        return constructor.newInstance(
            key,
            label,
            value,
            reviewCount,
            reviewPercentage,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: Value?) {
        // Null input is rejected here; a nullSafe() wrapper handles null before calling this
        // method.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        intAdapter.toJson(writer, value.key)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("reviewCount")
        intAdapter.toJson(writer, value.reviewCount)
        writer.name("reviewPercentage")
        intAdapter.toJson(writer, value.reviewPercentage)
        writer.endObject()
    }

    override fun toString(): String = StringFormat.build(27, "GeneratedJsonAdapter(Value)")

}
