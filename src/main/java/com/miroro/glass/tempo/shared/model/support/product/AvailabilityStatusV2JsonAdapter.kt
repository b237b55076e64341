/*
 * Reads and writes AvailabilityStatusV2 as a JSON object with the keys display and value, where
 * value maps to the _availabilityStatus property. Only these two stored strings cross the JSON
 * boundary. The lazily parsed status is neither read nor written, so it is derived again from the
 * raw text after parsing. Absent keys are tracked in a bit mask that decides whether the defaults
 * constructor, cached after its first reflective lookup, must be used.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import text.StringFormat
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AvailabilityStatusV2JsonAdapter(moshi: Moshi) : JsonAdapter<AvailabilityStatusV2>() {

    /**
     * Index 1, the JSON key value, fills the property declared as _availabilityStatus.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "display",
            "value"
        )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "display")

    @Volatile
    private var constructorRef: Constructor<AvailabilityStatusV2>? = null

    override fun fromJson(jsonReader: JsonReader): AvailabilityStatusV2? {
        var display: String? = null
        var availabilityStatus: String? = null

        jsonReader.beginObject()
        // Bit 0x1 tracks display and bit 0x2 tracks value. Reading both gives 0xfffffffc;
        // {"display": "In stock"} alone gives 0xfffffffe, so the defaults constructor supplies
        // null for the status string.
        var mask0 = -1
        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(options)) {
                -1 -> {
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
                0 -> {
                    display = nullableStringAdapter.fromJson(jsonReader)
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    availabilityStatus = nullableStringAdapter.fromJson(jsonReader)
                    mask0 = mask0 and (0x2.inv())
                }
            }
        }
        jsonReader.endObject()
        // Every defaulted property was read, so the primary constructor applies
        return if (mask0 == 0xfffffffc.toInt()) {
            AvailabilityStatusV2(display, availabilityStatus)
        } else {
            val localConstructorRef = constructorRef
                ?: AvailabilityStatusV2::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructorRef.newInstance(display, availabilityStatus, mask0, null)
        }
    }

    /**
     * The raw status string is written back unchanged. A value that parsed to UNKNOWN therefore
     * keeps its original text on a round trip.
     */
    override fun toJson(jsonWriter: JsonWriter, availabilityStatusV2: AvailabilityStatusV2?) {
        val nonNullAvailabilityStatusV2 = availabilityStatusV2 ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        jsonWriter.beginObject()
        jsonWriter.name("display")
        nullableStringAdapter.toJson(jsonWriter, nonNullAvailabilityStatusV2.display)

        jsonWriter.name("value")
        nullableStringAdapter.toJson(jsonWriter, nonNullAvailabilityStatusV2._availabilityStatus)

        jsonWriter.endObject()
    }

    override fun toString(): String {
        return StringFormat.build(42, "GeneratedJsonAdapter(AvailabilityStatusV2)")
    }
}
