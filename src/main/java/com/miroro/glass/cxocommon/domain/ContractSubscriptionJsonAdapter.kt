/*
 * Converts ContractSubscription to and from a JSON object with two keys, shippingAddress and
 * fulfillmentDetails. Each key's value is handed to an adapter that the supplied Moshi provides
 * for Address or ContractSubscriptionFulfillmentDetails. fromJson walks the object's names once
 * and keeps only those two values. toJson always writes both keys, in the same order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContractSubscriptionJsonAdapter(moshi: Moshi) : JsonAdapter<ContractSubscription>() {
    /**
     * selectName returns the position of a name in this list, so the when branches in fromJson
     * depend on this order: 0 is shippingAddress and 1 is fulfillmentDetails.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shippingAddress", "fulfillmentDetails")
    
    private val shippingAddressAdapter: JsonAdapter<Address> = moshi.adapter(Address::class.java, emptySet<Annotation>(), "shippingAddress")
    
    private val fulfillmentDetailsAdapter: JsonAdapter<ContractSubscriptionFulfillmentDetails> = moshi.adapter(ContractSubscriptionFulfillmentDetails::class.java, emptySet<Annotation>(), "fulfillmentDetails")

    override fun fromJson(reader: JsonReader): ContractSubscription {
        // Both locals stay null when their key is absent, and no missing-property check follows,
        // so the ContractSubscription constructor must accept null for either field.
        var shippingAddress: Address? = null
        var fulfillmentDetails: ContractSubscriptionFulfillmentDetails? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> shippingAddress = shippingAddressAdapter.fromJson(reader)

                1 -> fulfillmentDetails = fulfillmentDetailsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContractSubscription(shippingAddress = shippingAddress, fulfillmentDetails = fulfillmentDetails)
    }

    override fun toJson(writer: JsonWriter, value: ContractSubscription?) {
        if (value == null) {
            // A null value is refused rather than written as JSON null. Callers that need null
            // output wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shippingAddress")
        shippingAddressAdapter.toJson(writer, value.shippingAddress)
        writer.name("fulfillmentDetails")
        fulfillmentDetailsAdapter.toJson(writer, value.fulfillmentDetails)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContractSubscription)"
}
