/*
 * Converts ComparisonChart to and from a JSON object with a single sections key, delegating the
 * list to a Moshi list adapter. fromJson notes in a one-bit mask whether sections appeared. If it
 * did, the primary constructor is used; if not, a cached reflective default-aware constructor
 * applies the declared default. toJson always writes the sections key.
 */
package com.miroro.glass.tempo.shared.model.support.product.comparisonChart

import text.StringFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ComparisonChartJsonAdapter(moshi: Moshi) : JsonAdapter<ComparisonChart>() {

    /**
     * Index 0 selects the sections branch in fromJson, and that branch clears mask bit 1.
     */
    private val options = JsonReader.Options.of("sections")


    private val sectionsAdapter: JsonAdapter<List<ComparisonChartSection>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ComparisonChartSection::class.java), emptySet(), "sections")
    /**
     * This is looked up and stored on the first object without a sections key, then reused by
     * later reads.
     */
    @Volatile
    private var constructorRef: Constructor<ComparisonChart>? = null

    override fun toString(): String {
        return StringFormat.build(37, "GeneratedJsonAdapter(ComparisonChart)")
    }

    override fun fromJson(reader: JsonReader): ComparisonChart {
        var sections: List<ComparisonChartSection>? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sections = sectionsAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()
        // Cleared bits mark the properties that were read; any property left unset gets its default through the synthetic constructor.
        return if (mask == -2) {
            ComparisonChart(sections = sections)
        } else {
            // The parameter list must match the synthetic constructor exactly (List, Int mask,
            // marker), or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<ComparisonChart> = this.constructorRef ?: ComparisonChart::class.java.getDeclaredConstructor(
                List::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).apply {
                this@ComparisonChartJsonAdapter.constructorRef = this
            }
            localConstructor.newInstance(
                sections,
                Integer.valueOf(mask),
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ComparisonChart?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sections")
        sectionsAdapter.toJson(writer, value.sections)
        writer.endObject()
    }
}
