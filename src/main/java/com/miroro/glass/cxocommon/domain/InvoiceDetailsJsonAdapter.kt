/*
 * Converts InvoiceDetails to and from a JSON object with the keys "invoiceRequired" and
 * "invoiceAddress", passing each value to a Moshi adapter fetched once in the constructor.
 * fromJson records in the bit mask mask0 which keys appeared. When both did, it calls the
 * constructor directly; otherwise it calls a defaults constructor found by reflection and kept in
 * cachedConstructor for later calls. toJson writes both keys in a fixed order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InvoiceDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InvoiceDetails>() {
    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * depend on this order; any other key yields -1.
     */
    private val options = JsonReader.Options.of("invoiceRequired", "invoiceAddress")
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "invoiceRequired"
    )
    private val invoiceAddressAdapter = moshi.adapter<InvoiceAddress>(
        InvoiceAddress::class.java,
        emptySet(),
        "invoiceAddress"
    )

    override fun toString() = "GeneratedJsonAdapter(InvoiceDetails)"

    override fun fromJson(reader: JsonReader): InvoiceDetails {
        reader.beginObject()
        var invoiceRequired: Boolean? = false
        var invoiceAddress: InvoiceAddress? = null
        // All bits start set, and each key read clears its own bit (bit 0 for invoiceRequired, bit
        // 1 for invoiceAddress), so a bit still set tells the defaults constructor to use that
        // parameter's default.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    invoiceRequired = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "invoiceRequired",
                            "invoiceRequired",
                            reader
                        )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // An explicit JSON null is accepted here and still clears bit 1, so null is
                    // passed rather than the default.
                    invoiceAddress = invoiceAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()

        // -1 with bits 0 and 1 cleared is -4, meaning both keys were seen; a body with only
        // "invoiceRequired" leaves -2 and takes the reflective path.
        return if (mask0 == -4) {
            @Suppress("UNCHECKED_CAST")
            InvoiceDetails(
                invoiceRequired!!,
                invoiceAddress
            )
        } else {
            // Properties left out of the JSON are filled in by the synthetic defaults constructor
            val localConstructor = cachedConstructor ?: InvoiceDetails::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                InvoiceAddress::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }
            localConstructor.newInstance(invoiceRequired, invoiceAddress, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: InvoiceDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("invoiceRequired")
        booleanAdapter.toJson(writer, value.invoiceRequired)
        writer.name("invoiceAddress")
        invoiceAddressAdapter.toJson(writer, value.invoiceAddress)
        writer.endObject()
    }

    @Volatile
    private var cachedConstructor: Constructor<InvoiceDetails>? = null
}
