/*
 * Converts PharmacyPrescriptionDetails to and from a JSON object whose only key, pharmacyRefId, is
 * required. fromJson matches keys against the options table and reads the value with a String
 * adapter taken from the Moshi instance. toJson writes the same key back through that adapter.
 */
package com.miroro.glass.cart.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PharmacyPrescriptionDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<PharmacyPrescriptionDetails>() {


    /**
     * Index 0 selects the pharmacyRefId branch in fromJson; any other key yields -1 and is
     * skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pharmacyRefId")


    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pharmacyRefId")

    override fun fromJson(reader: JsonReader): PharmacyPrescriptionDetails? {
        reader.beginObject()
        var pharmacyRefId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    pharmacyRefId = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here, before the object is closed.
                    if (pharmacyRefId == null) {
                        throw Util.unexpectedNull("pharmacyRefId", "pharmacyRefId", reader)
                    }
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves the local null and raises the missing-property error,
        // so an object holding only unknown keys fails.
        return PharmacyPrescriptionDetails(
            pharmacyRefId ?: throw Util.missingProperty("pharmacyRefId", "pharmacyRefId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PharmacyPrescriptionDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pharmacyRefId")
        stringAdapter.toJson(writer, value_.pharmacyRefId)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PharmacyPrescriptionDetails)"
    }
}
