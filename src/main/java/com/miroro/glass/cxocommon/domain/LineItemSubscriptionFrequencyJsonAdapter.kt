/*
 * Converts LineItemSubscriptionFrequency to and from a JSON object with the keys "value" and
 * "unitOfMeasure", skipping any other keys. fromJson records in a bit mask which keys were
 * present. When both are present it calls the primary constructor; otherwise it calls the Kotlin
 * defaults constructor, which it resolves by reflection once and then caches. toJson always writes
 * both keys and rejects a null root object.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LineItemSubscriptionFrequencyJsonAdapter(moshi: Moshi) : JsonAdapter<LineItemSubscriptionFrequency>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "value",
        "unitOfMeasure",
    )

    /**
     * The boxed Integer type is used, so a JSON null for "value" is accepted and kept as null.
     */
    private val valueAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "value",
    )

    private val unitOfMeasureAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "unitOfMeasure",
    )

    /**
     * A volatile cache, so concurrent first calls may each look up the constructor, but they store
     * the same result.
     */
    @Volatile
    private var constructorRef: Constructor<LineItemSubscriptionFrequency>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): LineItemSubscriptionFrequency {
        var value: Int? = null
        var unitOfMeasure: String? = null
        // All bits start set, and reading key i clears bit i; a JSON null still counts as present.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    value = valueAdapter.fromJson(reader)
                    // Clearing bit 0 marks "value" as read; with both keys read the mask becomes
                    // 0xfffffffc.
                    mask = mask.and(0xfffffffe.toInt())
                }

                1 -> {
                    unitOfMeasure = unitOfMeasureAdapter.fromJson(reader)
                    mask = mask.and(0xfffffffd.toInt())
                }

                -1 -> {
                    // An unknown key is skipped together with its value, including nested objects
                    // or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each property read clears its bit; if all were read, the primary constructor is used,
        // otherwise the defaults constructor fills in the missing ones.
        if (mask == 0xfffffffc.toInt()) {
            return LineItemSubscriptionFrequency(
                value = value,
                unitOfMeasure = unitOfMeasure,
            )
        } else {
            // The defaults constructor takes the two properties, the mask and a marker. Each set
            // bit makes that parameter take its declared default. For example, with only "value"
            // in the JSON the mask is 0xfffffffe, so bit 1 is set and unitOfMeasure falls back to
            // its default.
            val localConstructor: Constructor<LineItemSubscriptionFrequency> =
                this.constructorRef ?: LineItemSubscriptionFrequency::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }

            // The trailing null fills the marker parameter, which the constructor does not read.
            return localConstructor.newInstance(
                value,
                unitOfMeasure,
                mask,
                null,
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: LineItemSubscriptionFrequency?) {
        if (value == null) {
            // Only a missing root object is rejected; null fields inside a present object are
            // handed to the nested adapters.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("value")
        valueAdapter.toJson(writer, value.value)
        writer.name("unitOfMeasure")
        unitOfMeasureAdapter.toJson(writer, value.unitOfMeasure)
        writer.endObject()
    }

    /**
     * The label names only the target type and is meant for debugging output.
     */
    public override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("LineItemSubscriptionFrequency").append(')')
    }
}
