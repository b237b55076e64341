/*
 * Converts SummaryAspect to and from a JSON object using Moshi. fromJson walks the object's keys
 * through a fixed option list and records in a bit mask which of the four fields appeared. It then
 * uses either the plain constructor or Kotlin's default-argument constructor, which it looks up by
 * reflection once and caches in a volatile field. toJson writes the fields in declaration order
 * through the shared int and string adapters.
 */
package com.miroro.glass.ugc.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import cxo.fulfillment.JsonNullableWriter
import java.lang.reflect.Constructor

class SummaryAspectJsonAdapter(moshi: Moshi) : JsonAdapter<SummaryAspect>() {

    /**
     * The index order here drives the when branches in fromJson: 0 is aspectId, 1 aspectStart, 2
     * aspectEnd and 3 aspectSentiment.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("aspectId", "aspectStart", "aspectEnd", "aspectSentiment")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "aspectId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "aspectSentiment")
    @Volatile
    private var constructor: Constructor<SummaryAspect>? = null

    override fun fromJson(reader: JsonReader): SummaryAspect? {
        reader.beginObject()
        // Each field found clears its own bit, so all four present leaves -1 with bits 0 to 3
        // cleared, which is -16; any bit still set tells the default-argument constructor which
        // parameter to default.
        var mask = -1
        var aspectId: Int? = 0
        var aspectStart: Int? = 0
        var aspectEnd: Int? = 0
        var aspectSentiment: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values, and a repeated
                    // known key simply overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    aspectId = intAdapter.fromJson(reader)
                    // An explicit JSON null is rejected with an exception rather than falling back
                    // to the default.
                    if (aspectId == null) {
                        throw Util.unexpectedNull("aspectId", "aspectId", reader)
                    }
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    aspectStart = intAdapter.fromJson(reader)
                    if (aspectStart == null) {
                        throw Util.unexpectedNull("aspectStart", "aspectStart", reader)
                    }
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    aspectEnd = intAdapter.fromJson(reader)
                    if (aspectEnd == null) {
                        throw Util.unexpectedNull("aspectEnd", "aspectEnd", reader)
                    }
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    aspectSentiment = stringAdapter.fromJson(reader)
                    if (aspectSentiment == null) {
                        throw Util.unexpectedNull("aspectSentiment", "aspectSentiment", reader)
                    }
                    mask = mask and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()

        return if (mask == -16) {
            SummaryAspect(
                aspectId = aspectId!!,
                aspectStart = aspectStart!!,
                aspectEnd = aspectEnd!!,
                aspectSentiment = aspectSentiment!!
            )
        } else {
            // Example: an object without aspectSentiment ends with mask -8, so bit 3 stays set and
            // the synthetic constructor fills in the default empty string for the null passed
            // below.
            val localConstructor = constructor
                ?: SummaryAspect::class.java.getDeclaredConstructor(
                    *arrayOf(
                        Integer.TYPE,
                        Integer.TYPE,
                        Integer.TYPE,
                        String::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                ).also { constructor = it }
            localConstructor.newInstance(aspectId!!, aspectStart!!, aspectEnd!!, aspectSentiment, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SummaryAspect?) {
        // Null values are refused here; wrapping the adapter with nullSafe is the way to emit JSON
        // null.
        val value2 = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("aspectId")
        intAdapter.toJson(writer, value2.aspectId)
        writer.name("aspectStart")
        JsonNullableWriter.writeIntAndName(value2.aspectStart, intAdapter, writer, "aspectEnd")
        JsonNullableWriter.writeIntAndName(value2.aspectEnd, intAdapter, writer, "aspectSentiment")
        stringAdapter.toJson(writer, value2.aspectSentiment)
        writer.endObject()
    }

    override fun toString(): String {
        return StringFormat.build(35, "GeneratedJsonAdapter(SummaryAspect)")
    }
}
