/*
 * Converts Payload to and from JSON with the keys lineItems and totalRecords, handing each list
 * element to the SellerItem adapter obtained from Moshi. fromJson tracks the keys it sees in mask0
 * and uses the plain constructor only when both appeared. Otherwise it calls the defaults
 * constructor, found by reflection and cached in constructorRef. Either key may be absent, but an
 * explicit null for either one throws.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class PayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Payload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lineItems",
        "totalRecords")

    /**
     * Built for List<SellerItem> through a parameterized type, so element decoding comes from the
     * adapter Moshi supplies for SellerItem.
     */
    private val listOfSellerItemAdapter: JsonAdapter<List<SellerItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            SellerItem::class.java), emptySet(), "lineItems")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "totalRecords")

    override fun toString(): String = "GeneratedJsonAdapter(Payload)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Payload {
        reader.beginObject()
        var lineItems: List<SellerItem>? = null
        // Starts at 0 rather than null. When the key is absent this placeholder is passed on but
        // ignored, because bit 1 stays set and the default applies.
        var totalRecords: Int? = 0
        // Bit 0 tracks lineItems and bit 1 tracks totalRecords.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    lineItems = listOfSellerItemAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("lineItems", "lineItems", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    totalRecords = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("totalRecords", "totalRecords", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives 0xfffffffc. For example, {"lineItems": []} clears only bit 0 and
        // leaves 0xfffffffe, so the reflective path runs and totalRecords takes its default.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Payload(
                    lineItems = lineItems!!,
                    totalRecords = totalRecords!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor to account for default parameter values
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Payload> = this.constructorRef ?:
            Payload::class.java.getDeclaredConstructor(List::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments are the two fields, the mask and null for the marker. An absent
            // lineItems arrives as null and is replaced by the default empty list.
            localConstructor.newInstance(lineItems, totalRecords, mask0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Payload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lineItems")
        listOfSellerItemAdapter.toJson(writer, value_.lineItems)
        writer.name("totalRecords")
        intAdapter.toJson(writer, value_.totalRecords)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<Payload>? = null
}
