/*
 * Converts a FulfillmentSummary to and from a JSON object with five keys. One String adapter
 * serves the four text properties and a List<String> adapter serves fulfillmentMethods. fromJson
 * records the keys it saw in a bit mask: if all five appeared it calls the ordinary constructor,
 * otherwise it passes the mask to the default-arguments constructor, which is looked up once by
 * reflection and then cached. toJson writes the same five keys in a fixed order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FulfillmentSummaryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FulfillmentSummary>() {
    /**
     * The order of these names sets the indices that selectName returns, deliveryDate at 0 through
     * storeId at 4, and these must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "deliveryDate",
        "fulfillment",
        "fulfillmentMethods",
        "fulfillmentBadge",
        "storeId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "deliveryDate"
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ),
        emptySet(),
        "fulfillmentMethods"
    )

    @Volatile
    private var constructorRef: Constructor<FulfillmentSummary>? = null

    override fun fromJson(reader: JsonReader): FulfillmentSummary? {
        reader.beginObject()
        var deliveryDate: String? = null
        var fulfillment: String? = null
        var fulfillmentMethods: List<String>? = null
        var fulfillmentBadge: String? = null
        var storeId: String? = null
        // Each cleared bit marks a property that was read; -32 means all five were present.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A name not in options gives -1; both the name and its whole value are
                    // skipped, so unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // No null check here: a JSON null is stored as null and still clears the bit,
                    // so the constructor gets null instead of applying the default.
                    deliveryDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    fulfillment = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    fulfillmentMethods = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    fulfillmentBadge = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    storeId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Example: a body with only deliveryDate and storeId clears bits 0 and 4, leaving
        // 0xffffffee (-18). That is not -32, so the else branch runs and the still-set bits 1 to 3
        // make the constructor default fulfillment, fulfillmentMethods and fulfillmentBadge.
        return if (mask0 == 0xffffffe0.toInt()) {
            FulfillmentSummary(
                deliveryDate,
                fulfillment,
                fulfillmentMethods,
                fulfillmentBadge,
                storeId
            )
        } else {
            // Missing properties take their defaults through the synthetic default-arguments constructor.
            val localConstructor: Constructor<FulfillmentSummary> =
                constructorRef ?: FulfillmentSummary::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot; argument order must
            // match the parameter types given to the lookup above.
            localConstructor.newInstance(
                deliveryDate,
                fulfillment,
                fulfillmentMethods,
                fulfillmentBadge,
                storeId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FulfillmentSummary?) {
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // Keys are written in the same order as options, each value through the adapter for its
        // type.
        writer.beginObject()
        writer.name("deliveryDate")
        stringAdapter.toJson(writer, value.deliveryDate)
        writer.name("fulfillment")
        stringAdapter.toJson(writer, value.fulfillment)
        writer.name("fulfillmentMethods")
        listOfStringAdapter.toJson(writer, value.fulfillmentMethods)
        writer.name("fulfillmentBadge")
        stringAdapter.toJson(writer, value.fulfillmentBadge)
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.endObject()
    }

    /**
     * Capacity 40 is exactly the length of the resulting text.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter").append("(").append("FulfillmentSummary").append(")")
    }
}
