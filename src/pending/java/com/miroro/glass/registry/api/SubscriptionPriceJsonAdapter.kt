package com.miroro.glass.registry.api

import B7.C_2
import B7.G_2
import B7.r_2
import B7.u_2
import D7.c_2
import text.StringFormat
import java.lang.reflect.Constructor

/**
 * Every field is nullable with a default, so no key is required and an empty object yields
 * all-null fields.
 */
class SubscriptionPriceJsonAdapter(moshi: G_2) : r_2<SubscriptionPrice>() {
    val options: u_2.a_2 = u_2.a_2.a("priceString", "downPaymentString",
            "subscriptionString")

    val nullableStringAdapter: r_2<String?> =
        moshi.c(String::class.java, emptySet(), "priceString")

    @Volatile
    var constructorRef: Constructor<SubscriptionPrice>? = null

    override fun fromJson(reader: u_2): SubscriptionPrice {
        var priceString: String? = null
        var downPaymentString: String? = null
        var subscriptionString: String? = null

        // Bits 1, 2 and 4 stand for the three parameters; clearing a bit records that its key was
        // present, even with a JSON null value.
        var mask = -1
        reader.b()
        while (reader.hasNext()) {
            when (reader.v(options)) {
                -1 -> {
                    reader.x()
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
        reader.m()
        // 7.inv() means all three bits were cleared, so every key appeared and the direct
        // constructor can be used; any missing key goes through the defaults constructor.
        return if (mask == 7.inv()) {
            SubscriptionPrice(
                    priceString,
                    downPaymentString,
                    subscriptionString
            )
        } else {
            // Cached lookup of the synthetic defaults constructor; a race only repeats the lookup
            // and stores an equal value.
            val localConstructor: Constructor<SubscriptionPrice>? = this.constructorRef
            val constructorFunction = localConstructor ?: SubscriptionPrice::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, c_2.c).also {
                this.constructorRef = it
            }
            // The mask tells the constructor which parameters take their defaults; for example,
            // only priceString present gives mask -2, so the other two use their defaults.
            constructorFunction.newInstance(priceString, downPaymentString, subscriptionString, mask, null)
        }
    }

    override fun toJson(writer: C_2, value: SubscriptionPrice?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.o("priceString")
        nullableStringAdapter.toJson(writer, value.priceString)
        writer.o("downPaymentString")
        nullableStringAdapter.toJson(writer, value.downPaymentString)
        writer.o("subscriptionString")
        nullableStringAdapter.toJson(writer, value.subscriptionString)
        writer.n()
    }

    override fun toString(): String = StringFormat.build(39, "GeneratedJsonAdapter(SubscriptionPrice)")
}
