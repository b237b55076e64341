/*
 * Converts CustomerInfo to and from JSON with Moshi, handing the nested name and address to their
 * own adapters. fromJson accepts keys in any order and skips unknown ones. personName, phoneNumber
 * and postalAddress must each be present and non-null, while dateOfBirth may be absent or null.
 * toJson writes the four names in declaration order.
 */
package glass.platform.auth.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CustomerInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerInfo>() {

    /**
     * The key order here fixes the indices 0 to 3 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("personName", 
            "dateOfBirth", "phoneNumber", "postalAddress")

    private val personNameAdapter: JsonAdapter<PersonName> = moshi.adapter(PersonName::class.java,
            emptySet(), "personName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "dateOfBirth")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "phoneNumber")

    private val postalAddressAdapter: JsonAdapter<PostalAddress> =
            moshi.adapter(PostalAddress::class.java, emptySet(), "postalAddress")

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("CustomerInfo").append(')') }

    override fun fromJson(reader: JsonReader): CustomerInfo {
        var personName: PersonName? = null
        var dateOfBirth: String? = null
        var phoneNumber: String? = null
        var postalAddress: PostalAddress? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null on a required field fails at once with unexpectedNull,
                // whereas a key that never appears fails after the loop with missingProperty.
                0 -> personName = personNameAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("personName","personName", reader)
                // dateOfBirth has no default, so an absent key and a null value both leave it
                // null, and the constructor is called directly without a mask.
                1 -> dateOfBirth = nullableStringAdapter.fromJson(reader)
                2 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("phoneNumber","phoneNumber", reader)
                3 -> postalAddress = postalAddressAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("postalAddress","postalAddress", reader)
            }
        }
        reader.endObject()
        return CustomerInfo(
            personName = personName ?: throw Util.missingProperty("personName", "personName",
                    reader),
            dateOfBirth = dateOfBirth,
            phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber",
                    reader),
            postalAddress = postalAddress ?: throw Util.missingProperty("postalAddress",
                    "postalAddress", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value`: CustomerInfo?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("personName")
        personNameAdapter.toJson(writer, `value`.personName)
        writer.name("dateOfBirth")
        nullableStringAdapter.toJson(writer, `value`.dateOfBirth)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, `value`.phoneNumber)
        writer.name("postalAddress")
        postalAddressAdapter.toJson(writer, `value`.postalAddress)
        writer.endObject()
    }
}
