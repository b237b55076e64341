/*
 * Converts SectionDetail to and from a JSON object with the keys detailText and detailTextHTML.
 * fromJson records which keys appeared in a bit mask. When both appeared it calls the primary
 * constructor. Otherwise it calls a cached reflective constructor that fills in the defaults for
 * the missing ones. toJson writes both keys under the same names that fromJson matches.
 */
package com.miroro.glass.tempo.shared.component.accordion.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class SectionDetailJsonAdapter(moshi: Moshi) : JsonAdapter<SectionDetail>() {
    /**
     * Index 1 is the JSON name detailTextHTML, not the property name detailTextHtml, and toJson
     * must write this same key for output to parse back.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("detailText", "detailTextHTML")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "detailText")
    @Volatile
    private var constructorRef: Constructor<SectionDetail>? = null

    override fun fromJson(reader: JsonReader): SectionDetail {
        reader.beginObject()
        var detailText: String? = null
        var detailTextHtml: String? = null
        // Bit 0 stands for detailText and bit 1 for detailTextHTML, and reading a key clears its
        // bit.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { detailText = stringAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { detailTextHtml = stringAdapter.fromJson(reader); mask = mask and 2.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // All properties present: use the primary constructor; otherwise the synthetic one fills in defaults for the set bits
        if (mask == -4) {
            // -4 means both bits were cleared. For example, with only detailText present the mask
            // is -2; bit 1 stays set, so detailTextHtml falls back to its null default.
            return SectionDetail(detailText, detailTextHtml)
        } else {
            var ctor = constructorRef
            if (ctor == null) {
                // The lookup is the two String parameters followed by the Int mask and
                // DefaultConstructorMarker, matching the Kotlin defaults constructor.
                ctor = SectionDetail::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType!!, DefaultConstructorMarker::class.java)
                constructorRef = ctor
            }
            return ctor.newInstance(detailText, detailTextHtml, mask, null)
        }
    }

    override fun toJson(mWriter: JsonWriter, mValue: SectionDetail?) {
        // The adapter has no null handling of its own; callers that need nullable output must use
        // nullSafe().
        if (mValue == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        mWriter.beginObject()
        mWriter.name("detailText")
        stringAdapter.toJson(mWriter, mValue.detailText)
        mWriter.name("detailTextHTML")
        stringAdapter.toJson(mWriter, mValue.detailTextHtml)
        mWriter.endObject()
    }

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(SectionDetail)") }
}
