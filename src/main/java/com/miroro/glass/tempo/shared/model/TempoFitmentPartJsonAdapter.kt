/*
 * Converts TempoFitmentPart to and from a JSON object for Moshi. fromJson fills brand and
 * manufacturerNumber from the names it meets and clears one mask bit per name. It then uses the
 * two-argument constructor when both names appeared, or the cached reflective constructor
 * otherwise. toJson writes both names through the same String adapter.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TempoFitmentPartJsonAdapter(moshi: Moshi) : JsonAdapter<TempoFitmentPart>() {
    /**
     * brand maps to selectName result 0 and mask bit 1, and manufacturerNumber maps to result 1
     * and mask bit 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("brand", "manufacturerNumber")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "brand")

    /**
     * Reflective lookups are costly, so the first one is kept here and reused by each later
     * partial object.
     */
    @Volatile
    private var constructorRef: Constructor<TempoFitmentPart>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TempoFitmentPart)"

    override fun fromJson(reader: JsonReader): TempoFitmentPart {
        var brand: String? = null
        var manufacturerNumber: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    brand = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    manufacturerNumber = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 means both bits were cleared; an empty object leaves mask at -1 and gets both
        // defaults from the reflective constructor.
        if (mask == -4) {
            return TempoFitmentPart(brand, manufacturerNumber)
        } else {
            // Some names were absent: the synthetic constructor fills in their defaults from the mask
            val localConstructor: Constructor<TempoFitmentPart> = this.constructorRef ?: TempoFitmentPart::class.java.getDeclaredConstructor(*arrayOf<Class<*>?>(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(*arrayOf<Any?>(brand, manufacturerNumber, mask, null))
        }
    }

    override fun toJson(writer: JsonWriter, value: TempoFitmentPart?) {
        if (value == null) {
            // A null part is rejected rather than written; callers who want a JSON null must use
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("brand")
            stringAdapter.toJson(writer, value.brand)
            writer.name("manufacturerNumber")
            stringAdapter.toJson(writer, value.manufacturerNumber)
            writer.endObject()
        }
    }
}
