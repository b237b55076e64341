/*
 * Converts ComparisonChartSectionAttribute to and from JSON objects with the keys attrId,
 * displayName, dataType, highlight and value. Three string keys share one adapter, highlight uses
 * a nullable Boolean adapter, and value uses a string-list adapter. fromJson clears one mask bit
 * per key found. It uses the primary constructor only when all five keys appeared, and otherwise
 * uses a reflective default-aware constructor, which is cached after the first lookup. toJson
 * writes every key in declaration order.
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

class ComparisonChartSectionAttributeJsonAdapter(moshi: Moshi) : JsonAdapter<ComparisonChartSectionAttribute>() {

    /**
     * Indices 0 to 4 map to mask bits 1, 2, 4, 8 and 16 in fromJson, so the name order, the branch
     * numbers and the bits must change together.
     */
    private val options = JsonReader.Options.of("attrId", "displayName", "dataType", "highlight", "value")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "attrId")
    /**
     * javaObjectType requests the boxed java.lang.Boolean, which lets highlight carry null where a
     * primitive boolean could not.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "highlight")
    private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "value")
    @Volatile
    private var constructorRef: Constructor<ComparisonChartSectionAttribute>? = null

    override fun toString(): String {
        return StringFormat.build(53, "GeneratedJsonAdapter(ComparisonChartSectionAttribute)")
    }

    override fun fromJson(reader: JsonReader): ComparisonChartSectionAttribute {
        var attrId: String? = null
        var displayName: String? = null
        var dataType: String? = null
        var highlight: Boolean? = null
        var value: List<String>? = null
        // Every bit starts set, and a key read with a null value still clears its bit, so an
        // explicit null replaces the default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Duplicate keys overwrite the earlier value; the bit is already cleared, so the
                // mask is unaffected.
                0 -> {
                    attrId = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    displayName = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    dataType = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    highlight = booleanAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    value = listOfStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // Cleared bits mark the properties that were read; any property left unset gets its default through the synthetic constructor.
        return if (mask == -32) {
            ComparisonChartSectionAttribute(
                attrId = attrId,
                displayName = displayName,
                dataType = dataType,
                highlight = highlight,
                value = value
            )
        } else {
            val localConstructor: Constructor<ComparisonChartSectionAttribute> = this.constructorRef ?: ComparisonChartSectionAttribute::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                List::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply {
                this@ComparisonChartSectionAttributeJsonAdapter.constructorRef = this
            }
            localConstructor.newInstance(
                attrId,
                displayName,
                dataType,
                highlight,
                value,
                Integer.valueOf(mask),
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ComparisonChartSectionAttribute?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each property is written even when it is null; whether a null name/value pair reaches
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("attrId")
        stringAdapter.toJson(writer, value.attrId)

        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)

        writer.name("dataType")
        stringAdapter.toJson(writer, value.dataType)

        writer.name("highlight")
        booleanAdapter.toJson(writer, value.highlight)

        writer.name("value")
        listOfStringAdapter.toJson(writer, value.value)

        writer.endObject()
    }
}
