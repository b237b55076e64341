/*
 * Converts LineItemAttributes.CakeItemAttributes to and from a JSON object with one required
 * "customizations" array. The list adapter is obtained once from Moshi in the constructor and used
 * in both directions. Reading walks the object's names, keeps the last customizations value seen
 * and skips unknown keys. It fails if that key is absent or null; writing emits the one key.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import text.StringFormat

class LineItemAttributes_CakeItemAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<LineItemAttributes.CakeItemAttributes>() {
    val options: JsonReader.Options
    val customizationsAdapter: JsonAdapter<List<CakeCustomization>>

    init {
        this.options = JsonReader.Options.of("customizations")
        // The adapter is resolved for List<CakeCustomization>, so each element is converted by
        // whatever adapter Moshi has for CakeCustomization.
        this.customizationsAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, CakeCustomization::class.java), emptySet(), "customizations")
    }

    @Override
    override fun fromJson(reader: JsonReader): LineItemAttributes.CakeItemAttributes {
        reader.beginObject()
        var customizations: List<CakeCustomization>? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other name; on -1 the
            // name is not consumed, which is why skipName comes before skipValue.
            when (reader.selectName(this.options)) {
                0 -> {
                    customizations = customizationsAdapter.fromJson(reader)
                    if (customizations == null) {
                        throw Util.unexpectedNull("customizations", "customizations", reader)
                    }
                }
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
    }
        reader.endObject()
        if (customizations == null) {
            throw Util.missingProperty("customizations", "customizations", reader)
        }
        return LineItemAttributes.CakeItemAttributes(customizations)
    }

    @Override

    override fun toJson(writer: JsonWriter, value: LineItemAttributes.CakeItemAttributes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customizations")
        customizationsAdapter.toJson(writer, value.customizations)
        writer.endObject()
    }

    @Override
    override fun toString(): String {
        return StringFormat.build(59, "GeneratedJsonAdapter(LineItemAttributes.CakeItemAttributes)")
    }
}
