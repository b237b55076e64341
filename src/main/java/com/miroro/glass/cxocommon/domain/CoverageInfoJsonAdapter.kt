/*
 * Reads and writes CoverageInfo as a JSON object with keys coverageType, coverage and count.
 * Nested adapters come from the supplied Moshi: one per enum and a primitive int adapter. fromJson
 * fills three nullable locals in whatever order the keys arrive and then requires all three. An
 * explicit JSON null or a missing key fails the parse with a JsonDataException built by Moshi's
 * Util helpers.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cxo.fulfillment.CoverageType
import cxo.fulfillment.CoverageValue

class CoverageInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CoverageInfo>() {
    /**
     * The position in this list is the index that selectName returns. It must match the when
     * branches in fromJson: 0 is coverageType, 1 is coverage and 2 is count.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("coverageType", "coverage", "count")
    
    private val coverageTypeAdapter: JsonAdapter<CoverageType> = moshi.adapter(CoverageType::class.java, emptySet<Annotation>(), "coverageType")
    
    private val coverageAdapter: JsonAdapter<CoverageValue> = moshi.adapter(CoverageValue::class.java, emptySet<Annotation>(), "coverage")
    
    /**
     * The adapter is looked up for primitive int, so JSON such as "count": 2.5 is rejected by it
     * rather than rounded.
     */
    private val countAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet<Annotation>(), "count")

    override fun fromJson(reader: JsonReader): CoverageInfo {
        var coverageType: CoverageType? = null
        var coverage: CoverageValue? = null
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but has a JSON null value fails at once with
                // unexpectedNull, before the rest of the object is read.
                0 -> coverageType = coverageTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coverageType", "coverageType", reader)

                1 -> coverage = coverageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coverage", "coverage", reader)

                2 -> count = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                -1 -> {
                    // Unknown keys are skipped along with their whole value, so extra fields from
                    // the server do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing key is checked in argument order. If several are absent, the error names
        // coverageType first, then coverage, then count.
        return CoverageInfo(coverageType = coverageType ?: throw Util.missingProperty("coverageType", "coverageType", reader), coverage = coverage ?: throw Util.missingProperty("coverage", "coverage", reader), count = count ?: throw Util.missingProperty("count", "count", reader))
    }

    override fun toJson(writer: JsonWriter, value: CoverageInfo?) {
        if (value == null) {
            // Writing a null CoverageInfo throws. nullSafe() is the way to emit JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coverageType")
        coverageTypeAdapter.toJson(writer, value.coverageType)
        writer.name("coverage")
        coverageAdapter.toJson(writer, value.coverage)
        writer.name("count")
        countAdapter.toJson(writer, value.count)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CoverageInfo)"
}
