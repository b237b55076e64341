/*
 * Converts SubTitleDetails to and from a JSON object for Moshi. fromJson stores each known value
 * in a local and clears that name's bit in an int mask. It then builds the object with the
 * two-argument constructor, or with a reflective default-filling constructor cached in
 * constructorRef when a name was missing. toJson writes both names in a fixed order through one
 * shared String adapter.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubTitleDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<SubTitleDetails>() {
    /**
     * selectName returns an index into this list, so its order must match the when branches and
     * their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carouselSubTitle", "subTitleColor")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "subTitle")

    /**
     * Caches the constructor after the first lookup; volatile lets other threads see it, and a
     * race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SubTitleDetails>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SubTitleDetails)"

    override fun fromJson(reader: JsonReader): SubTitleDetails {
        var subTitle: String? = null
        var subTitleColor: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    subTitle = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    subTitleColor = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both names were seen; an object holding only
        // carouselSubTitle gives -2 and takes the reflective path.
        if (mask == -4) {
            return SubTitleDetails(subTitle, subTitleColor)
        } else {
            // Some names were absent: the synthetic constructor fills in their defaults from the mask
            val localConstructor: Constructor<SubTitleDetails> = this.constructorRef ?: SubTitleDetails::class.java.getDeclaredConstructor(*arrayOf<Class<*>?>(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(*arrayOf<Any?>(subTitle, subTitleColor, mask, null))
        }
    }

    override fun toJson(writer: JsonWriter, value: SubTitleDetails?) {
        if (value == null) {
            // A null value is refused here; wrapping the adapter with nullSafe() makes it write a
            // JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("carouselSubTitle")
            stringAdapter.toJson(writer, value.subTitle)
            writer.name("subTitleColor")
            stringAdapter.toJson(writer, value.subTitleColor)
            writer.endObject()
        }
    }
}
