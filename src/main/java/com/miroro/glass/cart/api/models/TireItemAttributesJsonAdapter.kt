/*
 * Converts TireItemAttributes to and from a JSON object with four keys. fromJson accepts keys in
 * any order and skips unknown ones. It rejects a JSON null for make, model or year at once, and
 * reports any of them absent once the object ends; vehicleSubModel may be null or absent. The type
 * property is neither read nor written, and toJson writes all four names in a fixed order.
 */
package com.miroro.glass.cart.api.models

import text.StringFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class TireItemAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<TireItemAttributes>() {

    /**
     * Position here sets the index selectName returns, which the when cases in fromJson match.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
            "vehicleMake",
            "vehicleModel",
            "vehicleYear",
            "vehicleSubModel"
    )

    /**
     * One adapter serves all three required string fields, since they share type and annotations.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "vehicleMake")

    /**
     * Typed as nullable; unlike the required fields, a null it returns is kept rather than
     * rejected.
     */
    val vehicleSubModelAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "vehicleSubModel")

    override fun fromJson(reader: JsonReader): TireItemAttributes {
        var vehicleMake: String? = null
        var vehicleModel: String? = null
        var vehicleYear: String? = null
        var vehicleSubModel: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for a name not in options without consuming it, hence skipName
            // before skipValue.
            when (reader.selectName(options)) {
                0 -> {
                    vehicleMake = stringAdapter.fromJson(reader)
                    if (vehicleMake == null) {
                        throw Util.unexpectedNull("vehicleMake", "vehicleMake", reader)
                    }
                }

                1 -> {
                    vehicleModel = stringAdapter.fromJson(reader)
                    if (vehicleModel == null) {
                        throw Util.unexpectedNull("vehicleModel", "vehicleModel",
                                reader)
                    }
                }

                2 -> {
                    vehicleYear = stringAdapter.fromJson(reader)
                    if (vehicleYear == null) {
                        throw Util.unexpectedNull("vehicleYear", "vehicleYear", reader)
                    }
                }

                3 -> vehicleSubModel = vehicleSubModelAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null, so e.g.
        // {"vehicleMake":"A","vehicleModel":"B"} throws missingProperty for vehicleYear here.
        return TireItemAttributes(
                vehicleMake = vehicleMake ?: throw Util.missingProperty("vehicleMake",
                        "vehicleMake", reader),
                vehicleModel = vehicleModel ?: throw Util.missingProperty("vehicleModel",
                        "vehicleModel", reader),
                vehicleYear = vehicleYear ?: throw Util.missingProperty("vehicleYear",
                        "vehicleYear", reader),
                vehicleSubModel = vehicleSubModel
        )
    }

    override fun toJson(writer: JsonWriter, value_: TireItemAttributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vehicleMake")
        stringAdapter.toJson(writer, value_.vehicleMake)
        writer.name("vehicleModel")
        stringAdapter.toJson(writer, value_.vehicleModel)
        writer.name("vehicleYear")
        stringAdapter.toJson(writer, value_.vehicleYear)
        writer.name("vehicleSubModel")
        vehicleSubModelAdapter.toJson(writer, value_.vehicleSubModel)
        writer.endObject()
    }

    override fun toString(): String = StringFormat.build(40,
            "GeneratedJsonAdapter(TireItemAttributes)")
}
