/*
 * Converts ComparisonChartSection to and from JSON objects keyed sectionName and attributes. The
 * attributes list is delegated to a list adapter that in turn uses the attribute element adapter
 * registered with Moshi. fromJson tracks the keys seen in a two-bit mask. With both keys present
 * it uses the primary constructor; otherwise it uses a cached reflective constructor that fills in
 * defaults for the missing keys. toJson writes both keys every time.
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

class ComparisonChartSectionJsonAdapter(moshi: Moshi) : JsonAdapter<ComparisonChartSection>() {

    /**
     * Index 0 is sectionName (bit 1) and index 1 is attributes (bit 2) in fromJson.
     */
    private val options = JsonReader.Options.of("sectionName", "attributes")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sectionName")
    private val attributesAdapter: JsonAdapter<List<ComparisonChartSectionAttribute>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ComparisonChartSectionAttribute::class.java), emptySet(), "attributes")
    /**
     * This is set lazily by the first read missing either key, and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<ComparisonChartSection>? = null

    override fun toString(): String {
        return StringFormat.build(44, "GeneratedJsonAdapter(ComparisonChartSection)")
    }

    override fun fromJson(reader: JsonReader): ComparisonChartSection {
        reader.beginObject()
        // -1 means both bits are set, so no key has been read yet.
        var mask = -1
        var sectionName: String? = null
        var attributes: List<ComparisonChartSectionAttribute>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    sectionName = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    attributes = attributesAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()

        // Cleared bits mark the properties that were read; any property left unset gets its default through the synthetic constructor.
        return if (mask == -4) {
            ComparisonChartSection(sectionName = sectionName, attributes = attributes)
        } else {
            val localConstructor = constructorRef ?: ComparisonChartSection::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply {
                this@ComparisonChartSectionJsonAdapter.constructorRef = this
            }

            // The trailing null fills the marker parameter that distinguishes the synthetic
            // constructor from the public one.
            localConstructor.newInstance(sectionName, attributes, Integer.valueOf(mask), null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ComparisonChartSection?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sectionName")
        stringAdapter.toJson(writer, value.sectionName)

        // The attributes list is always written, and its null case is handled by attributesAdapter
        // and the writer's settings.
        writer.name("attributes")
        attributesAdapter.toJson(writer, value.attributes)

        writer.endObject()
    }
}
