/*
 * Reads and writes WeeklyReservationFulfillmentDetails as a JSON object with Moshi. fromJson
 * records in a bitmask which of the four keys appeared. When all four are present it calls the
 * primary constructor; otherwise it calls Kotlin's default-argument constructor through
 * reflection, so missing keys take the class defaults. toJson writes all four keys in a fixed
 * order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor

class WeeklyReservationFulfillmentDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<WeeklyReservationFulfillmentDetails>() {
    /**
     * Marked volatile so a constructor found by one thread is seen by others; two threads may both
     * look it up, which only repeats the reflection.
     */
    @Volatile
    var constructorCache: Constructor<WeeklyReservationFulfillmentDetails>? = null
    val integerAdapter: JsonAdapter<Int?>
    /**
     * selectName returns the position of a key in this list, so the branch numbers in fromJson
     * follow this order.
     */
    val options = JsonReader.Options.of("addressId", "accessPointId", "postalCode", "storeId")
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "addressId")

    init {
        integerAdapter = moshi.adapter(Int::class.javaObjectType, emptySet(), "storeId")
    }

    
    override fun fromJson(jsonReader2: JsonReader): WeeklyReservationFulfillmentDetails? {
        jsonReader2.beginObject()
        // Starts with every bit set. Bits 0 to 3 are cleared when addressId, accessPointId,
        // postalCode and storeId are seen. A key given an explicit JSON null still clears its bit,
        // so that field becomes null rather than its default.
        var i = -1
        var addressId: String? = null
        var accessPointId: String? = null
        var postalCode: String? = null
        var storeId: Int? = null
        while (jsonReader2.hasNext()) {
            val selectName = jsonReader2.selectName(this.options)
            if (selectName == -1) {
                // Unknown keys are skipped along with their values, so extra JSON fields are
                // ignored.
                jsonReader2.skipName()
                jsonReader2.skipValue()
            } else if (selectName == 0) {
                addressId = this.stringAdapter.fromJson(jsonReader2)
                i = i and 1.inv()
            } else if (selectName == 1) {
                accessPointId = this.stringAdapter.fromJson(jsonReader2)
                i = i and 2.inv()
            } else if (selectName == 2) {
                postalCode = this.stringAdapter.fromJson(jsonReader2)
                i = i and 4.inv()
            } else if (selectName != 3) {
                continue
            } else {
                storeId = this.integerAdapter.fromJson(jsonReader2)
                i = i and 8.inv()
            }
        }
        jsonReader2.endObject()
        // -16 has only the low four bits cleared, so this means all four keys were present.
        if (i == -16) {
            return WeeklyReservationFulfillmentDetails(addressId, accessPointId, postalCode, storeId)
        }
        var constructor = this.constructorCache
        if (constructor == null) {
            // The synthetic constructor takes the four properties, an int mask and a marker; each
            // set bit tells it to use that parameter's default. For example, with only addressId
            // and storeId present the mask is -1 with bits 0 and 3 cleared, which is -10. Bits 1
            // and 2 remain set, so accessPointId and postalCode become "".
            val constructor2 = WeeklyReservationFulfillmentDetails::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorCache = constructor2
            constructor = constructor2
            }
            return constructor.newInstance(*arrayOf(addressId, accessPointId, postalCode, storeId, Integer.valueOf(i), null))
    }

    override fun toString() = StringFormat.build(57, "GeneratedJsonAdapter(WeeklyReservationFulfillmentDetails)")

    override fun toJson(jsonWriter2: JsonWriter, weeklyReservationFulfillmentDetails: WeeklyReservationFulfillmentDetails?) {
        if (weeklyReservationFulfillmentDetails == null) {
            // A null top-level value is rejected; callers that need null output must wrap this
            // adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        jsonWriter2.beginObject()
        jsonWriter2.name("addressId")
        this.stringAdapter.toJson(jsonWriter2, weeklyReservationFulfillmentDetails.addressId)
        jsonWriter2.name("accessPointId")
        this.stringAdapter.toJson(jsonWriter2, weeklyReservationFulfillmentDetails.accessPointId)
        jsonWriter2.name("postalCode")
        this.stringAdapter.toJson(jsonWriter2, weeklyReservationFulfillmentDetails.postalCode)
        jsonWriter2.name("storeId")
        this.integerAdapter.toJson(jsonWriter2, weeklyReservationFulfillmentDetails.storeId)
        jsonWriter2.endObject()
    }
}
