/*
 * Reads and writes PersonalizedConfig as a JSON object with optional keys name and value, whose
 * values must not be null. Each key that appears clears a bit in a mask. When both appear the
 * primary constructor is used; otherwise a cached reflective defaults constructor fills the
 * missing ones with empty strings.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import text.StringFormat

class PersonalizedConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PersonalizedConfig>() {
    @Volatile
    var constructorRef: Constructor<PersonalizedConfig>? = null
    val options: JsonReader.Options = JsonReader.Options.of("name", "value")
    val stringAdapter: JsonAdapter<String>

    init {
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "name")
    }

    override fun fromJson(reader: JsonReader): PersonalizedConfig {
        reader.beginObject()
        var name: String? = null
        var value: String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var i = -1
        while (reader.hasNext()) {
            val v = reader.selectName(options)
            if (v != -1) {
                if (v == 0) {
                    name = stringAdapter.fromJson(reader)
                    // A present key with a null value fails at once instead of falling back to the
                    // default.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    i = i and -2
                } else if (v == 1) {
                    value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        // The error reports the property as value__ and the JSON key as value.
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                    i = i and -3
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // -1 and -2 and -3 = -4, meaning both keys were read. The casts hold because each bit is
        // cleared only after its null check passes. For {"name":"a"}, i is -2, so value defaults
        // to an empty string through the reflective path.
        if (i == -4) {
            return PersonalizedConfig(name as String, value as String)
        }
        // Missing properties are filled in by the constructor that applies defaults.
        var constructor = constructorRef
        if (constructor == null) {
            constructor = PersonalizedConfig::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructor
        }
        return constructor!!.newInstance(name, value, i, null)
    }

    override fun toJson(writer: JsonWriter, personalizedConfig: PersonalizedConfig?) {
        if (personalizedConfig == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, personalizedConfig.name)
        writer.name("value")
        stringAdapter.toJson(writer, personalizedConfig.value)
        writer.endObject()
    }

    override fun toString(): String {
        return StringFormat.build(40, "GeneratedJsonAdapter(PersonalizedConfig)")
    }
}
