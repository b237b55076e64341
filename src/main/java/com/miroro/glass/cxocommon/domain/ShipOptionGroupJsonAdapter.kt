/*
 * Converts ShipOptionGroup to and from JSON with Moshi, using one sub-adapter per property.
 * fromJson reads keys in any order and skips unknown ones. items must be present and non-null,
 * while deliveryPrice, shipMethod and itemDeliveryPrice accept JSON null. Only shipMethod and
 * itemDeliveryPrice have defaults, so only they clear mask bits, and the mask then selects the
 * direct constructor or the cached defaults constructor.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import cxo.fulfillment.ShipMethod
import java.lang.reflect.Constructor
import text.StringFormat

class ShipOptionGroupJsonAdapter(moshi: Moshi) : JsonAdapter<ShipOptionGroup>() {
    val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<kotlin.String>("deliveryPrice", "items", "shipMethod", "itemDeliveryPrice"))


    val nullablePriceAdapter: com.squareup.moshi.JsonAdapter<com.miroro.glass.cxocommon.domain.Price?> = moshi.adapter<com.miroro.glass.cxocommon.domain.Price?>(com.miroro.glass.cxocommon.domain.Price::class.java, kotlin.collections.emptySet(), "deliveryPrice")


    /**
     * Built for the parameterized type List<LineItem>, so each element goes through whatever
     * adapter Moshi supplies for LineItem.
     */
    val listOfLineItemAdapter: com.squareup.moshi.JsonAdapter<kotlin.collections.List<com.miroro.glass.cxocommon.domain.LineItem>> = moshi.adapter<kotlin.collections.List<com.miroro.glass.cxocommon.domain.LineItem>>(com.squareup.moshi.Types.newParameterizedType(kotlin.collections.List::class.java, com.miroro.glass.cxocommon.domain.LineItem::class.java), kotlin.collections.emptySet(), "items")


    val nullableShipMethodAdapter: com.squareup.moshi.JsonAdapter<ShipMethod?> = moshi.adapter<ShipMethod?>(ShipMethod::class.java, kotlin.collections.emptySet(), "shipMethod")


    val nullableItemDeliveryPriceAdapter: com.squareup.moshi.JsonAdapter<com.miroro.glass.cxocommon.domain.ItemDeliveryPrice?> = moshi.adapter<com.miroro.glass.cxocommon.domain.ItemDeliveryPrice?>(com.miroro.glass.cxocommon.domain.ItemDeliveryPrice::class.java, kotlin.collections.emptySet(), "itemDeliveryPrice")


    /**
     * Caches the defaults constructor after its first lookup; a race between threads only repeats
     * that lookup.
     */
    @Volatile
    var constructorRef: Constructor<ShipOptionGroup>? = null
    override fun toString(): kotlin.String {
        return StringFormat.build(37, "GeneratedJsonAdapter(ShipOptionGroup)")
    }

    @kotlin.Suppress("JoinDeclarationAndAssignment", "UncheckedCast", "RedundantNullableReturnType")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): com.miroro.glass.cxocommon.domain.ShipOptionGroup? {
        var deliveryPrice0: com.miroro.glass.cxocommon.domain.Price? = null
        var items1: kotlin.collections.List<com.miroro.glass.cxocommon.domain.LineItem>? = null
        var shipMethod2: ShipMethod? = null
        var itemDeliveryPrice3: com.miroro.glass.cxocommon.domain.ItemDeliveryPrice? = null
        // Bit 2 tracks shipMethod and bit 3 itemDeliveryPrice, matching their parameter positions;
        // deliveryPrice and items have no default and get no bit.
        var mask0: kotlin.Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // No mask bit: a missing deliveryPrice stays null, the same as an explicit
                    // JSON null.
                    deliveryPrice0 = this.nullablePriceAdapter.fromJson(reader)
                }
                1 -> {
                    items1 = this.listOfLineItemAdapter.fromJson(reader)
                    // A null items is rejected at once; an absent items key is rejected after the
                    // loop by missingProperty.
                    if (items1 == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("items", "items", reader)
                    }
                }
                2 -> {
                    // The bit is cleared even when the JSON value is null, so {"shipMethod": null}
                    // yields null while a missing key yields the default UNKNOWN.
                    shipMethod2 = this.nullableShipMethodAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    itemDeliveryPrice3 = this.nullableItemDeliveryPriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()
        // Both defaulted keys read: -1 with bits 2 and 3 cleared is 0xFFFFFFF3, and the
        // constructor is called directly.
        return if (mask0 == 0xFFFFFFF3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            com.miroro.glass.cxocommon.domain.ShipOptionGroup(
                deliveryPrice = deliveryPrice0,
                items = items1 ?: throw com.squareup.moshi.internal.Util.missingProperty("items", "items", reader),
                shipMethod = shipMethod2,
                itemDeliveryPrice = itemDeliveryPrice3
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, looked up once and cached
            val localConstructor: Constructor<ShipOptionGroup> = this.constructorRef ?:
            com.miroro.glass.cxocommon.domain.ShipOptionGroup::class.java.getDeclaredConstructor(com.miroro.glass.cxocommon.domain.Price::class.java,
                    kotlin.collections.List::class.java, ShipMethod::class.java,
                    com.miroro.glass.cxocommon.domain.ItemDeliveryPrice::class.java,
                    kotlin.Int::class.javaPrimitiveType,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Example: JSON with only deliveryPrice and items leaves mask at -1, so the
            // constructor defaults shipMethod to UNKNOWN and itemDeliveryPrice to null; a missing
            // items still throws before the call.
            localConstructor.newInstance(deliveryPrice0,
                    items1 ?: throw com.squareup.moshi.internal.Util.missingProperty("items", "items", reader),
                    shipMethod2, itemDeliveryPrice3, mask0, null)
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter,
            value_: com.miroro.glass.cxocommon.domain.ShipOptionGroup?) {
        if (value_ == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are always written, in option order.
        writer.beginObject()
        writer.name("deliveryPrice")
        this.nullablePriceAdapter.toJson(writer, value_.deliveryPrice)
        writer.name("items")
        this.listOfLineItemAdapter.toJson(writer, value_.items)
        writer.name("shipMethod")
        this.nullableShipMethodAdapter.toJson(writer, value_.shipMethod)
        writer.name("itemDeliveryPrice")
        this.nullableItemDeliveryPriceAdapter.toJson(writer, value_.itemDeliveryPrice)
        writer.endObject()
    }
}
