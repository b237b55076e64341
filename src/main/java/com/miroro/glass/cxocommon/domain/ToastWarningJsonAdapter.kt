/*
 * Reads and writes ToastWarning as a JSON object with the keys displayText and warningValue.
 * fromJson collects whichever keys appear and tracks them in a bit mask. It then calls either the
 * ordinary constructor or a reflective one that fills absent fields with their Kotlin defaults.
 * toJson always writes both keys.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// Code gen'd by Moshi.
@Suppress("UNCHECKED_CAST", "DEPRECATION", "CanBeVal", "PropertyName", "UNUSED_PARAMETER", "LocalVariableName", "ObjectPropertyName")
class ToastWarningJsonAdapter(moshi: Moshi) : JsonAdapter<ToastWarning>() {
    /**
     * Key order fixes the indices that selectName returns: 0 for displayText and 1 for
     * warningValue.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("displayText", "warningValue")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "displayText")

    @Volatile
    private var constructorRef: Constructor<ToastWarning>? = null

    override fun fromJson(reader1: JsonReader): ToastWarning {
        reader1.beginObject()
        // Every bit starts set, and reading a key clears its bit (bit 0 for displayText, bit 1 for
        // warningValue). Any bits still set mark parameters that need their default value.
        var mask0 = -1
        var displayText: String? = null
        var warningValue: String? = null
        while (reader1.hasNext()) {
            when (reader1.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values rather than causing a
                    // failure.
                    reader1.skipName()
                    reader1.skipValue()
                }
                0 -> {
                    displayText = stringAdapter.fromJson(reader1)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    warningValue = stringAdapter.fromJson(reader1)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader1.endObject()
        // When both keys are read, the mask is left at 0xfffffffc and the plain constructor is
        // used. With only displayText present the mask is 0xfffffffe, so bit 1 stays set and the
        // default-arguments constructor supplies warningValue's default.
        return if (mask0 == 0xfffffffc.toInt()) {
            ToastWarning(
                displayText = displayText,
                warningValue = warningValue
            )
        } else {
            // The synthetic default-arguments constructor takes the values, the mask and a marker.
            // It is looked up once and cached in the volatile field for later calls.
            val localConstructor: Constructor<ToastWarning> = this.constructorRef ?:
                    ToastWarning::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(
                displayText,
                warningValue,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer1: JsonWriter, value_: ToastWarning?) {
        if (value_ == null) {
            // A null top-level value is rejected here, so callers that want null output must wrap
            // the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer1.beginObject()
        writer1.name("displayText")
        stringAdapter.toJson(writer1, value_.displayText)
        writer1.name("warningValue")
        stringAdapter.toJson(writer1, value_.warningValue)
        writer1.endObject()
    }

    override fun toString(): String {
        // Capacity 34 is the exact result length: 21 prefix characters, 12 for the class name and
        // one closing parenthesis.
        val sb = StringBuilder(34)
        sb.append("GeneratedJsonAdapter(").append("ToastWarning").append(')')
        return sb.toString()
    }
}
