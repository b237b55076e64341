/*
 * Reads and writes PromotionsCashBackData as a JSON object with keys type and value. fromJson
 * walks the object once, skips unknown keys and records in a bitmask which parameters were
 * supplied. With both present it calls the constructor directly. Otherwise it calls Kotlin's
 * default-argument constructor, found by reflection once and kept in constructorRef. toJson passes
 * both properties to their adapters.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cxo.fulfillment.PromotionType
import java.lang.reflect.Constructor

internal class PromotionsCashBackDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<PromotionsCashBackData>() {
    /**
     * selectName maps a key to its index here: 0 for type, 1 for value, -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

    private val typeAdapter: JsonAdapter<PromotionType> =
        moshi.adapter(PromotionType::class.java, emptySet(), "type")

    private val valueAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "value")

    /**
     * Volatile so a constructor cached by one thread is seen by others; threads racing here at
     * worst repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PromotionsCashBackData>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter").append('(').append("PromotionsCashBackData").append(')')
    }

    override fun fromJson(reader: JsonReader): PromotionsCashBackData {
        reader.beginObject()

        var type: PromotionType? = null
        var value: String? = null
        // A set bit marks a parameter that still needs its default value
        var mask1 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for type throws here instead of falling back to
                    // UNKNOWN; only an absent key gets the default.
                    type = typeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                    mask1 = mask1 and 1.inv()
                }

                1 -> {
                    value = valueAdapter.fromJson(reader)
                    mask1 = mask1 and 2.inv()
                }
            }
        }
        reader.endObject()

        // Clearing bit 0 for type and bit 1 for value takes -1 to -2, then to -4, so -4 means both
        // keys were read.
        return if (mask1 == -4) {
            PromotionsCashBackData(type!!, value)
        } else {
            // Defaults are applied through the synthetic constructor that takes the mask
            val localConstructor = constructorRef
                ?: PromotionsCashBackData::class.java.getDeclaredConstructor(
                    PromotionType::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
            localConstructor.newInstance(type, value, mask1, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PromotionsCashBackData?) {
        val localValue = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("type")
        typeAdapter.toJson(writer, localValue.type)

        writer.name("value")
        valueAdapter.toJson(writer, localValue.value)

        writer.endObject()
    }
}
