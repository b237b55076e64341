/*
 * Reads and writes PriceDetails.BalanceToThresholdType as a JSON object with "displayValue" and
 * "value", both nullable. fromJson records in a two-bit mask which keys appeared and ignores other
 * keys. When both keys appeared it uses the plain constructor; otherwise it uses the reflected
 * synthetic default-argument constructor, which is cached in constructorRef and fills in missing
 * keys from the type's declared defaults.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * ```
 * GENERATED CODE FOR PriceDetails.BalanceToThresholdType ADAPTER
 * ```
 */
class PriceDetails_BalanceToThresholdTypeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PriceDetails.BalanceToThresholdType>() {

    /**
     * Index 0 is displayValue and index 1 is value, matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayValue", "value")

    private val displayValueAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "displayValue")

    /**
     * The boxed Double type keeps JSON null as null rather than failing on a primitive.
     */
    private val valueAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "value")

    @Volatile
    private var constructorRef: Constructor<PriceDetails.BalanceToThresholdType>? = null

    override fun fromJson(reader: JsonReader): PriceDetails.BalanceToThresholdType? {
        var displayValue: String? = null
        var value: Double? = null

        // Bit 0x1 is displayValue and 0x2 is value. For example, {"value": 3.5} leaves -1 and ~2 =
        // 0xFFFFFFFD, so displayValue takes its default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    displayValue = displayValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    value = valueAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFFC means both bits were cleared, so no defaults are needed.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            PriceDetails.BalanceToThresholdType(displayValue = displayValue, value = value)
        } else {
            val localConstructor: Constructor<PriceDetails.BalanceToThresholdType> = this.constructorRef
            ?: PriceDetails.BalanceToThresholdType::class.java.getDeclaredConstructor(
                String::class.java,
                Double::class.javaObjectType,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also { this.constructorRef = it }

            // The remaining mask bits select which parameters take defaults, and the null fills
            // the marker slot.
            localConstructor.newInstance(
                displayValue,
                value,
                mask0,
                null
            )

        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: PriceDetails.BalanceToThresholdType?
    ) {
        // A null value throws unless the adapter is wrapped with nullSafe().
        if (value != null) {
            writer.beginObject()
            writer.name("displayValue")
            displayValueAdapter.toJson(writer, value.displayValue)
            writer.name("value")
            valueAdapter.toJson(writer, value.value)
            writer.endObject()
        } else {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    /**
     * 57 is the length of "GeneratedJsonAdapter(PriceDetails.BalanceToThresholdType)": 21 + 35 +
     * 1.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(")
        append("PriceDetails.BalanceToThresholdType")
        append(')')
    }
}
