/*
 * Converts SubscriptionPrice to and from a JSON object with three optional string keys. fromJson
 * records in a bitmask which keys appeared and calls the constructor directly when all three did.
 * Otherwise it uses the reflective default-argument constructor cached in constructorRef, so
 * absent keys take the class defaults. toJson always writes the three keys in declaration order.
 */
package com.miroro.glass.registry.api

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor

class SubscriptionPriceJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionPrice>() {
    val options: JsonReader.Options = JsonReader.Options.of("priceString", "downPaymentString",
            "subscriptionString")

    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "priceString")

    /**
     * This is a Volatile cache of the reflective constructor, so a race on first use only repeats
     * the lookup.
     */
    @Volatile
    var constructorRef: Constructor<SubscriptionPrice>? = null

    override fun fromJson(reader: JsonReader): SubscriptionPrice {
        var priceString: String? = null
        var downPaymentString: String? = null
        var subscriptionString: String? = null

        // Bits 0, 1 and 2 stand for priceString, downPaymentString and subscriptionString. A set
        // bit asks the constructor for that parameter's default, and each key found clears its bit
        // even when its value is null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    priceString = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    downPaymentString = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    subscriptionString = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // Example: if only priceString is present, mask is -1 and 1.inv() = -2, which is not
        // 7.inv() = -8. The reflective path then runs with bits 1 and 2 set, and those two fields
        // take their null defaults.
        return if (mask == 7.inv()) {
            SubscriptionPrice(
                    priceString,
                    downPaymentString,
                    subscriptionString
            )
        } else {
            val localConstructor: Constructor<SubscriptionPrice>? = this.constructorRef
            val constructorFunction = localConstructor ?: SubscriptionPrice::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // mask goes in the int slot and the final null in the DefaultConstructorMarker slot.
            constructorFunction.newInstance(priceString, downPaymentString, subscriptionString, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionPrice?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("priceString")
        nullableStringAdapter.toJson(writer, value.priceString)
        writer.name("downPaymentString")
        nullableStringAdapter.toJson(writer, value.downPaymentString)
        writer.name("subscriptionString")
        nullableStringAdapter.toJson(writer, value.subscriptionString)
        writer.endObject()
    }

    override fun toString(): String = StringFormat.build(39, "GeneratedJsonAdapter(SubscriptionPrice)")
}
