/*
 * Converts FulfillmentSwitchInfo to and from a JSON object with five keys. fromJson reads each
 * known key through the adapter for its type and rejects JSON null for the three non-null
 * properties. It tracks the keys it saw in a bit mask: with all five present it calls the primary
 * constructor, otherwise it passes the mask to the cached default-arguments constructor so absent
 * properties keep their declared defaults. toJson writes all five keys in the order of options.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import fulfillment.FulfillmentType
import java.lang.reflect.Constructor

class FulfillmentSwitchInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FulfillmentSwitchInfo>() {
    /**
     * The index order of these names matches the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "fulfillmentType",
        "partialItemIds",
        "benefit",
        "startDate",
        "endDate"
    )

    private val nullableFulfillmentTypeAdapter: JsonAdapter<FulfillmentType?> = moshi.adapter(
        FulfillmentType::class.java,
        emptySet(),
        "fulfillmentType"
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ),
        emptySet(),
        "partialItemIds"
    )

    private val nullableBenefitsAdapter: JsonAdapter<Benefits?> = moshi.adapter(
        Benefits::class.java,
        emptySet(),
        "benefit"
    )

    /**
     * This one String adapter serves both startDate and endDate.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "startDate"
    )

    @Volatile
    private var constructorRef: Constructor<FulfillmentSwitchInfo>? = null

    override fun fromJson(reader: JsonReader): FulfillmentSwitchInfo? {
        reader.beginObject()
        var fulfillmentType: FulfillmentType? = null
        var partialItemIds: List<String>? = null
        var benefit: Benefits? = null
        var startDate: String? = null
        var endDate: String? = null
        // Each cleared bit marks a property that was read; -32 means all five were present.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null is kept and still clears the bit, so the property becomes null;
                    // the default FulfillmentType.UNKNOWN applies only when the key is absent.
                    fulfillmentType = nullableFulfillmentTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    // partialItemIds is non-null, so a JSON null throws a JsonDataException that
                    // names the property and the reader's path; startDate and endDate do the same
                    // below.
                    partialItemIds = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "partialItemIds",
                            "partialItemIds",
                            reader
                        )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    benefit = nullableBenefitsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    startDate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startDate", "startDate", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    endDate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("endDate", "endDate", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"partialItemIds":["a"],"startDate":"x"} clears bits 1 and 3, leaving
        // 0xfffffff5 (-11). The else branch then runs, and the constructor fills fulfillmentType
        // with UNKNOWN, benefit with null and endDate with an empty string.
        return if (mask0 == 0xffffffe0.toInt()) {
            // The !! operators cannot fail here, because each of those bits is cleared only after
            // a non-null value has been assigned.
            FulfillmentSwitchInfo(
                fulfillmentType,
                partialItemIds!!,
                benefit,
                startDate!!,
                endDate!!
            )
        } else {
            // Missing properties take their defaults through the synthetic default-arguments constructor.
            val localConstructor: Constructor<FulfillmentSwitchInfo> =
                constructorRef ?: FulfillmentSwitchInfo::class.java.getDeclaredConstructor(
                    FulfillmentType::class.java,
                    List::class.java,
                    Benefits::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Absent non-null properties are passed as null, and their set mask bits make the
            // constructor replace them with defaults; the final null fills the marker parameter.
            localConstructor.newInstance(
                fulfillmentType,
                partialItemIds,
                benefit,
                startDate,
                endDate,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FulfillmentSwitchInfo?) {
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("fulfillmentType")
        nullableFulfillmentTypeAdapter.toJson(writer, value.fulfillmentType)
        writer.name("partialItemIds")
        listOfStringAdapter.toJson(writer, value.partialItemIds)
        writer.name("benefit")
        nullableBenefitsAdapter.toJson(writer, value.benefit)
        writer.name("startDate")
        stringAdapter.toJson(writer, value.startDate)
        writer.name("endDate")
        stringAdapter.toJson(writer, value.endDate)
        writer.endObject()
    }

    /**
     * Capacity 43 is exactly the length of the resulting text.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter").append("(").append("FulfillmentSwitchInfo").append(")")
    }
}
