/*
 * Converts EGiftCardRecipient to and from JSON with Moshi. fromJson maps each key through options
 * to a String or primitive int adapter and skips unknown keys. It builds the recipient after
 * endObject, throwing if either value was absent. toJson writes email and then quantity.
 */
package com.miroro.glass.cart.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat

class EGiftCardRecipientJsonAdapter(moshi: Moshi) :
    JsonAdapter<EGiftCardRecipient>() {

    /**
     * Index 0 is email and index 1 is quantity, which must match the when branches in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("email", "quantity")

    val emailAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")

    val quantityAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(),
        "quantity"
    )

    override fun fromJson(reader: JsonReader): EGiftCardRecipient {
        reader.beginObject()
        var email: String? = null
        var quantity: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> email = emailAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)
                // An explicit JSON null for either field throws unexpectedNull. If a key repeats,
                // the last value wins.
                1 -> quantity = quantityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("quantity", "quantity", reader)
            }
        }
        reader.endObject()
        // A key missing from the object throws missingProperty.
        return EGiftCardRecipient(email = email
            ?: throw Util.missingProperty("email", "email", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EGiftCardRecipient?) {
        if (value == null) {
            // Null is rejected, so a nullable field needs this adapter wrapped with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        emailAdapter.toJson(writer, value.email)
        writer.name("quantity")
        quantityAdapter.toJson(writer, value.quantity)
        writer.endObject()
    }

    override fun toString(): String {
        return StringFormat.build(40, "GeneratedJsonAdapter(EGiftCardRecipient)")
    }
}
