/*
 * Converts Aisle to and from a JSON object keyed aisle, section and zone. Reading walks the object
 * once, keeps each recognised value in a local and clears one mask bit per key seen. The mask then
 * chooses between the plain constructor and the Kotlin defaults constructor, which is found by
 * reflection and cached in a volatile field. Writing emits the three names in a fixed order
 * through the same nested adapters, and unknown input keys are skipped.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import text.StringFormat
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AisleJsonAdapter(moshi: Moshi) : JsonAdapter<Aisle>() {

    /**
     * Order matters here, because selectName returns the index into this list and both the when
     * branches and the mask bits follow that index.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "aisle",
            "section",
            "zone"
        )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "aisle")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "section")

    @Volatile
    private var constructorRef: Constructor<Aisle>? = null

    override fun fromJson(jsonReader: JsonReader): Aisle? {
        var aisleInt: Int? = null
        var aisleSection: String? = null
        var aisleZone: String? = null

        jsonReader.beginObject()
        // The mask starts with every bit set. Key 0 clears 0x1, key 1 clears 0x2 and key 2 clears
        // 0x4. A key sent with an explicit JSON null still clears its bit, and a repeated key
        // overwrites the earlier value.
        var mask0 = -1
        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(options)) {
                -1 -> {
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
                0 -> {
                    aisleInt = nullableIntAdapter.fromJson(jsonReader)
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    aisleSection = nullableStringAdapter.fromJson(jsonReader)
                    mask0 = mask0 and (0x2.inv())
                }
                2 -> {
                    aisleZone = nullableStringAdapter.fromJson(jsonReader)
                    mask0 = mask0 and (0x4.inv())
                }
            }
        }
        jsonReader.endObject()
        // Every defaulted property was read, so the primary constructor applies
        return if (mask0 == 0xfffffff8.toInt()) {
            Aisle(aisleInt, aisleSection, aisleZone)
        } else {
            // For example, {"aisle": 4} leaves the mask at 0xfffffffe, so the set bits tell the
            // defaults constructor to use the declared null for section and zone. Two threads
            // arriving here first may each look the constructor up, and both then store the same
            // result.
            val localConstructorRef = constructorRef
                ?: Aisle::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructorRef.newInstance(aisleInt, aisleSection, aisleZone, mask0, null)
        }
    }

    /**
     * A null Aisle throws instead of writing JSON null. Whether a null field appears in the output
     * is left to the writer's null setting.
     */
    override fun toJson(jsonWriter: JsonWriter, aisle: Aisle?) {
        val nonNullAisle = aisle ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        jsonWriter.beginObject()
        jsonWriter.name("aisle")
        nullableIntAdapter.toJson(jsonWriter, nonNullAisle.aisle)

        jsonWriter.name("section")
        nullableStringAdapter.toJson(jsonWriter, nonNullAisle.section)

        jsonWriter.name("zone")
        nullableStringAdapter.toJson(jsonWriter, nonNullAisle.zone)

        jsonWriter.endObject()
    }

    override fun toString(): String {
        return StringFormat.build(27, "GeneratedJsonAdapter(Aisle)")
    }
}
