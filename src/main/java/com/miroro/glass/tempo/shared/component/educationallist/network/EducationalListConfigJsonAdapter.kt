/*
 * Parses and writes EducationalListConfig JSON with Moshi, reading the cards through an adapter
 * built for the parameterized type List<EducationalCard>. Fields found in the input clear bits in
 * a mask, and that mask decides between the direct constructor and the cached defaults
 * constructor. athModule is tracked separately with its own flag and assigned after construction.
 * toJson writes heading, the raw list and athModule in a fixed order.
 */
package com.miroro.glass.tempo.shared.component.educationallist.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("unused","FunctionName","ClassName", "INAPPLICABLE_JVM_NAME","PropertyName","UNUSED_PARAMETER")
class EducationalListConfigJsonAdapter(moshi: Moshi) : JsonAdapter<EducationalListConfig>() {
    /**
     * Index 2, athModule, maps to no constructor parameter, so reading it sets no mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("heading", "educationalList", "athModule")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "heading")
    /**
     * The parameterized type makes each element of the JSON array parse as an EducationalCard.
     */
    private val listAdapter: JsonAdapter<List<EducationalCard>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, EducationalCard::class.java), emptySet(), "_educationalList")


    override fun toString(): String = "GeneratedJsonAdapter(EducationalListConfig)"

    @Volatile
    private var constructorRef: Constructor<EducationalListConfig>? = null
    override fun fromJson(reader: JsonReader): EducationalListConfig {
        var heading: String? = null
        var _educationalList: List<EducationalCard>? = null
        var athModule: String? = null
        var athModuleDeserialized = false

        reader.beginObject()
        // Bit 0 tracks heading and bit 1 tracks educationalList, and both start set.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    heading = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1).inv()
                }
                1 -> {
                    _educationalList = listAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2).inv()
                }
                2 -> {
                    athModule = stringAdapter.fromJson(reader)
                    // The flag separates an explicit JSON null from a missing key, so that only a
                    // present key overwrites the value.
                    athModuleDeserialized = true
                }
            }
        }
        reader.endObject()
        // -4 means both bits were cleared. If only heading is present, mask0 ends at -2, and the
        // reflective constructor fills _educationalList with its null default.
        val result = if (mask0 == -4) {
            EducationalListConfig(
                heading = heading,
                _educationalList = _educationalList
            )
        } else {
            // Caches the defaults constructor, whose signature is String, List, the Int mask and
            // the marker; the order must match the arguments passed below.
            val localConstructor = constructorRef ?: EducationalListConfig::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also { constructorRef = it }
            // mask0 picks which arguments get their defaults, and null fills the marker slot.
            localConstructor.newInstance(
                heading,
                _educationalList,
                mask0,
                null,
            )
        }
        // athModule is not a constructor parameter, so it is set after construction when present in the JSON.
        if (athModuleDeserialized) {
            result.athModule = athModule
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: EducationalListConfig?) {
        // Null is refused rather than written, so callers needing null output must wrap the
        // adapter with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("heading")
        stringAdapter.toJson(writer, value.heading)
        writer.name("educationalList")
        // Writes the raw list rather than validCards, so cards that the filter drops are still
        // serialized.
        listAdapter.toJson(writer, value._educationalList)
        writer.name("athModule")
        stringAdapter.toJson(writer, value.athModule)
        writer.endObject()
    }
}
