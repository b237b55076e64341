/*
 * Converts Slot to and from JSON objects with the keys startTime, endTime and slaInMins. fromJson
 * accepts the keys in any order, skips unknown ones and keeps a bit mask of which keys appeared.
 * When all three appear it calls the Slot constructor directly; otherwise it calls the Kotlin
 * defaults constructor, which it finds by reflection once and then caches. toJson writes the three
 * keys in declaration order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SlotJsonAdapter(moshi: Moshi) : JsonAdapter<Slot>() {
    /**
     * The key order here fixes the indices that selectName returns, so it must match the when
     * branches and their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startTime", "endTime", "slaInMins")
    
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "startTime")
    
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "slaInMins")
    
    /**
     * Holds the cached reflective constructor; Volatile makes a lookup done on one thread visible
     * to others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Slot>? = null

    override fun toString(): String = StringBuilder(26).apply {
        append("GeneratedJsonAdapter(").apply {
            append("Slot")
            append(')')
        }
    }.toString()

    override fun fromJson(reader: JsonReader): Slot {
        var startTime: String? = null
        var endTime: String? = null
        var slaInMins: Int? = null
        // Every bit starts set, and clearing bit n marks parameter n as supplied; the defaults
        // constructor fills in defaults only for bits that are still set.
        var constructorMask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is accepted here and still clears the bit, so an explicit null
                    // replaces the default.
                    startTime = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x1.inv()
                }
                1 -> {
                    endTime = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x2.inv()
                }
                2 -> {
                    slaInMins = nullableIntAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // Equality holds only when bits 0 to 2 are all cleared, meaning every key was seen.
        // Example: a body with only endTime leaves the mask at -1 and 0x2.inv(), which is -3, so
        // startTime and slaInMins take their defaults.
        return if (constructorMask == 0x0000_0007.inv()) {
            // All parameters with defaults are set, invoke the constructor
            Slot(startTime, endTime, slaInMins)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Slot> = this.constructorRef ?:
                Slot::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The trailing null fills the marker parameter, and the mask tells the constructor
            // which arguments to replace with defaults.
            localConstructor.newInstance(startTime, endTime,
            slaInMins,
                constructorMask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Slot?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("startTime")
        nullableStringAdapter.toJson(writer, value_.startTime)
        writer.name("endTime")
        nullableStringAdapter.toJson(writer, value_.endTime)
        writer.name("slaInMins")
        nullableIntAdapter.toJson(writer, value_.slaInMins)
        writer.endObject()
    }
}
