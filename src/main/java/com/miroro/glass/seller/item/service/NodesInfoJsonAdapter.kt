/*
 * Converts NodesInfo to and from JSON and keeps its constructor defaults for keys absent from the
 * input. fromJson records which keys it saw by clearing one bit of mask0 per field. It calls the
 * direct constructor when all four keys appeared and a reflective defaults constructor otherwise,
 * caching that constructor in constructorRef. The three quantity fields accept an explicit JSON
 * null, while shipNode rejects one.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class NodesInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NodesInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("shipNode",
        "inputQty",
        "availToSellQty",
        "reservedQty")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "shipNode")

    /**
     * One adapter serves all three quantity fields because they share the type QtyInfo?, and its
     * nullable type lets a JSON null pass through without error.
     */
    private val qtyInfoAdapter: JsonAdapter<QtyInfo?> = moshi.adapter(QtyInfo::class.java,
        emptySet(), "inputQty")

    override fun toString(): String = "GeneratedJsonAdapter(NodesInfo)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): NodesInfo {
        reader.beginObject()
        var shipNode: String? = null
        var inputQty: QtyInfo? = null
        var availToSellQty: QtyInfo? = null
        var reservedQty: QtyInfo? = null
        // All bits start set: bit 0 is shipNode, bit 1 inputQty, bit 2 availToSellQty and bit 3
        // reservedQty, and each bit is cleared when its key is read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    shipNode = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("shipNode", "shipNode", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // There is no null check, so a JSON null is kept as null and still clears the
                    // bit; it overrides the default instead of falling back to it.
                    inputQty = qtyInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    availToSellQty = qtyInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    reservedQty = qtyInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality holds only when the low four bits are all cleared. For example, input with only
        // shipNode and inputQty leaves 0xfffffffc, so the else branch runs with bits 2 and 3 set
        // and those two fields take their defaults.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            NodesInfo(
                shipNode = shipNode as String,
                inputQty = inputQty,
                availToSellQty = availToSellQty,
                reservedQty = reservedQty
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor to account for default parameter values
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<NodesInfo> = this.constructorRef ?:
            NodesInfo::class.java.getDeclaredConstructor(String::class.java,
                QtyInfo::class.java, QtyInfo::class.java,
                QtyInfo::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter. The set bits of mask0 tell the
            // constructor which arguments to replace with defaults, so a null shipNode passed for
            // an absent key is ignored.
            localConstructor.newInstance(
                shipNode,
                inputQty, availToSellQty, reservedQty, mask0, null
                )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: NodesInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shipNode")
        stringAdapter.toJson(writer, value_.shipNode)
        writer.name("inputQty")
        qtyInfoAdapter.toJson(writer, value_.inputQty)
        writer.name("availToSellQty")
        qtyInfoAdapter.toJson(writer, value_.availToSellQty)
        writer.name("reservedQty")
        qtyInfoAdapter.toJson(writer, value_.reservedQty)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<NodesInfo>? = null
}
