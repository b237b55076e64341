/*
 * Reads and writes VariantCriteria as a JSON object with the keys name and variantList, and a
 * Variants list adapter from the Moshi instance handles the list elements. fromJson tracks the
 * keys it has seen in a bit mask and picks either the primary constructor or a cached reflective
 * default-argument constructor. toJson writes both keys in a fixed order.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import text.StringFormat

class VariantCriteriaJsonAdapter(moshi: Moshi) : JsonAdapter<VariantCriteria>() {

    /**
     * selectName returns 0 for name, 1 for variantList and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "variantList")

    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val variantListAdapter: JsonAdapter<List<Variants>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Variants::class.java),
        emptySet(), "variantList")

    /**
     * Filled on the first fromJson call that misses a key, then reused by later calls.
     */
    @Volatile
    private var cachedConstructor: Constructor<VariantCriteria>? = null

    override fun fromJson(reader: JsonReader): VariantCriteria {
        reader.beginObject()
        var name: String? = null
        var variantList: List<Variants>? = null
        // Each set bit marks a parameter that keeps its default value
        var mask0: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value keeps the reader positioned at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nameAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    variantList = variantListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC means bits 0 and 1 are cleared, so both keys appeared, even if one was JSON
        // null. Example: if only name is present the mask stays 0xFFFFFFFD, and variantList takes
        // its null default through the else branch.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            VariantCriteria(name = name, variantList = variantList)
        } else {
            val localConstructor: Constructor<VariantCriteria>? = this.cachedConstructor
            val localVariantCriteriaConstructor: Constructor<VariantCriteria>
            if (localConstructor == null) {
                localVariantCriteriaConstructor =
                    VariantCriteria::class.java.getDeclaredConstructor(
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                this.cachedConstructor = localVariantCriteriaConstructor
            } else {
                localVariantCriteriaConstructor = localConstructor
            }
            // Passing mask0 lets the default-argument constructor apply defaults for bits still
            // set; the trailing null fills the marker parameter.
            localVariantCriteriaConstructor.newInstance(name, variantList, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: VariantCriteria?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        this.nameAdapter.toJson(writer, value.name)

        writer.name("variantList")
        // A null variantList still goes through the adapter, and the writer's serializeNulls
        // setting decides whether the key appears.
        this.variantListAdapter.toJson(writer, value.variantList)

        writer.endObject()
    }

    /**
     * 37 equals the length of the text argument.
     */
    override fun toString(): String = StringFormat.build(37, "GeneratedJsonAdapter(VariantCriteria)")
}
