/*
 * Converts RecipeData to and from a JSON object with the keys ingredientText, ingSearchQuery,
 * ingMatch and isPantry, using String and Boolean adapters taken from the given Moshi. fromJson
 * reads the keys in any order and clears one mask bit for each key it sees. It then uses the plain
 * constructor when all four keys arrived, or else a cached reflective constructor that applies the
 * defaults. toJson writes all four keys in a fixed order.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class RecipeDataJsonAdapter(moshi: Moshi) : JsonAdapter<RecipeData>() {
    /**
     * Option indexes 0 to 3 match the when branches in fromJson, so reordering these names means
     * reordering the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ingredientText", "ingSearchQuery", "ingMatch", "isPantry")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "ingredientText")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet<Annotation>(), "isPantry")

    /**
     * This is looked up on the first read that lacks a key. It is volatile so other threads see
     * the stored value, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<RecipeData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RecipeData)"

    override fun fromJson(reader: JsonReader): RecipeData {
        var ingredientText: String? = null
        var ingredientSearchQuery: String? = null
        var ingredientMatch: String? = null
        var isPantry: Boolean? = null
        // All bits start set, and bit n is cleared when option n is read. A repeated key clears
        // the same bit again, and its later value wins.
        var mask_ = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and that branch discards the name
            // and its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    ingredientText = stringAdapter.fromJson(reader)
                    mask_ = mask_ and 0xfffffffe.toInt()
                }
                1 -> {
                    ingredientSearchQuery = stringAdapter.fromJson(reader)
                    mask_ = mask_ and 0xfffffffd.toInt()
                }
                2 -> {
                    ingredientMatch = stringAdapter.fromJson(reader)
                    mask_ = mask_ and 0xfffffffb.toInt()
                }
                3 -> {
                    isPantry = booleanAdapter.fromJson(reader)
                    mask_ = mask_ and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means the low four bits are cleared, so every key was present. Example:
        // reading only ingredientText and isPantry gives 0xfffffff6, which takes the reflective
        // path with bits 1 and 2 still set.
        if (mask_ == 0xfffffff0.toInt()) {
            return RecipeData(
                    ingredientText = ingredientText,
                    ingredientSearchQuery = ingredientSearchQuery,
                    ingredientMatch = ingredientMatch,
                    isPantry = isPantry)
        } else {
            val localConstructor: Constructor<RecipeData>? = constructorCache
            val constructor: Constructor<RecipeData> = localConstructor ?:
                    RecipeData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }
            // Bits still set in mask_ tell the constructor which parameters take their defaults.
            // An explicit JSON null clears its bit and passes null instead. The trailing null
            // fills the marker slot.
            return constructor.newInstance(ingredientText, ingredientSearchQuery, ingredientMatch, isPantry,
                    mask_, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RecipeData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ingredientText")
        stringAdapter.toJson(writer, value_.ingredientText)
        writer.name("ingSearchQuery")
        stringAdapter.toJson(writer, value_.ingredientSearchQuery)
        writer.name("ingMatch")
        stringAdapter.toJson(writer, value_.ingredientMatch)
        writer.name("isPantry")
        booleanAdapter.toJson(writer, value_.isPantry)
        writer.endObject()
    }
}
