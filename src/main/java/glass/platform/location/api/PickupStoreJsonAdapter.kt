/*
 * Converts PickupStore to and from JSON with Moshi. fromJson accepts fields in any order by
 * matching names against the options table, reading required strings with stringAdapter and
 * optional ones with nullableStringAdapter. A bit mask records which defaulted fields were present
 * and picks between the primary constructor and a cached reflective defaults constructor. toJson
 * writes all nine fields in one fixed order.
 */
package glass.platform.location.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PickupStoreJsonAdapter(moshi: Moshi) : JsonAdapter<PickupStore>() {

    /**
     * Index order here is what selectName returns and must match the when branches 0 to 8 in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "hubNodeId",
        "accessType",
        "accessPointId",
        "displayName",
        "addressLineOne",
        "city",
        "stateOrProvinceCode",
        "postalCode")

    /**
     * Rejects JSON null for id, city, stateOrProvinceCode and postalCode; a null read here makes
     * fromJson throw unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * Accepts JSON null for the five optional fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
        "hubNodeId")

    /**
     * Lazily filled on the first fromJson that needs defaults; concurrent first calls may each
     * look it up, and one result stays stored.
     */
    @Volatile
    private var constructorRef: Constructor<PickupStore>? = null

    /**
     * Initial capacity 33 fits the fixed text GeneratedJsonAdapter(PickupStore).
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PickupStore").append(')')
    }

    /**
     * A repeated name overwrites the earlier value, so the last occurrence wins. A required field
     * given as null throws at once, while a required field that is absent throws missingProperty
     * only after the whole object is read.
     */
    override fun fromJson(reader: JsonReader): PickupStore {
        var id: String? = null
        var hubNodeId: String? = null
        var accessType: String? = null
        var accessPointId: String? = null
        var displayName: String? = null
        var addressLineOne: String? = null
        var city: String? = null
        var stateOrProvinceCode: String? = null
        var postalCode: String? = null
        // Starts with every bit set; bits 1 to 5 stand for constructor parameters hubNodeId to
        // addressLineOne and are cleared when that field is read, even as explicit null.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A name not in options returns -1, and that name and its value are skipped, so extra
            // keys do not fail parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    hubNodeId = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1, marking hubNodeId as supplied so its default is not used.
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    accessType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    accessPointId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    addressLineOne = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    city = stringAdapter.fromJson(reader)
                    if (city == null) {
                        throw Util.unexpectedNull("city", "city", reader)
                    }
                }
                7 -> {
                    stateOrProvinceCode = stringAdapter.fromJson(reader)
                    if (stateOrProvinceCode == null) {
                        throw Util.unexpectedNull("stateOrProvinceCode",
                            "stateOrProvinceCode", reader)
                    }
                }
                8 -> {
                    postalCode = stringAdapter.fromJson(reader)
                    if (postalCode == null) {
                        throw Util.unexpectedNull("postalCode", "postalCode", reader)
                    }
                }
            }
        }
        reader.endObject()

        // Equality holds only when bits 1 to 5 are all cleared: -1 with 0x3E removed is
        // 0xffffffc1. If, say, hubNodeId is missing, bit 1 stays set, the mask is 0xffffffc3, and
        // the reflective branch runs.
        if (mask0 == 0xffffffc1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PickupStore(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                hubNodeId = hubNodeId,
                accessType = accessType,
                accessPointId = accessPointId,
                displayName = displayName,
                addressLineOne = addressLineOne,
                city = city ?: throw Util.missingProperty("city", "city", reader),
                stateOrProvinceCode = stateOrProvinceCode
                    ?: throw Util.missingProperty("stateOrProvinceCode",
                        "stateOrProvinceCode", reader),
                postalCode = postalCode ?: throw Util.missingProperty("postalCode",
                    "postalCode", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PickupStore> = this.constructorRef ?:
                PickupStore::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The signature is the nine String parameters plus the int mask and the marker
                // type, the synthetic constructor Kotlin generates for default arguments.
                this.constructorRef = it }
            // The synthetic constructor uses the default for every parameter whose mask bit is
            // still set, so absent optional fields become null, the same as explicit nulls.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                hubNodeId,
                accessType,
                accessPointId,
                displayName,
                addressLineOne,
                city ?: throw Util.missingProperty("city", "city", reader),
                stateOrProvinceCode ?: throw Util.missingProperty("stateOrProvinceCode",
                    "stateOrProvinceCode", reader),
                postalCode ?: throw Util.missingProperty("postalCode", "postalCode", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Null input throws instead of writing JSON null; callers needing that must wrap the adapter
     * with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: PickupStore?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field name is written, optional ones with their null values, in the same order as
        // the options table.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("hubNodeId")
        nullableStringAdapter.toJson(writer, value_.hubNodeId)
        writer.name("accessType")
        nullableStringAdapter.toJson(writer, value_.accessType)
        writer.name("accessPointId")
        nullableStringAdapter.toJson(writer, value_.accessPointId)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("addressLineOne")
        nullableStringAdapter.toJson(writer, value_.addressLineOne)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("stateOrProvinceCode")
        stringAdapter.toJson(writer, value_.stateOrProvinceCode)
        writer.name("postalCode")
        stringAdapter.toJson(writer, value_.postalCode)
        writer.endObject()
    }
}
