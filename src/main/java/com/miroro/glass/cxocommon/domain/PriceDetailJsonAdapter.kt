/*
 * Turns JSON objects with keys "name", "frequency" and "price" into PriceDetail and writes them
 * back out with Moshi, passing each value to an adapter taken from the supplied Moshi instance.
 * While reading, fromJson clears one bit in a mask for each known key it sees. If all three keys
 * are present, it calls the constructor directly. Otherwise it calls Kotlin's synthetic
 * default-argument constructor through reflection, looks that constructor up once, and keeps it in
 * constructorRef for later calls.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import cxo.fulfillment.Frequency
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * ```
 * GENERATED CODE FOR PriceDetail ADAPTER
 * ```
 */
class PriceDetailJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PriceDetail>() {

    /**
     * The position of each key in this list is the index selectName returns, so the branches in
     * fromJson must follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "frequency", "price")

    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    private val frequencyAdapter: JsonAdapter<Frequency?> = moshi.adapter(Frequency::class.java, emptySet(), "frequency")

    private val priceAdapter: JsonAdapter<PriceDetailRow?> = moshi.adapter(PriceDetailRow::class.java, emptySet(), "price")

    @Volatile
    private var constructorRef: Constructor<PriceDetail?>? = null

    override fun fromJson(reader: JsonReader): PriceDetail? {
        var name: String? = null
        var frequency: Frequency? = null
        var price: PriceDetailRow? = null

        // Starts with every bit set. Bit 0x1 stands for name, 0x2 for frequency and 0x4 for price,
        // and each bit is cleared when its key is read, even when the value is JSON null. For
        // example, {"name":"a","price":{}} leaves -1 and ~1 and ~4 = 0xFFFFFFFA, so frequency
        // keeps its bit.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nameAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    frequency = frequencyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    price = priceAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // For unknown keys the name must be skipped before the value, or the reader
                    // falls out of step with the object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFF8 means bits 0x1, 0x2 and 0x4 are all cleared, so every argument came from the
        // JSON.
        return if (mask0 == 0xfffffff8.toInt()) {
            PriceDetail(name, frequency, price)
        } else {
            val localConstructor: Constructor<PriceDetail?> = this.constructorRef
            ?: PriceDetail::class.java.getDeclaredConstructor(
                String::class.java,
                Frequency::class.java,
                PriceDetailRow::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also { this.constructorRef = it }

            // Parameters whose bits are still set take PriceDetail's declared defaults. The
            // trailing null fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(
                name,
                frequency,
                price,
                mask0,
                null
            )

        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: PriceDetail?
    ) {
        // A null PriceDetail is rejected here, so callers who need nullable output must wrap this
        // adapter with nullSafe().
        if (value != null) {
            writer.beginObject()
            writer.name("name")
            nameAdapter.toJson(writer, value.name)
            writer.name("frequency")
            frequencyAdapter.toJson(writer, value.frequency)
            writer.name("price")
            priceAdapter.toJson(writer, value.price)
            writer.endObject()
        } else {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("PriceDetail")
        append(')')
    }
}
