/*
 * Reads and writes Criterion as a JSON object with name and value keys, both through one String
 * adapter. fromJson records the keys it sees in a bitmask. With both keys present, it calls the
 * constructor. Otherwise it calls the cached Kotlin defaults constructor, so missing keys keep
 * their defaults. Unknown keys are skipped, and a null Criterion passed to toJson throws.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CriterionJsonAdapter(moshi: Moshi) : JsonAdapter<Criterion>() {

    @Volatile
    var constructorCache: Constructor<Criterion>? = null

    val options = JsonReader.Options.of("name", "value")

    /**
     * Serves both the name and value keys.
     */
    val nameAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): Criterion {
        reader.beginObject()
        var mask = -1
        var name: String? = null
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nameAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    value = nameAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // For an unknown key, both name and value are skipped so the next selectName
                    // starts at a key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are cleared; {"name":"size"} leaves -2 and uses the defaults
        // constructor.
        return if (mask == -4) {
            Criterion(
                name,
                value
            )
        } else {
            // Cached after first use; mask and a null marker fill the last two parameters.
            val localConstructor: Constructor<Criterion> = this.constructorCache ?:
            Criterion::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                this@CriterionJsonAdapter.constructorCache = this
            }
            localConstructor.newInstance(
                name,
                value,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Criterion?) {
        // Null input throws; wrap with nullSafe() to allow nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.nameAdapter.toJson(writer, value.name)
        writer.name("value")
        this.nameAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Criterion)"
    }
}
