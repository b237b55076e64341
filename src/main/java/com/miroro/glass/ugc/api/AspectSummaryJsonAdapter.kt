/*
 * Converts AspectSummary to and from JSON using the same presence-mask scheme as the Aspect
 * adapter. Each recognised name clears one bit. When both properties are found, the primary
 * constructor is called directly. Otherwise the reflective default-argument constructor, cached
 * after its first lookup, fills in the missing ones. toJson writes both strings in a fixed order.
 */
package com.miroro.glass.ugc.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AspectSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<AspectSummary>() {
    val options: JsonReader.Options =
        JsonReader.Options.of("summary", "summaryTitle")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "summary")
    @Volatile
    var constructorRef: Constructor<AspectSummary>? = null

    override fun fromJson(reader: JsonReader): AspectSummary? {
        var summary: String? = null
        var summaryTitle: String? = null
        // Bit 1 marks summary and bit 2 marks summaryTitle. Clearing both leaves -4.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws rather than using the empty-string default.
                    summary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summary", "summary", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    summaryTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summaryTitle", "summaryTitle", reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()

        // Given only "summaryTitle", the mask is -3, so this falls through to the reflective path
        // with bit 0 still set, and summary defaults to "".
        return if (mask == -4) {
            AspectSummary(summary!!, summaryTitle!!)
        } else {
            var ctor = constructorRef
            if (ctor == null) {
                // The parameters are the two strings, the int mask and the default-constructor
                // marker.
                ctor = AspectSummary::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = ctor
            }
            ctor.newInstance(summary, summaryTitle, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AspectSummary?) {
        if (value == null) {
            // Nulls must be handled by wrapping the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("summary")
        stringAdapter.toJson(writer, value.summary)
        writer.name("summaryTitle")
        stringAdapter.toJson(writer, value.summaryTitle)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AspectSummary)"
}
