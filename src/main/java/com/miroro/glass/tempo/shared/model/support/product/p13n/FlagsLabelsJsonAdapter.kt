/*
 * Converts FlagsLabels to and from a JSON object with customersPick and previouslyPurchased keys,
 * and passes each nested value to one shared P13NTextData adapter. Parsing records in mask0 which
 * keys appeared. It uses the plain constructor when both keys appeared and a cached
 * default-argument constructor otherwise.
 */
package com.miroro.glass.tempo.shared.model.support.product.p13n

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class FlagsLabelsJsonAdapter(moshi: Moshi) : JsonAdapter<FlagsLabels>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "customersPick","previouslyPurchased")
    /**
     * Both properties go through this one adapter because they share a type.
     */
    private val p13nTextDataAdapter: JsonAdapter<P13NTextData?> = moshi.adapter(P13NTextData::class.java, emptySet(), "customersPick")

    // Cached synthetic constructor that fills in the defaults of absent properties
    @Volatile
    private var constructorRef: Constructor<FlagsLabels>? = null

    override fun fromJson(reader: JsonReader): FlagsLabels {
        var customersPick: P13NTextData? = null
        var previouslyPurchased: P13NTextData? = null
        // Bit 0 marks customersPick and bit 1 marks previouslyPurchased; each bit stays set while
        // its key is missing.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    customersPick = p13nTextDataAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    previouslyPurchased = p13nTextDataAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Every property was present, so no defaults are needed
        if (mask0 == -4) {
            return FlagsLabels(customersPick = customersPick, previouslyPurchased = previouslyPurchased)
        }
        val localConstructor = constructorRef ?: FlagsLabels::class.java.getDeclaredConstructor(
            P13NTextData::class.java, P13NTextData::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The mask tells the constructor which parameters to replace with their declared defaults,
        // and the final null fills the marker parameter.
        return localConstructor.newInstance(customersPick, previouslyPurchased, mask0, null)
    }

    override fun toJson(writer: JsonWriter, flagsLabels: FlagsLabels?) {
        // A null instance is rejected here rather than written as JSON null.
        if (flagsLabels == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customersPick")
        p13nTextDataAdapter.toJson(writer, flagsLabels.customersPick)
        writer.name("previouslyPurchased")
        p13nTextDataAdapter.toJson(writer, flagsLabels.previouslyPurchased)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FlagsLabels)"
}
