/*
 * Converts PickupStore to and from a JSON object with eight keys. fromJson collects each known key
 * into a local, skips unknown ones and builds the store once the object closes. toJson writes all
 * eight keys in a fixed order. One nullable String adapter serves the seven text fields and a
 * PreviousPickupStore adapter handles the nested object, so no key is required and nulls pass
 * through.
 */
package com.miroro.glass.cart.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PickupStoreJsonAdapter(moshi: Moshi) : JsonAdapter<PickupStore>() {


    /**
     * The position of each name is the index matched in fromJson's when branches; reordering this
     * list without renumbering them would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storeId", "addressLineOne", "city", "stateCode",
        "countryCode", "postalCode", "storeFeeTier", "previousPickupStore")


    /**
     * This one adapter instance is shared by all seven String fields, even though it is requested
     * under storeId.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "storeId")


    private val previousPickupStoreAdapter: JsonAdapter<PreviousPickupStore?> = moshi.adapter(PreviousPickupStore::class.java, emptySet(), "previousPickupStore")

    override fun fromJson(reader: JsonReader): PickupStore? {
        reader.beginObject()
        var storeId: String? = null
        var addressLineOne: String? = null
        var city: String? = null
        var stateCode: String? = null
        var countryCode: String? = null
        var postalCode: String? = null
        var storeFeeTier: String? = null
        var previousPickupStore: PreviousPickupStore? = null

        // If a key repeats, the later value overwrites the earlier one. A key that never appears
        // leaves its local at null; for example, {"city":"X"} yields a store with only city set.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> storeId = stringAdapter.fromJson(reader)
                1 -> addressLineOne = stringAdapter.fromJson(reader)
                2 -> city = stringAdapter.fromJson(reader)
                3 -> stateCode = stringAdapter.fromJson(reader)
                4 -> countryCode = stringAdapter.fromJson(reader)
                5 -> postalCode = stringAdapter.fromJson(reader)
                6 -> storeFeeTier = stringAdapter.fromJson(reader)
                7 -> previousPickupStore = previousPickupStoreAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return PickupStore(storeId, addressLineOne, city, stateCode, countryCode, postalCode, storeFeeTier, previousPickupStore)
    }

    /**
     * Keys are written in constructor-parameter order, whatever order fromJson read them in.
     */
    override fun toJson(writer: JsonWriter, value_: PickupStore?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)

        writer.name("addressLineOne")
        stringAdapter.toJson(writer, value_.addressLineOne)

        writer.name("city")
        stringAdapter.toJson(writer, value_.city)

        writer.name("stateCode")
        stringAdapter.toJson(writer, value_.stateCode)

        writer.name("countryCode")
        stringAdapter.toJson(writer, value_.countryCode)

        writer.name("postalCode")
        stringAdapter.toJson(writer, value_.postalCode)

        writer.name("storeFeeTier")
        stringAdapter.toJson(writer, value_.storeFeeTier)

        writer.name("previousPickupStore")
        previousPickupStoreAdapter.toJson(writer, value_.previousPickupStore)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PickupStore)"
    }
}
