/*
 * Converts VariantCriteria to and from JSON with Moshi. fromJson accepts keys in any order,
 * rejects JSON nulls for every field, and tracks in a bit mask which defaulted fields
 * (isFitPredictable, variantList) appeared. Required id and name are checked after the object
 * ends. If both defaulted fields were present, the normal constructor is used; otherwise a cached
 * reflective defaults constructor receives the mask. toJson writes all four keys.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Adapter wrapper class for [VariantCriteria]
 */
class VariantCriteriaJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<com.miroro.glass.cxocommon.domain.VariantCriteria>() {

    /**
     * The index of each name here is what selectName returns, matching branches 0 to 3 below.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("id", "name", "isFitPredictable", "variantList")
    private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(), "id")
    private val booleanAdapter: com.squareup.moshi.JsonAdapter<kotlin.Boolean> = moshi.adapter(kotlin.Boolean::class.java, kotlin.collections.emptySet(), "isFitPredictable")
    private val listOfVariantListAdapter: com.squareup.moshi.JsonAdapter<kotlin.collections.List<com.miroro.glass.cxocommon.domain.VariantList>> = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(kotlin.collections.List::class.java, com.miroro.glass.cxocommon.domain.VariantList::class.java), kotlin.collections.emptySet(), "variantList")
    @kotlin.jvm.Volatile
    private var constructorRef: Constructor<com.miroro.glass.cxocommon.domain.VariantCriteria>? = null

    override fun toString() = "GeneratedJsonAdapter(VariantCriteria)"

    override fun fromJson(reader: com.squareup.moshi.JsonReader): com.miroro.glass.cxocommon.domain.VariantCriteria {
        // Starts as false rather than null because the reflective call passes it to a primitive
        // boolean parameter, and unboxing null there would fail even when the default is used.
        var isFitPredictable: kotlin.Boolean? = false
        reader.beginObject()
        var id: kotlin.String? = null
        var name: kotlin.String? = null
        var variantList: kotlin.collections.List<com.miroro.glass.cxocommon.domain.VariantList>? = null
        // Only bits 2 and 3 are ever cleared; id and name have no defaults, so bits 0 and 1 stay
        // set.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws through unexpectedNull instead of being stored; an absent
                    // key leaves id null for the missing-property check later.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    isFitPredictable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFitPredictable", "isFitPredictable", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    variantList = listOfVariantListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variantList", "variantList", reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -13 is -1 with bits 2 and 3 cleared, so both defaulted fields were read. Example: with
        // only id and name, mask stays -1 and the reflective path runs; with isFitPredictable
        // alone it becomes -5.
        return if (mask == -13) {
            // Calling the constructor directly.
            val result = com.miroro.glass.cxocommon.domain.VariantCriteria(id = id ?: throw Util.missingProperty("id", "id", reader), name = name  ?: throw Util.missingProperty("name", "name", reader), isFitPredictable = isFitPredictable!!, variantList = variantList!!)
            result
        } else {
            // Reflectively call the synthetic constructor that fills in defaults for the missing parameters.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // Parameter list of the defaults constructor: the four properties (boolean as a
                // primitive), then the int mask and the marker type.
                val parameterTypes = arrayOf(kotlin.String::class.java, kotlin.String::class.java, kotlin.Boolean::class.javaPrimitiveType!!, kotlin.collections.List::class.java, kotlin.Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER)
                localConstructor = com.miroro.glass.cxocommon.domain.VariantCriteria::class.java.getDeclaredConstructor(*parameterTypes)
                constructorRef = localConstructor
            }
            // An absent variantList is passed as null with its bit still set, so the defaults
            // constructor substitutes emptyList. id is checked before name.
            val result = localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader), name ?: throw Util.missingProperty("name", "name", reader), isFitPredictable, variantList, mask, null)
            result
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: com.miroro.glass.cxocommon.domain.VariantCriteria?) {
        if (value_ == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("isFitPredictable")
        booleanAdapter.toJson(writer, value_.isFitPredictable)
        writer.name("variantList")
        listOfVariantListAdapter.toJson(writer, value_.variantList)
        writer.endObject()
    }

}
