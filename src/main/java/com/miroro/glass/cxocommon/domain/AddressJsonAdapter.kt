/*
 * Converts Address to and from JSON objects through Moshi. fromJson matches each key against the
 * options table and reads the value with one of three delegate adapters. It then clears that
 * property's bit in a mask. Afterwards it calls the primary constructor directly if every key was
 * seen; otherwise it uses Kotlin's default-argument constructor, looked up by reflection and
 * cached, so absent keys take the defaults declared in Address. toJson writes all nineteen
 * properties in the same order, and the option order, bit numbers and constructor parameter order
 * must all agree.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi-generated adapter for [Address].
 */
class AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Address>() {

    /**
     * The index in this list is what selectName returns and also the bit cleared in the mask. For
     * example "city" at index 8 clears 256 (1 shl 8), so inserting a name shifts every later
     * index.
     */
    private val options = JsonReader.Options.of(
        "id",
        "addressLineOne",
        "addressLineTwo",
        "addressLineThree",
        "additionalInfo1",
        "additionalInfo2",
        "locality",
        "subLocality",
        "city",
        "state",
        "postalCode",
        "countryCode",
        "firstName",
        "lastName",
        "phone",
        "phoneIsoCountryCode",
        "latitude",
        "longitude",
        "timezone",
    )

    /**
     * Three delegates cover the property types: nullable strings keep a JSON null, non-null
     * strings are null-checked by the caller, and the doubles use the boxed Double class.
     */
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "addressLineOne")
    private val doubleAdapter = moshi.adapter<Double>(Double::class.javaObjectType, emptySet(), "latitude")

    /**
     * Filled on the first object that lacks some key. Volatile, so other threads see the stored
     * reference.
     */
    @Volatile
    private var constructorRef: Constructor<Address>? = null

    override fun fromJson(reader: JsonReader): Address {
        var id: String? = null
        var addressLineOne: String? = null
        var addressLineTwo: String? = null
        var addressLineThree: String? = null
        var additionalInfo1: String? = null
        var additionalInfo2: String? = null
        var locality: String? = null
        var subLocality: String? = null
        var city: String? = null
        var state: String? = null
        var postalCode: String? = null
        var countryCode: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var phone: String? = null
        var phoneIsoCountryCode: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var timezone: String? = null

        reader.beginObject()
        // Starts with all 32 bits set, and each recognised key clears its own bit. Any bits still
        // set among the low 19 mark properties the JSON never supplied. A repeated key overwrites
        // the earlier value and clears the same bit again.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is kept, so {"id":null} yields id null, while a
                    // missing id falls back to the declared default of an empty string.
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // A JSON null for a non-null string property throws the exception built by
                    // Util.unexpectedNull, naming the property and reader path, instead of passing
                    // null into the constructor.
                    addressLineOne = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("addressLineOne", "addressLineOne", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    addressLineTwo = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("addressLineTwo", "addressLineTwo", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    addressLineThree = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("addressLineThree", "addressLineThree", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    additionalInfo1 = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("additionalInfo1", "additionalInfo1", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    additionalInfo2 = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("additionalInfo2", "additionalInfo2", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    locality = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("locality", "locality", reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    subLocality = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subLocality", "subLocality", reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    city = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("city", "city", reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    state = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("state", "state", reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    postalCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("postalCode", "postalCode", reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    countryCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("countryCode", "countryCode", reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    phone = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("phone", "phone", reader)
                    mask = mask and 16384.inv()
                }
                15 -> {
                    phoneIsoCountryCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "phoneIsoCountryCode",
                            "phoneIsoCountryCode",
                            reader,
                        )
                    mask = mask and 32768.inv()
                }
                16 -> {
                    // Latitude and longitude are assigned without a null check, since both
                    // properties accept null.
                    latitude = doubleAdapter.fromJson(reader)
                    mask = mask and 65536.inv()
                }
                17 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    mask = mask and 131072.inv()
                }
                18 -> {
                    timezone = nullableStringAdapter.fromJson(reader)
                    mask = mask and 262144.inv()
                }
                -1 -> {
                    // A key not in options yields -1. Both the name and its whole value, even a
                    // nested object or array, are skipped, so parsing continues with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All 19 bits cleared means every property was present, so no defaults are needed.
        return if (mask == 0xFFF80000.toInt()) {
            // Each !! here holds because every non-null property was both present and null-checked
            // when read.
            Address(
                id = id,
                addressLineOne = addressLineOne!!,
                addressLineTwo = addressLineTwo!!,
                addressLineThree = addressLineThree!!,
                additionalInfo1 = additionalInfo1!!,
                additionalInfo2 = additionalInfo2!!,
                locality = locality!!,
                subLocality = subLocality!!,
                city = city!!,
                state = state!!,
                postalCode = postalCode!!,
                countryCode = countryCode!!,
                firstName = firstName,
                lastName = lastName,
                phone = phone!!,
                phoneIsoCountryCode = phoneIsoCountryCode!!,
                latitude = latitude,
                longitude = longitude,
                timezone = timezone,
            )
        } else {
            // Example: JSON without "phone" leaves bit 14 set, so the mask is 0xFFF84000. This
            // path then passes phone as null with that mask, and the constructor substitutes the
            // default empty string.
            val localConstructor = constructorRef ?: run {
                // The signature matches Kotlin's default-argument constructor for Address. It
                // lists the 19 property types in declaration order, Double as its boxed class
                // because both are nullable, then the int mask and the marker class.
                val paramTypes = arrayOf<Class<*>>(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER!!,
                )
                // Concurrent first calls may each do the lookup, and each stores an equivalent
                // constructor, so a later write only replaces an equal one.
                Address::class.java.getDeclaredConstructor(*paramTypes).also { constructorRef = it }
            }
            // Arguments follow paramTypes exactly, and the trailing null fills the marker slot.
            // Absent properties are passed as null and replaced by their defaults because their
            // mask bits are set.
            localConstructor.newInstance(
                id,
                addressLineOne,
                addressLineTwo,
                addressLineThree,
                additionalInfo1,
                additionalInfo2,
                locality,
                subLocality,
                city,
                state,
                postalCode,
                countryCode,
                firstName,
                lastName,
                phone,
                phoneIsoCountryCode,
                latitude,
                longitude,
                timezone,
                mask,
                null,
            )
        }
    }

    /**
     * Writes one object with all 19 keys in declaration order, including keys whose value is null
     * or empty. The Address itself must not be null.
     */
    override fun toJson(writer: JsonWriter, value: Address?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("addressLineOne")
        stringAdapter.toJson(writer, value.addressLineOne)
        writer.name("addressLineTwo")
        stringAdapter.toJson(writer, value.addressLineTwo)
        writer.name("addressLineThree")
        stringAdapter.toJson(writer, value.addressLineThree)
        writer.name("additionalInfo1")
        stringAdapter.toJson(writer, value.additionalInfo1)
        writer.name("additionalInfo2")
        stringAdapter.toJson(writer, value.additionalInfo2)
        writer.name("locality")
        stringAdapter.toJson(writer, value.locality)
        writer.name("subLocality")
        stringAdapter.toJson(writer, value.subLocality)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("postalCode")
        stringAdapter.toJson(writer, value.postalCode)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value.countryCode)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("phoneIsoCountryCode")
        stringAdapter.toJson(writer, value.phoneIsoCountryCode)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("timezone")
        nullableStringAdapter.toJson(writer, value.timezone)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Address)"
}
