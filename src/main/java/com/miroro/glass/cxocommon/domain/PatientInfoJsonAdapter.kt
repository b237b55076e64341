/*
 * Reads and writes PatientInfo as a JSON object with the keys firstName and patientType, handing
 * each value to an adapter obtained from the Moshi instance. fromJson records in a bit mask which
 * keys appeared, so absent ones take the class defaults through a constructor found by reflection
 * and then cached. toJson writes both names in a fixed order.
 */
package com.miroro.glass.cxocommon.domain

import text.StringFormat
import com.squareup.moshi.internal.Util
import cxo.fulfillment.PatientType
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PatientInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PatientInfo>() {
    /**
     * selectName returns the index of a matched name, so index 0 and 1 here are the branches in
     * fromJson; reordering these names changes which branch handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "patientType")

    private val firstNameAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "firstName")

    private val patientTypeAdapter: JsonAdapter<PatientType> =
            moshi.adapter(PatientType::class.java, emptySet(), "patientType")

    @Volatile
    private var constructorCache: Constructor<PatientInfo>? = null

    override fun fromJson(reader: JsonReader): PatientInfo {
        var firstName: String? = null
        var patientType: PatientType? = null
        // Each cleared bit marks a property read from JSON; set bits fall back to defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    firstName = firstNameAdapter.fromJson(reader)
                    mask = mask and 0b1.inv()
                }
                1 -> {
                    patientType = patientTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("patientType", "patientType", reader)

                    mask = mask and 0b10.inv()
                }
            }
        }
        reader.endObject()
        // -4 has both low bits cleared, meaning both keys were seen, so the plain constructor is
        // used. Example: JSON with only firstName leaves mask at -2. The constructor with the
        // extra mask and marker parameters then applies the declared default for each set bit, so
        // patientType becomes UNKNOWN.
        return if (mask == -4) PatientInfo(firstName, patientType!!) else constructorCache?.newInstance(firstName, patientType, mask, null) ?: PatientInfo::class.java.getDeclaredConstructor(*arrayOf(String::class.java, PatientType::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)).also { constructorCache = it }.newInstance(firstName, patientType, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: PatientInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("firstName")
        firstNameAdapter.toJson(writer, value_.firstName)
        writer.name("patientType")
        patientTypeAdapter.toJson(writer, value_.patientType)
        writer.endObject()
    }

    override fun toString(): String = StringFormat.build(33, "GeneratedJsonAdapter(PatientInfo)")
}
