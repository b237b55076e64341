/*
 * Converts AccountAddress to and from JSON with Moshi, using one delegate adapter per value type,
 * each built once from the Moshi instance passed in. Reading walks the object's keys and matches
 * each one by index against a fixed name table. It stores the value in a local and clears that
 * property's bit in a mask. If all fourteen properties were seen, the class is built with its
 * constructor directly. Otherwise a cached reflective constructor receives the mask so that the
 * declared defaults fill the missing values, and writing emits every key in the same order as the
 * name table.
 */
package com.miroro.glass.cxocommon.domain

import cxo.fulfillment.PinLatLongSource
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountAddressJsonAdapter(moshi: Moshi) : JsonAdapter<AccountAddress>() {
    /**
     * Key order here fixes the index that selectName returns, so it must stay aligned with the
     * when branches in fromJson and with the mask bit each branch clears: index n clears bit n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "pinLong", "pinLat",
        "latitude", "longitude", "isPinLatLongInvalid", "needAccessCode", "isUnsafeLocation",
        "isAccessCodeInvalid", "hasUnsafeLocationReturns", "deliveryInstructionsList",
        "recommendedPinLatLongSource", "hasInHomeUnsafeLocationReturns",
        "isInHomeGateCodeInvalid")

    /**
     * The result of this adapter is still checked for null in fromJson, because a JSON null for id
     * would otherwise reach the property unchecked.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by all four coordinate fields; javaObjectType requests the boxed Double so that null
     * is a valid result.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "pinLong")

    /**
     * Shared by the seven boolean flags, and boxed for the same reason as the Double adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isPinLatLongInvalid")

    /**
     * Types.newParameterizedType builds the full List<DeliveryInstructionDetails> type so Moshi
     * can resolve the element adapter, which a bare List class would not carry.
     */
    private val deliveryInstructionsListAdapter: JsonAdapter<List<DeliveryInstructionDetails>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DeliveryInstructionDetails::class.java), emptySet(),
            "deliveryInstructionsList")

    private val pinLatLongSourceAdapter: JsonAdapter<PinLatLongSource?> =
        moshi.adapter(PinLatLongSource::class.java, emptySet(), "recommendedPinLatLongSource")

    @Volatile
    private var constructorRef: Constructor<AccountAddress>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AccountAddress").append(')')
    }

    /**
     * Fills locals rather than building the object step by step, so construction happens once at
     * the end; a repeated key simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): AccountAddress {
        reader.beginObject()
        var id: String? = null
        var pinLong: Double? = null
        var pinLat: Double? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var isPinLatLongInvalid: Boolean? = null
        var needAccessCode: Boolean? = null
        var isUnsafeLocation: Boolean? = null
        var isAccessCodeInvalid: Boolean? = null
        var hasUnsafeLocationReturns: Boolean? = null
        var deliveryInstructionsList: List<DeliveryInstructionDetails>? = null
        var recommendedPinLatLongSource: PinLatLongSource? = null
        var hasInHomeUnsafeLocationReturns: Boolean? = null
        var isInHomeGateCodeInvalid: Boolean? = null
        // Each cleared bit marks a property read from the JSON; set bits fall back to defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values, so unknown
                    // fields are ignored instead of failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        // A present but null id is rejected here; if the id key is absent
                        // altogether, no check runs and bit 0 stays set.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // An explicit JSON null still clears the bit, so null is passed through
                    // instead of the property's default.
                    pinLong = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    pinLat = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    isPinLatLongInvalid = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    needAccessCode = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    isUnsafeLocation = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    isAccessCodeInvalid = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    hasUnsafeLocationReturns = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    deliveryInstructionsList = deliveryInstructionsListAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    recommendedPinLatLongSource = pinLatLongSourceAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    hasInHomeUnsafeLocationReturns = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    isInHomeGateCodeInvalid = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
            }
        }
        reader.endObject()
        // -16384 is -1 with the low 14 bits cleared, meaning every property appeared, so the
        // constructor takes all values directly. Example: if only id and pinLat arrive, mask0 = -1
        // and ~1 and ~4 = -6, and the else branch runs.
        return if (mask0 == -16384) {
            AccountAddress(
                id = id as String,
                pinLong = pinLong,
                pinLat = pinLat,
                latitude = latitude,
                longitude = longitude,
                isPinLatLongInvalid = isPinLatLongInvalid,
                needAccessCode = needAccessCode,
                isUnsafeLocation = isUnsafeLocation,
                isAccessCodeInvalid = isAccessCodeInvalid,
                hasUnsafeLocationReturns = hasUnsafeLocationReturns,
                deliveryInstructionsList = deliveryInstructionsList,
                recommendedPinLatLongSource = recommendedPinLatLongSource,
                hasInHomeUnsafeLocationReturns = hasInHomeUnsafeLocationReturns,
                isInHomeGateCodeInvalid = isInHomeGateCodeInvalid
            )
        } else {
            var localConstructorRef = constructorRef
            if (localConstructorRef == null) {
                // Looks up the Kotlin default-arguments constructor: the fourteen property types
                // in declaration order, then the Int bitmask and the marker type. This list must
                // match AccountAddress's properties exactly, or the lookup throws
                // NoSuchMethodException.
                localConstructorRef = AccountAddress::class.java.getDeclaredConstructor(
                    String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
                    Double::class.javaObjectType, Double::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, List::class.java, PinLatLongSource::class.java,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructorRef
            }
            // Set bits in mask0 tell that constructor which arguments to replace with defaults,
            // and the trailing null fills the marker parameter.
            localConstructorRef.newInstance(id, pinLong, pinLat, latitude, longitude,
                isPinLatLongInvalid, needAccessCode, isUnsafeLocation, isAccessCodeInvalid,
                hasUnsafeLocationReturns, deliveryInstructionsList, recommendedPinLatLongSource,
                hasInHomeUnsafeLocationReturns, isInHomeGateCodeInvalid, mask0, null)
        }
    }

    /**
     * A null AccountAddress fails fast here instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: AccountAddress?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as the options table, each through the same adapter
        // used to read it.
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("pinLong")
        doubleAdapter.toJson(writer, value_.pinLong)
        writer.name("pinLat")
        doubleAdapter.toJson(writer, value_.pinLat)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("isPinLatLongInvalid")
        booleanAdapter.toJson(writer, value_.isPinLatLongInvalid)
        writer.name("needAccessCode")
        booleanAdapter.toJson(writer, value_.needAccessCode)
        writer.name("isUnsafeLocation")
        booleanAdapter.toJson(writer, value_.isUnsafeLocation)
        writer.name("isAccessCodeInvalid")
        booleanAdapter.toJson(writer, value_.isAccessCodeInvalid)
        writer.name("hasUnsafeLocationReturns")
        booleanAdapter.toJson(writer, value_.hasUnsafeLocationReturns)
        writer.name("deliveryInstructionsList")
        deliveryInstructionsListAdapter.toJson(writer, value_.deliveryInstructionsList)
        writer.name("recommendedPinLatLongSource")
        pinLatLongSourceAdapter.toJson(writer, value_.recommendedPinLatLongSource)
        writer.name("hasInHomeUnsafeLocationReturns")
        booleanAdapter.toJson(writer, value_.hasInHomeUnsafeLocationReturns)
        writer.name("isInHomeGateCodeInvalid")
        booleanAdapter.toJson(writer, value_.isInHomeGateCodeInvalid)
        writer.endObject()
    }
}
