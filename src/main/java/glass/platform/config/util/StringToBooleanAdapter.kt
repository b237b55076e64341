/*
 * Lets a Boolean be read from a JSON boolean, a string or null, and writes it back as a plain JSON
 * boolean.
 */
package glass.platform.config.util

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

class StringToBooleanAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): Boolean? {
        return when (reader.peek()) {
            JsonReader.Token.BOOLEAN -> reader.nextBoolean()
            // Only "true" in any letter case gives true; any other text, such as "yes" or "1",
            // gives false. Numbers and other tokens throw.
            JsonReader.Token.STRING -> reader.nextString()?.toBoolean()
            JsonReader.Token.NULL -> reader.nextNull<Boolean>()
            else -> throw JsonDataException()
        }
    }

    @ToJson
    fun toJson(boolean: Boolean): Boolean = boolean

}
