/*
 * Converts ClientResponses to and from JSON. Unlike the other adapters, it assigns each parsed
 * value without a null check, so a JSON null simply stores null. A bit mask records which of the
 * five names appeared. If all five did, the primary constructor is called; otherwise the cached
 * reflective default-argument constructor fills the rest with their null defaults.
 */
package com.miroro.glass.ugc.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ClientResponsesJsonAdapter(moshi: Moshi) : JsonAdapter<ClientResponses>() {
    val options: JsonReader.Options =
        JsonReader.Options.of("date", "department", "logoImage", "name", "response")
    /**
     * A single String adapter serves all five properties, in both reading and writing.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "date")
    @Volatile
    var constructorRef: Constructor<ClientResponses>? = null

    override fun fromJson(reader: JsonReader): ClientResponses? {
        var date: String? = null
        var department: String? = null
        var logoImage: String? = null
        var name: String? = null
        var response: String? = null
        // Bits 1, 2, 4, 8 and 16 match date through response, and clearing all five leaves -32.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null still clears the bit, so the property counts as present with the
                    // value null.
                    date = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    department = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    logoImage = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    response = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()

        // Every default is null and unset locals are also null, so the reflective path gives the
        // same values. For example, JSON with only "name" gives mask -9 and takes that path.
        return if (mask == -32) {
            ClientResponses(date, department, logoImage, name, response)
        } else {
            var ctor = constructorRef
            if (ctor == null) {
                ctor = ClientResponses::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = ctor
            }
            ctor.newInstance(date, department, logoImage, name, response, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ClientResponses?) {
        if (value == null) {
            // A null value must be handled by wrapping the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("department")
        stringAdapter.toJson(writer, value.department)
        writer.name("logoImage")
        stringAdapter.toJson(writer, value.logoImage)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("response")
        stringAdapter.toJson(writer, value.response)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ClientResponses)"
}
