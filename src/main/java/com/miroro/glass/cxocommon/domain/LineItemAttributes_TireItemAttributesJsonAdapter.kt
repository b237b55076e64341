/*
 * Maps LineItemAttributes.TireItemAttributes to and from a JSON object with three required vehicle
 * strings and an optional sub-model. The required strings are checked for null as they are read
 * and for absence after the object closes. toJson writes all four keys in a fixed order, and
 * writes the sub-model even when it is null.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat

class LineItemAttributes_TireItemAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<LineItemAttributes.TireItemAttributes>() {
    val options: JsonReader.Options
    /**
     * Shared by make, model and year in both directions, since all three are read and written as
     * non-null strings.
     */
    val vehicleMakeAdapter: JsonAdapter<String>
    val vehicleSubModelAdapter: JsonAdapter<String>

    init {
        this.options = JsonReader.Options.of("vehicleMake", "vehicleModel", "vehicleYear", "vehicleSubModel")
        this.vehicleMakeAdapter = moshi.adapter(String::class.java, emptySet(), "vehicleMake")
        // Kept separate because vehicleSubModel is the one field stored without a null check in
        // fromJson.
        this.vehicleSubModelAdapter = moshi.adapter(String::class.java, emptySet(), "vehicleSubModel")
    }

    @Override

    override fun fromJson(reader: JsonReader): LineItemAttributes.TireItemAttributes {
        reader.beginObject()
        var vehicleMake: String? = null
        var vehicleModel: String? = null
        var vehicleSubModel: String? = null
        var vehicleYear: String? = null
        while (reader.hasNext()) {
            // Indices follow the order given to Options.of: 0 make, 1 model, 2 year, 3 sub-model;
            // any other name gives -1 and is skipped along with its value.
            when (reader.selectName(this.options)) {
                0 -> {
                    vehicleMake = vehicleMakeAdapter.fromJson(reader)
                    if (vehicleMake == null) {
                        throw Util.unexpectedNull("vehicleMake", "vehicleMake", reader)
                    }
                }
                1 -> {
                    vehicleModel = vehicleMakeAdapter.fromJson(reader)
                    if (vehicleModel == null) {
                        throw Util.unexpectedNull("vehicleModel", "vehicleModel", reader)
                    }
                }
                2 -> {
                    vehicleYear = vehicleMakeAdapter.fromJson(reader)
                    if (vehicleYear == null) {
                        throw Util.unexpectedNull("vehicleYear", "vehicleYear", reader)
                    }
                }
                3 -> vehicleSubModel = vehicleSubModelAdapter.fromJson(reader)
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
    }
        reader.endObject()
        // Checked in declaration order, so an object missing both vehicleMake and vehicleYear
        // reports vehicleMake.
        if (vehicleMake == null) {
            throw Util.missingProperty("vehicleMake", "vehicleMake", reader)
        }
        if (vehicleModel == null) {
            throw Util.missingProperty("vehicleModel", "vehicleModel", reader)
        }
        if (vehicleYear == null) {
            throw Util.missingProperty("vehicleYear", "vehicleYear", reader)
        }
        // vehicleSubModel may still be null here, both when the key is absent and when it holds
        // JSON null.
        return LineItemAttributes.TireItemAttributes(vehicleMake, vehicleModel, vehicleYear, vehicleSubModel)
    }

    @Override

    override fun toJson(writer: JsonWriter, value: LineItemAttributes.TireItemAttributes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vehicleMake")
        vehicleMakeAdapter.toJson(writer, value.vehicleMake)
        writer.name("vehicleModel")
        vehicleMakeAdapter.toJson(writer, value.vehicleModel)
        writer.name("vehicleYear")
        vehicleMakeAdapter.toJson(writer, value.vehicleYear)
        writer.name("vehicleSubModel")
        vehicleSubModelAdapter.toJson(writer, value.vehicleSubModel)
        writer.endObject()
    }

    @Override
    override fun toString(): String {
        return StringFormat.build(59, "GeneratedJsonAdapter(LineItemAttributes.TireItemAttributes)")
    }
}
