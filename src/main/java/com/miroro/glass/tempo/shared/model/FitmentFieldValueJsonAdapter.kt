/*
 * Converts FitmentFieldValue to and from JSON objects with "label" and "value" keys. Both are
 * strings read and written through one shared String adapter. fromJson clears bit 0 or bit 1 of
 * mask0 as each key appears, and calls the constructor directly only when both keys appeared.
 * Otherwise it calls Kotlin's default-argument constructor through reflection and caches it in
 * constructorCache. toJson writes both keys in that order.
 */
package com.miroro.glass.tempo.shared.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FitmentFieldValueJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FitmentFieldValue>() {

    /**
     * selectName returns 0 for "label", 1 for "value" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        *arrayOf("label", "value")
    )

    /**
     * Used for both keys, despite its name.
     */
    private val labelAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "label",
    )

    /**
     * Filled on the first reflective construction. Concurrent first calls may each look the
     * constructor up, but every lookup finds the same constructor.
     */
    @Volatile
    private var constructorCache: Constructor<FitmentFieldValue>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("FitmentFieldValue").append(')')
    }

    override fun fromJson(reader: JsonReader): FitmentFieldValue {
        reader.beginObject()

        var mask0: Int = -1
        var label: String? = null
        var value: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    label = labelAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // A repeated key keeps the last value, and an explicit null still clears the
                    // bit.
                    value = labelAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }

        reader.endObject()

        // Both keys present give -1 with bits 0 and 1 cleared, which is 0xfffffffc. Only "label"
        // present gives 0xfffffffe, which takes the reflective path with bit 1 set, so value gets
        // its default of null.
        return if (mask0 == 0xfffffffc.toInt()) {
            FitmentFieldValue(label = label, value = value)
        } else {
            // Not every field was present: use the synthetic defaults constructor with the mask
            val localConstructor = constructorCache ?: (
                FitmentFieldValue::class.java.getDeclaredConstructor(
                    *arrayOf(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ),
                ).also { constructorCache = it }
            )
            // label, value, mask0 and a null marker, matching the parameter types looked up above.
            localConstructor.newInstance(
                label,
                value,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FitmentFieldValue?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // Both keys are always written. Whether null values appear in the output depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("label")
        labelAdapter.toJson(writer, value.label)
        writer.name("value")
        labelAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
