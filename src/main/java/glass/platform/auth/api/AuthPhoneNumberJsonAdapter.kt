/*
 * Reads and writes AuthPhoneNumber as JSON through Moshi. fromJson matches key names against
 * options, records in a bit mask which defaulted fields were present, and then builds the object
 * either through the plain constructor or, reflectively, through the synthetic constructor that
 * fills in defaults. toJson writes the names in declaration order, using the nullable adapter for
 * both country codes.
 */
package glass.platform.auth.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AuthPhoneNumberJsonAdapter(moshi: Moshi) : JsonAdapter<AuthPhoneNumber>() {

    private val options: JsonReader.Options = JsonReader.Options.of("phone", 
            "countryCode", "isoCountryCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "phone")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "countryCode")

    /**
     * Caches the reflective defaults constructor after its first lookup; volatile so other threads
     * see it, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AuthPhoneNumber>? = null

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("AuthPhoneNumber").append(')') }

    override fun fromJson(reader: JsonReader): AuthPhoneNumber {
        var phone: String? = null
        var countryCode: String? = null
        var isoCountryCode: String? = null
        // Bit 1 stands for countryCode and bit 2 for isoCountryCode; each starts set, meaning "use
        // the default", and is cleared once that key is read, even if its value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for phone fails here, while an absent phone key fails
                // later with missingProperty.
                0 -> phone = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("phone","phone", reader)
                1 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    isoCountryCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared, so both optional keys were present and no
        // defaults are needed. For example, {"phone":"1","countryCode":null} clears only bit 1,
        // leaving 0xfffffffd, so the reflective path is taken.
        if (mask0 == 0xfffffff9.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return AuthPhoneNumber(
                phone = phone ?: throw Util.missingProperty("phone", "phone",
                        reader),
                countryCode = countryCode,
                isoCountryCode = isoCountryCode
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AuthPhoneNumber> = this.constructorRef ?: 
                AuthPhoneNumber::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // The mask tells the synthetic constructor which arguments to replace with their
            // declared defaults; the marker argument is passed as null.
            return localConstructor.newInstance(
                phone ?: throw Util.missingProperty("phone", "phone", reader),
                countryCode,
                isoCountryCode,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value`: AuthPhoneNumber?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, `value`.phone)
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, `value`.countryCode)
        writer.name("isoCountryCode")
        nullableStringAdapter.toJson(writer, `value`.isoCountryCode)
        writer.endObject()
    }
}
