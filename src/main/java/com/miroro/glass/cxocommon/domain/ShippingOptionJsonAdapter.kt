/*
 * Converts ShippingOption to and from JSON with Moshi. shipMethod is nullable without a default,
 * so a missing key and a JSON null both leave it null. internationalShipping has a default and is
 * tracked by mask bit 1. After the object ends, the mask chooses between the direct constructor
 * and the defaults constructor kept in constructorRef, and toJson writes both keys.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import text.StringFormat

class ShippingOptionJsonAdapter(moshi: Moshi) : JsonAdapter<ShippingOption>() {
    val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<kotlin.String>("shipMethod", "internationalShipping"))


    val nullableStringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String?> = moshi.adapter<kotlin.String?>(kotlin.String::class.java, kotlin.collections.emptySet(), "shipMethod")


    val nullableInternationalShippingAdapter: com.squareup.moshi.JsonAdapter<com.miroro.glass.cxocommon.domain.InternationalShipping?> = moshi.adapter<com.miroro.glass.cxocommon.domain.InternationalShipping?>(com.miroro.glass.cxocommon.domain.InternationalShipping::class.java, kotlin.collections.emptySet(), "internationalShipping")


    @Volatile
    var constructorRef: Constructor<ShippingOption>? = null
    override fun toString(): kotlin.String {
        return StringFormat.build(36, "GeneratedJsonAdapter(ShippingOption)")
    }

    @kotlin.Suppress("JoinDeclarationAndAssignment", "UncheckedCast", "RedundantNullableReturnType")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): com.miroro.glass.cxocommon.domain.ShippingOption? {
        var shipMethod0: kotlin.String? = null
        var internationalShipping1: com.miroro.glass.cxocommon.domain.InternationalShipping? = null
        // Only bit 1 is ever cleared, when internationalShipping is read; shipMethod has no
        // default and so no bit of its own.
        var mask0: kotlin.Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    shipMethod0 = this.nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    internationalShipping1 = this.nullableInternationalShippingAdapter.fromJson(reader)
                    // Cleared even when the value is JSON null, which gives the same null the
                    // default would.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFD means internationalShipping was present, so the constructor is called
        // directly with both locals.
        return if (mask0 == 0xFFFFFFFD.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            com.miroro.glass.cxocommon.domain.ShippingOption(
                shipMethod = shipMethod0,
                internationalShipping = internationalShipping1
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, looked up once and cached
            val localConstructor: Constructor<ShippingOption> = this.constructorRef ?:
            com.miroro.glass.cxocommon.domain.ShippingOption::class.java.getDeclaredConstructor(kotlin.String::class.java,
                    com.miroro.glass.cxocommon.domain.InternationalShipping::class.java,
                    kotlin.Int::class.javaPrimitiveType,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Reached when internationalShipping was missing: mask stays -1 with bit 1 set, and
            // the constructor applies its null default while shipMethod0 is passed through.
            localConstructor.newInstance(shipMethod0, internationalShipping1, mask0, null)
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter,
            value_: com.miroro.glass.cxocommon.domain.ShippingOption?) {
        if (value_ == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shipMethod")
        // Both keys go through nullable adapters, so null values are handed on rather than skipped
        // here.
        this.nullableStringAdapter.toJson(writer, value_.shipMethod)
        writer.name("internationalShipping")
        this.nullableInternationalShippingAdapter.toJson(writer, value_.internationalShipping)
        writer.endObject()
    }
}
