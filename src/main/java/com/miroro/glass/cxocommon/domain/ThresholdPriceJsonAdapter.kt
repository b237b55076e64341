/*
 * Converts ThresholdPrice to and from a JSON object whose currentPrice and currentPriceString are
 * required and whose three unit-price fields are optional. fromJson records which optional keys
 * appeared in a bitmask. When all three appeared it calls the primary constructor. Otherwise it
 * calls Kotlin's synthetic default-arguments constructor, found by reflection once and cached in
 * constructorRef, so absent keys get the defaults declared on ThresholdPrice. toJson writes all
 * five names in a fixed order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor

class ThresholdPriceJsonAdapter(moshi: Moshi) : JsonAdapter<ThresholdPrice>() {
    @Volatile
    var constructorRef: Constructor<ThresholdPrice>? = null
    val currentPriceAdapter: JsonAdapter<Double>
    val currentPriceStringAdapter: JsonAdapter<String>
    val options: JsonReader.Options
    val unitPriceAdapter: JsonAdapter<Double?>
    val unitPriceDisplayConditionAdapter: JsonAdapter<String?>

    init {
        this.options = JsonReader.Options.of("currentPrice", "currentPriceString", "unitPrice", "unitPriceDisplayCondition", "unitPriceString")
        // javaPrimitiveType gives a non-null double adapter for the required price. unitPrice
        // below uses javaObjectType so that it can hold null.
        this.currentPriceAdapter = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "currentPrice")
        this.currentPriceStringAdapter = moshi.adapter(String::class.java, emptySet(), "currentPriceString")
        this.unitPriceAdapter = moshi.adapter(Double::class.javaObjectType, emptySet(), "unitPrice")
        this.unitPriceDisplayConditionAdapter = moshi.adapter(String::class.java, emptySet(), "unitPriceDisplayCondition")
    }

    override fun fromJson(reader: JsonReader): ThresholdPrice? {
        reader.beginObject()
        var currentPrice: Double? = null
        var unitPrice: Double? = null
        var currentPriceString: String? = null
        var unitPriceDisplayCondition: String? = null
        var unitPriceString: String? = null
        // Each bit still set marks an optional property that takes its default value.
        var i = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName does not consume a name it cannot match, so the name is skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    currentPrice = this.currentPriceAdapter.fromJson(reader)
                    // Required properties reject an explicit null here. If the key is absent, that
                    // is reported after the loop instead.
                    if (currentPrice == null) {
                        throw Util.unexpectedNull("currentPrice", "currentPrice", reader)
                    }
                }
                1 -> {
                    currentPriceString = this.currentPriceStringAdapter.fromJson(reader)
                    if (currentPriceString == null) {
                        throw Util.unexpectedNull("currentPriceString", "currentPriceString", reader)
                    }
                }
                2 -> {
                    // An explicit JSON null for unitPrice is kept as null and still clears bit 4,
                    // so it overrides the declared default rather than falling back to it.
                    unitPrice = this.unitPriceAdapter.fromJson(reader)
                    i = i and 4.inv()
                }
                3 -> {
                    unitPriceDisplayCondition = this.unitPriceDisplayConditionAdapter.fromJson(reader)
                    i = i and 8.inv()
                }
                4 -> {
                    // unitPriceString reuses the nullable String adapter of
                    // unitPriceDisplayCondition and clears bit 16.
                    unitPriceString = this.unitPriceDisplayConditionAdapter.fromJson(reader)
                    i = i and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // -29 means all optional properties were read, so no defaults are needed.
        if (i == -29) {
            if (currentPrice == null) {
                throw Util.missingProperty("currentPrice", "currentPrice", reader)
            } else if (currentPriceString != null) {
                return ThresholdPrice(currentPrice, currentPriceString, unitPrice, unitPriceDisplayCondition, unitPriceString)
            } else {
                throw Util.missingProperty("currentPriceString", "currentPriceString", reader)
            }
        } else {
            // For example, if only unitPrice appeared, the mask is -1 with bit 4 cleared, which is
            // -5. Bits 8 and 16 stay set, so the synthetic constructor supplies the declared
            // defaults for unitPriceDisplayCondition and unitPriceString. Its parameters are the
            // five properties, then the mask int and then the marker type.
            val constructor = this.constructorRef ?: ThresholdPrice::class.java.getDeclaredConstructor(
                Double::class.javaPrimitiveType,
                String::class.java,
                Double::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            if (currentPrice == null) {
                throw Util.missingProperty("currentPrice", "currentPrice", reader)
            }
            if (currentPriceString != null) {
                // The trailing null fills the marker parameter, which only serves to give the
                // synthetic constructor a distinct signature.
                return constructor.newInstance(currentPrice, currentPriceString, unitPrice, unitPriceDisplayCondition, unitPriceString, i, null)
            }
            throw Util.missingProperty("currentPriceString", "currentPriceString", reader)
        }
    }

    override fun toJson(writer: JsonWriter, thresholdPrice: ThresholdPrice?) {
        if (thresholdPrice == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentPrice")
        this.currentPriceAdapter.toJson(writer, thresholdPrice.currentPrice)
        writer.name("currentPriceString")
        this.currentPriceStringAdapter.toJson(writer, thresholdPrice.currentPriceString)
        // Optional properties are always passed to their nullable adapters. Whether a null one
        // shows up in the output depends on the writer's serializeNulls setting.
        writer.name("unitPrice")
        this.unitPriceAdapter.toJson(writer, thresholdPrice.unitPrice)
        writer.name("unitPriceDisplayCondition")
        this.unitPriceDisplayConditionAdapter.toJson(writer, thresholdPrice.unitPriceDisplayCondition)
        writer.name("unitPriceString")
        this.unitPriceDisplayConditionAdapter.toJson(writer, thresholdPrice.unitPriceString)
        writer.endObject()
    }

    override fun toString(): String {
        return StringFormat.build(36, "GeneratedJsonAdapter(ThresholdPrice)")
    }
}
