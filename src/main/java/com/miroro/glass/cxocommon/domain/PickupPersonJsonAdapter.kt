/*
 * Converts PickupPerson to and from a JSON object with the names id, firstName, lastName, email
 * and primaryPhone. One String adapter serves the first four properties, which reject an explicit
 * JSON null, while a second String adapter serves primaryPhone, whose null is kept. fromJson
 * tracks in a bit mask which names appeared. With all five present it calls the constructor
 * directly; otherwise it calls Kotlin's default-argument constructor, looked up once by reflection
 * and cached, so missing names take their defaults. toJson writes all five names in order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor

public class PickupPersonJsonAdapter(moshi: Moshi) : JsonAdapter<PickupPerson>() {
    /**
     * The index of each name here is its branch number in fromJson: 0 is id and 4 is primaryPhone.
     */
    public val options: JsonReader.Options

    public val stringAdapter: JsonAdapter<String>

    public val primaryPhoneAdapter: JsonAdapter<String>

    @Volatile
    public var constructorRef: Constructor<PickupPerson>? = null
    init {
        options = JsonReader.Options.of("id", "firstName", "lastName", "email", "primaryPhone")
        // This one instance decodes and encodes id, firstName, lastName and email.
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "id")
        primaryPhoneAdapter = moshi.adapter(String::class.java, emptySet(), "primaryPhone")
    }

    public override fun toString(): String {
        return StringFormat.build(34, "GeneratedJsonAdapter(PickupPerson)")
    }

    public override fun fromJson(reader: JsonReader): PickupPerson? {
        reader.beginObject()
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null;
        var primaryPhone: String? = null;
        // Bits 0 to 4 start set and are cleared as each name is read; all five present gives -32.
        // Example: only firstName and primaryPhone present clears bits 1 and 4, giving -19, so id,
        // lastName and email take their constructor defaults.
        var mask: Int = -1


        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val idValue: String? = stringAdapter.fromJson(reader)
                    // A present JSON null for any of these four names throws rather than being
                    // stored, even though the Kotlin properties are nullable.
                    id = idValue ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    val firstNameValue: String? = stringAdapter.fromJson(reader)
                    firstName = firstNameValue ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    val lastNameValue: String? = stringAdapter.fromJson(reader)
                    lastName = lastNameValue ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    val emailValue: String? = stringAdapter.fromJson(reader)
                    email = emailValue ?: throw Util.unexpectedNull("email", "email", reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    // A decoded null is kept as is, and the bit is cleared whether or not the
                    // value is null.
                    primaryPhone = primaryPhoneAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }

        reader.endObject()
        if (mask == -32) {
            return PickupPerson(id, firstName, lastName, email, primaryPhone)
        } else {
            // Some properties were absent: use the synthetic constructor so their defaults apply.
            var localConstructor: Constructor<PickupPerson>? = constructorRef
            if (localConstructor == null) {
                val argumentTypes: Array<Class<*>?> = arrayOfNulls<Class<*>>(7)
                argumentTypes[0] = String::class.java
                argumentTypes[1] = String::class.java
                argumentTypes[2] = String::class.java
                argumentTypes[3] = String::class.java
                argumentTypes[4] = String::class.java
                argumentTypes[5] = Integer.TYPE
                // Parameters follow the compiled default-argument constructor: five Strings, the
                // Int mask, then the marker type.
                argumentTypes[6] = Util.DEFAULT_CONSTRUCTOR_MARKER
                localConstructor = PickupPerson::class.java.getDeclaredConstructor(*argumentTypes)
                constructorRef = localConstructor
            }

            val arguments: Array<Any?> = arrayOfNulls<Any>(7)
            arguments[0] = id
            arguments[1] = firstName
            arguments[2] = lastName
            arguments[3] = email
            // Null slots for absent names are ignored, because their set mask bits make the
            // constructor use the defaults instead.
            arguments[4] = primaryPhone
            arguments[5] = mask
            arguments[6] = null
            return localConstructor.newInstance(*arguments)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: PickupPerson?) {
        if (value_ == null) {
            // Only a non-null value has an object form; nullable use needs the nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            stringAdapter.toJson(writer, value_.id)
            writer.name("firstName")
            stringAdapter.toJson(writer, value_.firstName)
            writer.name("lastName")
            stringAdapter.toJson(writer, value_.lastName)
            writer.name("email")
            stringAdapter.toJson(writer, value_.email)
            writer.name("primaryPhone")
            primaryPhoneAdapter.toJson(writer, value_.primaryPhone)
            writer.endObject()
        }
    }
}
