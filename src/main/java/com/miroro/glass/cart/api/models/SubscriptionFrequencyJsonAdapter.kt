/*
 * Converts SubscriptionFrequency to and from JSON with Moshi, handing each field to a sub-adapter
 * built in init. fromJson accepts fields in any order and drops unknown names. When id was present
 * it calls the normal constructor; otherwise it calls the synthetic default-argument constructor,
 * which it finds by reflection once and caches. toJson always writes all three keys in a fixed
 * order.
 */
package com.miroro.glass.cart.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionFrequencyJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionFrequency>() {

    @Volatile
    private var cachedConstructor: Constructor<SubscriptionFrequency>? = null

    private val idAdapter: JsonAdapter<String>

    private val nullableIntAdapter: JsonAdapter<Int?>

    private val nullableStringAdapter: JsonAdapter<String?>

    private val options: JsonReader.Options

    init {
        // The index order matches the selectName branches below: 0 value, 1 unitOfMeasure, 2 id.
        this.options = JsonReader.Options.of("value", "unitOfMeasure", "id")
        this.nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet(), "value")
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "unitOfMeasure")
        this.idAdapter = moshi.adapter(String::class.java, emptySet(), "id")
    }

    override fun fromJson(reader: JsonReader): SubscriptionFrequency {
        reader.beginObject()
        var value: Int? = null
        var unitOfMeasure: String? = null
        var id: String? = null
        // Bit 2 stays set while "id" is missing, so its default value is used.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are dropped: skipName and then skipValue consume the name and
                    // its whole value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    value = this.nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    unitOfMeasure = this.nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    id = this.idAdapter.fromJson(reader)
                    // A JSON null for id fails parsing because the field is non-null, whereas an
                    // absent id falls back to its default.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    // Clearing bit 2 turns -1 into 0xFFFFFFFB (-5), so the constructor uses the
                    // parsed id instead of its default.
                    mask = 0xFFFFFFFB.toInt()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // This is the fast path: id was read, so no reflection is needed.
        if (mask == 0xFFFFFFFB.toInt()) {
            return SubscriptionFrequency(value, unitOfMeasure, id as String)
        }
        var constructor = this.cachedConstructor
        if (constructor == null) {
            // The synthetic constructor takes the three fields, an int mask of defaulted
            // parameters and the default-constructor marker.
            constructor = SubscriptionFrequency::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.cachedConstructor = constructor
        }
        // Here mask is -1 and id is null, so the constructor substitutes id's declared default;
        // the trailing null fills the marker slot.
        val args = arrayOf<Any?>(value, unitOfMeasure, id, mask, null)
        return constructor!!.newInstance(*args)
    }

    override fun toJson(writer: JsonWriter, subscriptionFrequency: SubscriptionFrequency?) {
        if (subscriptionFrequency == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        this.nullableIntAdapter.toJson(writer, subscriptionFrequency.value)
        writer.name("unitOfMeasure")
        this.nullableStringAdapter.toJson(writer, subscriptionFrequency.unitOfMeasure)
        writer.name("id")
        this.idAdapter.toJson(writer, subscriptionFrequency.id)
        writer.endObject()
    }

    override fun toString(): String {
        // 0x2B is only the builder's starting capacity; the result reads
        // GeneratedJsonAdapter(SubscriptionFrequency).
        val stringBuilder = StringBuilder(0x2B)
        stringBuilder.append("GeneratedJsonAdapter(")
        stringBuilder.append("SubscriptionFrequency")
        stringBuilder.append(')')
        return stringBuilder.toString()
    }
}
