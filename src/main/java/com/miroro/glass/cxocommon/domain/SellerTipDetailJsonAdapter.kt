/*
 * Reads and writes SellerTipDetail as a JSON object with sellerName, tipAmount and
 * deliverySubtotal, each through a nullable Moshi adapter for its type. Because all three
 * properties declare defaults, fromJson clears one mask bit for each key it reads. It uses the
 * plain constructor only when all three keys were read. Otherwise it passes the mask to the
 * synthetic defaults constructor, which is looked up by reflection once and cached. toJson writes
 * all three keys.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SellerTipDetailJsonAdapter(moshi: Moshi) : JsonAdapter<SellerTipDetail>() {

    private val options = JsonReader.Options.of("sellerName", "tipAmount", "deliverySubtotal")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sellerName")
    private val priceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java, emptySet(), "tipAmount")
    private val priceDetailRowAdapter: JsonAdapter<PriceDetailRow?> = moshi.adapter(PriceDetailRow::class.java, emptySet(), "deliverySubtotal")

    @Volatile
    private var constructorRef: Constructor<SellerTipDetail>? = null

    override fun fromJson(reader: JsonReader): SellerTipDetail {
        var sellerName: String? = null
        var tipAmount: Price? = null
        var deliverySubtotal: PriceDetailRow? = null
        // Bit 0 is sellerName, bit 1 is tipAmount and bit 2 is deliverySubtotal, following the
        // options order.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null clears the bit like any other value, so the property
                    // becomes null rather than its default. Only an absent key yields the default.
                    sellerName = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    tipAmount = priceAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    deliverySubtotal = priceDetailRowAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()

        // -8 is -1 with bits 0 to 2 cleared. For example, a payload with only tipAmount gives -3,
        // leaving bits 0 and 2 set, so the synthetic constructor fills sellerName and
        // deliverySubtotal with their defaults.
        return if (mask == -8) {
            SellerTipDetail(
                sellerName = sellerName,
                tipAmount = tipAmount,
                deliverySubtotal = deliverySubtotal
            )
        } else {
            // Synthetic constructor that applies defaults for the bits still set in mask
            var localConstructorRef = constructorRef
            if (localConstructorRef == null) {
                localConstructorRef = SellerTipDetail::class.java.getDeclaredConstructor(
                    String::class.java,
                    Price::class.java,
                    PriceDetailRow::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructorRef
            }
            // The trailing null fills the DefaultConstructorMarker slot, which the synthetic
            // constructor takes only to keep its signature distinct from the declared constructor.
            localConstructorRef.newInstance(
                sellerName,
                tipAmount,
                deliverySubtotal,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SellerTipDetail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sellerName")
        stringAdapter.toJson(writer, value.sellerName)
        writer.name("tipAmount")
        priceAdapter.toJson(writer, value.tipAmount)
        writer.name("deliverySubtotal")
        priceDetailRowAdapter.toJson(writer, value.deliverySubtotal)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(SellerTipDetail)"
}
