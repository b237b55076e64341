/*
 * Converts InvoiceAddress to and from JSON with Moshi, reading each of the 22 named properties
 * through a shared String, Boolean or AddressType adapter. fromJson walks the object once, keeping
 * values in locals and clearing one bit of a presence mask per recognized name, in the index order
 * of options. If every name appeared it calls the primary constructor directly. Otherwise it finds
 * the Kotlin default-argument constructor by reflection once, caches it, and passes the mask so
 * missing properties take their declared defaults. toJson writes all properties back in the same
 * order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import text.StringFormat
import fulfillment.AddressType
import java.lang.reflect.Constructor

/**
 * The Moshi instance is needed only here, to resolve the three delegate adapters once per adapter
 * instance.
 */
class InvoiceAddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InvoiceAddress>() {

    /**
     * Each name's position is the index selectName returns, the bit fromJson clears, and the
     * constructor parameter slot; inserting a name in the middle shifts all three.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "noException",
        "firstName",
        "lastName",
        "middleName",
        "rfc",
        "ieps",
        "cfdi",
        "email",
        "addressLineOne",
        "addressLineTwo",
        "addressLineThree",
        "colony",
        "municipality",
        "addressType",
        "city",
        "state",
        "postalCode",
        "isDefault",
        "phone",
        "countryCallingCode",
        "digitalFiscalReceptor"
    )

    /**
     * This one adapter instance handles every String property, not just id.
     */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * javaObjectType requests the adapter for boxed java.lang.Boolean, matching the nullable
     * Boolean? properties instead of a primitive boolean.
     */
    val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "noException")

    val addressTypeAdapter: JsonAdapter<AddressType?> = moshi.adapter<AddressType>(AddressType::class.java, emptySet(), "addressType")

    @Volatile
    var cachedConstructor: Constructor<InvoiceAddress>? = null

    override fun fromJson(reader: JsonReader): InvoiceAddress {
        reader.beginObject()
        // Each cleared bit marks a property present in the JSON; remaining bits select defaults.
        var i = -1
        var id:String? = null
        var noException: Boolean? = null
        var firstName:String? = null
        var lastName:String? = null
        var middleName:String? = null
        var rfc:String? = null
        var ieps:String? = null
        var cfdi: String? = null
        var email:String? = null
        var addressLineOne:String? = null
        var addressLineTwo:String? = null
        var addressLineThree:String? = null
        var colony:String? = null
        var municipality:String? = null
        var addressType: AddressType? = null
        var city: String? = null
        var state: String? = null
        var postalCode: String? = null
        var isDefault: Boolean? = null
        var phone: String? = null
        var countryCallingCode:String? = null
        var digitalFiscalReceptor:String? = null
        while (reader.hasNext()) {
            val mask: Int
            // selectName gives -1 for a name not in options, and both name and value are skipped
            // so unknown keys are ignored. A repeated key is simply read again: the later value
            // wins and its bit is already clear.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // Indexes 0 to 14 clear bit n inline, e.g. addressType at index 14 clears
                    // 16384, which is 1 shl 14. A JSON null still clears the bit, since it counts
                    // as present.
                    i = i and 1.inv()
                    continue
                }
                1 -> {
                    noException = booleanAdapter.fromJson(reader)
                    i = i and 2.inv()
                    continue
                }
                2 -> {
                    firstName = stringAdapter.fromJson(reader)
                    i = i and 4.inv()
                    continue
                }
                3 -> {
                    lastName = stringAdapter.fromJson(reader)
                    i = i and 8.inv()
                    continue
                }
                4 -> {
                    middleName = stringAdapter.fromJson(reader)
                    i = i and 16.inv()
                    continue
                }
                5 -> {
                    rfc = stringAdapter.fromJson(reader)
                    i = i and 32.inv()
                    continue
                }
                6 -> {
                    ieps = stringAdapter.fromJson(reader)
                    i = i and 64.inv()
                    continue
                }
                7 -> {
                    cfdi = stringAdapter.fromJson(reader)
                    i = i and 128.inv()
                    continue
                }
                8 -> {
                    email = stringAdapter.fromJson(reader)
                    i = i and 256.inv()
                    continue
                }
                9 -> {
                    addressLineOne = stringAdapter.fromJson(reader)
                    i = i and 512.inv()
                    continue
                }
                10 -> {
                    addressLineTwo = stringAdapter.fromJson(reader)
                    i = i and 1024.inv()
                    continue
                }
                11 -> {
                    addressLineThree = stringAdapter.fromJson(reader)
                    i = i and 2048.inv()
                    continue
                }
                12 -> {
                    colony = stringAdapter.fromJson(reader)
                    i = i and 4096.inv()
                    continue
                }
                13 -> {
                    municipality = stringAdapter.fromJson(reader)
                    i = i and 8192.inv()
                    continue
                }
                14 -> {
                    addressType = addressTypeAdapter.fromJson(reader)
                    i = i and 16384.inv()
                    continue
                }
                15 -> {
                    city = stringAdapter.fromJson(reader)
                    // From index 15 on, the mask is assigned here and applied after the when;
                    // -32769 is the inverse of 32768, which is bit 15, and each later constant
                    // clears the next bit, ending with -2097153 for bit 21.
                    mask = -32769
                }
                16 -> {
                    state = stringAdapter.fromJson(reader)
                    mask = -65537
                }
                17 -> {
                    postalCode = stringAdapter.fromJson(reader)
                    mask = -131073
                }
                18 -> {
                    isDefault = booleanAdapter.fromJson(reader)
                    mask = -262145
                }
                19 -> {
                    phone = stringAdapter.fromJson(reader)
                    mask = -524289
                }
                20 -> {
                    countryCallingCode = stringAdapter.fromJson(reader)
                    mask = -1048577
                }
                21 -> {
                    digitalFiscalReceptor = stringAdapter.fromJson(reader)
                    mask = -2097153
                }
                else -> continue
            }
            // Only indexes 15 to 21 reach this line, because the other branches continue before
            // it.
            i = i and mask
        }
        reader.endObject()
        // -4194304 is -1 with its low 22 bits cleared, meaning all 22 names were seen. For JSON
        // holding only id, i becomes -1 and not 1, i.e. -2, so the reflective path runs.
        return if (i == -4194304) InvoiceAddress(
            id,
            noException,
            firstName,
            lastName,
            middleName,
            rfc,
            ieps,
            cfdi,
            email,
            addressLineOne,
            addressLineTwo,
            addressLineThree,
            colony,
            municipality,
            addressType,
            city,
            state,
            postalCode,
            isDefault,
            phone,
            countryCallingCode,
            digitalFiscalReceptor
        )
        else {
            var constructor = cachedConstructor
            if (constructor == null) {
                // The 22 property types in declaration order, plus an Int mask and Moshi's
                // constructor marker class, describe the default-argument constructor Kotlin
                // generates for the data class; reordering the properties requires reordering this
                // list.
                constructor = InvoiceAddress::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaObjectType,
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
                    AddressType::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    cachedConstructor = it
                }
            }
            // Set bits in i tell the constructor which arguments to replace with their defaults,
            // and the trailing null fills the marker parameter. Since every default here is null
            // and the locals start as null, a missing property ends up null either way.
            return constructor.newInstance(
                id,
                noException,
                firstName,
                lastName,
                middleName,
                rfc,
                ieps,
                cfdi,
                email,
                addressLineOne,
                addressLineTwo,
                addressLineThree,
                colony,
                municipality,
                addressType,
                city,
                state,
                postalCode,
                isDefault,
                phone,
                countryCallingCode,
                digitalFiscalReceptor,
                i,
                null
            )
        }
    }

    /**
     * Null is rejected rather than written; callers that want JSON null need the adapter wrapped
     * with nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value: InvoiceAddress?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            // Every name is written in options order; with a JsonWriter whose serializeNulls is
            // off, Moshi drops the name of any null value, so absent and null properties produce
            // the same output.
            writer.name("id")
            stringAdapter.toJson(writer, value.id)
            writer.name("noException")
            booleanAdapter.toJson(writer, value.noException)
            writer.name("firstName")
            stringAdapter.toJson(writer, value.firstName)
            writer.name("lastName")
            stringAdapter.toJson(writer, value.lastName)
            writer.name("middleName")
            stringAdapter.toJson(writer, value.middleName)
            writer.name("rfc")
            stringAdapter.toJson(writer, value.rfc)
            writer.name("ieps")
            stringAdapter.toJson(writer, value.ieps)
            writer.name("cfdi")
            stringAdapter.toJson(writer, value.cfdi)
            writer.name("email")
            stringAdapter.toJson(writer, value.email)
            writer.name("addressLineOne")
            stringAdapter.toJson(writer, value.addressLineOne)
            writer.name("addressLineTwo")
            stringAdapter.toJson(writer, value.addressLineTwo)
            writer.name("addressLineThree")
            stringAdapter.toJson(writer, value.addressLineThree)
            writer.name("colony")
            stringAdapter.toJson(writer, value.colony)
            writer.name("municipality")
            stringAdapter.toJson(writer, value.municipality)
            writer.name("addressType")
            addressTypeAdapter.toJson(writer, value.addressType)
            writer.name("city")
            stringAdapter.toJson(writer, value.city)
            writer.name("state")
            stringAdapter.toJson(writer, value.state)
            writer.name("postalCode")
            stringAdapter.toJson(writer, value.postalCode)
            writer.name("isDefault")
            booleanAdapter.toJson(writer, value.isDefault)
            writer.name("phone")
            stringAdapter.toJson(writer, value.phone)
            writer.name("countryCallingCode")
            stringAdapter.toJson(writer, value.countryCallingCode)
            writer.name("digitalFiscalReceptor")
            stringAdapter.toJson(writer, value.digitalFiscalReceptor)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return StringFormat.build(36, "GeneratedJsonAdapter(InvoiceAddress)")
    }
}
