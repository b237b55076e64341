/*
 * Serializes NonInstallmentsPaymentDetails with Moshi. fromJson reads both fields into nullable
 * locals and ignores unrecognised keys. It throws a Moshi error if either field is absent or
 * explicitly null. toJson writes cartItems and then totalAmount.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import text.StringFormat

class NonInstallmentsPaymentDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NonInstallmentsPaymentDetails>() {

    /**
     * selectName returns 0 for cartItems and 1 for totalAmount, matching the when branches below;
     * -1 means an unknown name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cartItems", "totalAmount")

    private val cartItemsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "cartItems"
    )
    private val totalAmountAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!,
        emptySet(),
        "totalAmount"
    )

    override fun fromJson(reader: JsonReader): NonInstallmentsPaymentDetails {
        reader.beginObject()

        var cartItems: List<String>? = null
        var totalAmount: Double? = null

        while (reader.hasNext()) {
            // For {"cartItems":["a"],"extra":5,"totalAmount":9.5} the extra key hits -1 and both
            // its name and value are skipped, leaving cartItems=[a] and totalAmount=9.5.
            when (reader.selectName(options)) {
                0 -> cartItems = cartItemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cartItems", "cartItems", reader)
                1 -> totalAmount = totalAmountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAmount", "totalAmount", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The nullable locals tell a missing key apart from a present one, since 0.0 is a legal
        // totalAmount and cannot mark absence.
        return NonInstallmentsPaymentDetails(
            cartItems = cartItems ?: throw Util.missingProperty("cartItems", "cartItems", reader),
            totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NonInstallmentsPaymentDetails?) {
        // A null value throws; wrap the adapter in nullSafe() to emit JSON null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("cartItems")
        cartItemsAdapter.toJson(writer, value.cartItems)
        writer.name("totalAmount")
        totalAmountAdapter.toJson(writer, value.totalAmount)
        writer.endObject()
    }

    override fun toString(): String = StringFormat.build(51, "GeneratedJsonAdapter(NonInstallmentsPaymentDetails)")
}
