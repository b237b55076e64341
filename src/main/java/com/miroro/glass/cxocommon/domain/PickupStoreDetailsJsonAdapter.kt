/*
 * Converts PickupStoreDetails to and from a JSON object with nine names. A shared String adapter
 * handles the seven text properties, and SelectionType and PreviousStore each get an adapter from
 * Moshi. Unlike the PickupPerson adapter, no property here rejects an explicit null. fromJson
 * records in a bit mask which names appeared and calls the constructor directly when all nine did.
 * Otherwise it calls Kotlin's default-argument constructor, looked up by reflection once and
 * cached in constructorRef. toJson writes all nine names in the options order, handing the nested
 * objects to their adapters.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import fulfillment.SelectionType
import text.StringFormat
import java.lang.reflect.Constructor

public class PickupStoreDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<PickupStoreDetails>() {
    public val options: JsonReader.Options

    public val stringAdapter: JsonAdapter<String>

    public val selectionTypeAdapter: JsonAdapter<SelectionType>

    public val previousStoreAdapter: JsonAdapter<PreviousStore>

    @Volatile
    public var constructorRef: Constructor<PickupStoreDetails>? = null
    init {
        // The position of each name is its branch number in fromJson, from 0 for storeId to 8 for
        // previousStore.
        options = JsonReader.Options.of("storeId", "addressLineOne", "city", "stateCode", "countryCode", "postalCode", "storeFeeTier", "selectionType", "previousStore")
        // This one instance serves all seven String properties, for both reading and writing.
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "storeId")
        selectionTypeAdapter = moshi.adapter(SelectionType::class.java, emptySet(), "selectionType")
        // Nested PreviousStore objects are parsed and written by whatever adapter Moshi resolves
        // for that type.
        previousStoreAdapter = moshi.adapter(PreviousStore::class.java, emptySet(), "previousStore")
    }

    public override fun toString(): String {
        return StringFormat.build(40, "GeneratedJsonAdapter(PickupStoreDetails)")
    }

    public override fun fromJson(reader: JsonReader): PickupStoreDetails? {
        reader.beginObject()
        // Bits 0 to 8 stand for the nine properties; each read clears one. All nine present leaves
        // -1 with its low nine bits cleared, which is -512.
        var mask: Int = -1
        var storeId: String? = null
        var addressLineOne: String? = null
        var city: String? = null
        var stateCode: String? = null
        var countryCode: String? = null
        var postalCode: String? = null
        var storeFeeTier: String? = null
        var selectionType: SelectionType? = null
        var previousStore: PreviousStore? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options give -1; the name and its value are skipped, so unknown
                    // properties are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Decoded nulls are stored as is, and the bit is still cleared, so an explicit
                    // null and an absent name both end up null.
                    storeId = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    addressLineOne = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    city = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    stateCode = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    countryCode = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    postalCode = stringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    storeFeeTier = stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    selectionType = selectionTypeAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    previousStore = previousStoreAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
            }
        }

        reader.endObject()
        val details: PickupStoreDetails
        // Example: an object with only storeId and postalCode clears bits 0 and 5, giving -1 & ~1
        // & ~32 = -34, so the reflective path runs and the other seven properties take their null
        // defaults.
        if (mask == -512) {
            details = PickupStoreDetails(storeId, addressLineOne, city, stateCode, countryCode, postalCode, storeFeeTier, selectionType, previousStore)
        } else {
            // Some properties were absent: use the synthetic constructor so their defaults apply.
            var localConstructor: Constructor<PickupStoreDetails>? = constructorRef
            // Found once and kept in constructorRef; a race between threads only repeats the
            // lookup.
            if (localConstructor == null) {
                // Eleven parameters: the nine properties in declaration order, one Int mask with
                // room for the nine bits, and the marker type that identifies the compiled
                // default-argument constructor.
                val argumentTypes: Array<Class<*>?> = arrayOfNulls<Class<*>>(11)
                argumentTypes[0] = String::class.java
                argumentTypes[1] = String::class.java
                argumentTypes[2] = String::class.java
                argumentTypes[3] = String::class.java
                argumentTypes[4] = String::class.java
                argumentTypes[5] = String::class.java
                argumentTypes[6] = String::class.java
                argumentTypes[7] = SelectionType::class.java
                argumentTypes[8] = PreviousStore::class.java
                argumentTypes[9] = Integer.TYPE
                argumentTypes[10] = Util.DEFAULT_CONSTRUCTOR_MARKER
                localConstructor = PickupStoreDetails::class.java.getDeclaredConstructor(*argumentTypes)
                this.constructorRef = localConstructor
            }

            val arguments: Array<Any?> = arrayOfNulls<Any>(11)
            arguments[0] = storeId
            arguments[1] = addressLineOne
            arguments[2] = city
            arguments[3] = stateCode
            arguments[4] = countryCode
            arguments[5] = postalCode
            arguments[6] = storeFeeTier
            arguments[7] = selectionType
            arguments[8] = previousStore
            // Set bits in the mask make the constructor ignore the null placeholders and use the
            // declared defaults.
            arguments[9] = mask
            // The marker slot is always null; only its type matters, for finding the constructor.
            arguments[10] = null
            details = localConstructor.newInstance(*arguments)
        }

        return details
    }

    public override fun toJson(writer: JsonWriter, value_: PickupStoreDetails?) {
        // Only a non-null value has an object form; nullable use needs the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Writes the names in the same order as options, each value through its own adapter.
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
            writer.name("selectionType")
            selectionTypeAdapter.toJson(writer, value_.selectionType)
            writer.name("previousStore")
            previousStoreAdapter.toJson(writer, value_.previousStore)
            writer.endObject()
        }
    }
}
