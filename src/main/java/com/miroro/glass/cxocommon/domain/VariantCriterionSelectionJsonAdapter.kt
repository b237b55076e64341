/*
 * Converts VariantCriterionSelection to and from JSON. Both fields have defaults, so fromJson
 * clears bit 0 for name and bit 1 for value as each appears. It uses the plain constructor only
 * when both were read; otherwise the cached reflective defaults constructor fills in the missing
 * ones. A JSON null for either field throws.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Adapter wrapper class for [VariantCriterionSelection]
 */
class VariantCriterionSelectionJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<com.miroro.glass.cxocommon.domain.VariantCriterionSelection>() {

    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("name", "value")
    private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(), "name")
    @kotlin.jvm.Volatile
    private var constructorRef: Constructor<com.miroro.glass.cxocommon.domain.VariantCriterionSelection>? = null

    override fun toString() = "GeneratedJsonAdapter(VariantCriterionSelection)"

    override fun fromJson(reader: com.squareup.moshi.JsonReader): com.miroro.glass.cxocommon.domain.VariantCriterionSelection {
        var name: kotlin.String? = null
        var value_: kotlin.String? = null
        // Example: an object containing only name ends with mask -2, leaving bit 1 set so value
        // takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 were both cleared. The !! calls then hold because each clear
        // follows a non-null read.
        return if (mask == -4) {
            // Calling the constructor directly.
            val result = com.miroro.glass.cxocommon.domain.VariantCriterionSelection(name = name!!, value = value_!!)
            result
        } else {
            // Reflectively call the synthetic constructor that fills in defaults for the missing parameters.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                val parameterTypes = arrayOf(kotlin.String::class.java, kotlin.String::class.java, kotlin.Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER)
                localConstructor = com.miroro.glass.cxocommon.domain.VariantCriterionSelection::class.java.getDeclaredConstructor(*parameterTypes)
                constructorRef = localConstructor
            }
            // A missing field is passed as null with its bit set, and the defaults constructor
            // substitutes the declared default.
            val result = localConstructor.newInstance(name, value_, mask, null)
            result
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: com.miroro.glass.cxocommon.domain.VariantCriterionSelection?) {
        if (value_ == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, name first.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

}
