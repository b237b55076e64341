/*
 * Converts AddressLocation to and from a JSON object with the keys address, latitude, longitude
 * and zipcode. Reading matches each key against a prebuilt options table and hands the value to a
 * string or double adapter taken from Moshi. It throws on a null value or a missing key, and skips
 * unknown keys. Writing emits all four keys in fixed order.
 */
package glass.platform.location.device.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddressLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressLocation>() {
    /**
     * The index order here must match the when branches in fromJson: 0 address, 1 latitude, 2
     * longitude, 3 zipcode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address",
        "latitude", "longitude", "zipcode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "address")

    /**
     * One adapter serves both coordinates.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): AddressLocation {
        var address: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var zipcode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key that is not in options, so extra JSON fields are
            // skipped with their values.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws unexpectedNull, and a repeated key overwrites the
                // earlier value.
                0 -> address = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("address", "address", reader)
                1 -> latitude = this.doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                2 -> longitude = this.doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                3 -> zipcode = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("zipcode", "zipcode", reader)
            }
        }

        reader.endObject()
        // A field still null here was absent from the object, so {"address":"x","latitude":1.0}
        // fails with missingProperty on longitude.
        return AddressLocation(address = address ?: throw Util.missingProperty("address", "address",
            reader), latitude = latitude ?: throw Util.missingProperty("latitude", "latitude",
            reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            zipcode = zipcode ?: throw Util.missingProperty("zipcode", "zipcode", reader))
    }

    override fun toJson(writer: JsonWriter, value_: AddressLocation?) {
        // Null is refused, so callers must wrap this adapter with nullSafe to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        writer.beginObject()
        writer.name("address")
        this.stringAdapter.toJson(writer, value_.address)
        writer.name("latitude")
        this.doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        this.doubleAdapter.toJson(writer, value_.longitude)
        writer.name("zipcode")
        this.stringAdapter.toJson(writer, value_.zipcode)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AddressLocation)".toString()
    }
}
