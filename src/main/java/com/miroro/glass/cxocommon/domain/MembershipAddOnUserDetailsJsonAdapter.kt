/*
 * Converts MembershipAddOnUserDetails to and from JSON objects with Moshi, using one shared String
 * adapter for all four fields. fromJson matches each key against the options table by index and
 * stores the value in a local. It builds the object only after the whole JSON object is read, so
 * every field must appear with a non-null value. toJson writes the four keys in a fixed order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MembershipAddOnUserDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<MembershipAddOnUserDetails>() {

    /**
     * The key order here fixes the indices that selectName returns, from email as 0 to phoneNumber
     * as 3.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("email", "firstName", "lastName", "phoneNumber")

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")

    override fun toString(): String {
        return "GeneratedJsonAdapter(MembershipAddOnUserDetails)"
    }

    override fun fromJson(reader: JsonReader): MembershipAddOnUserDetails {
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var phoneNumber: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys that are not in options are skipped together with their values, so
                    // extra JSON fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    email = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails at once with unexpectedNull. An absent key is
                    // handled differently: it is reported after the loop by missingProperty.
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }

                1 -> {
                    firstName = stringAdapter.fromJson(reader)
                    if (firstName == null) {
                        throw Util.unexpectedNull("firstName", "firstName", reader)
                    }
                }

                2 -> {
                    lastName = stringAdapter.fromJson(reader)
                    if (lastName == null) {
                        throw Util.unexpectedNull("lastName", "lastName", reader)
                    }
                }

                3 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    if (phoneNumber == null) {
                        throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The checks run in field order, so when several keys are missing only the first one, for
        // example email, is named in the thrown exception.
        if (email == null) {
            throw Util.missingProperty("email", "email", reader)
        } else if (firstName == null) {
            throw Util.missingProperty("firstName", "firstName", reader)
        } else if (lastName == null) {
            throw Util.missingProperty("lastName", "lastName", reader)
        } else if (phoneNumber == null) {
            throw Util.missingProperty("phoneNumber", "phoneNumber", reader)
        }
        return MembershipAddOnUserDetails(
            email = email,
            firstName = firstName,
            lastName = lastName,
            phoneNumber = phoneNumber
        )
    }

    override fun toJson(writer: JsonWriter, value: MembershipAddOnUserDetails?) {
        // Null values are rejected; a caller that needs to write null must wrap the adapter with
        // nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.endObject()
    }
}
