/*
 * Reads and writes ShoppableListCriteria as a JSON object whose keys name and value map to
 * criteriaName and criteriaValue. Unknown keys are skipped, and a two-bit mask records which keys
 * appeared. With both keys present the plain constructor runs; otherwise a cached reflective
 * constructor that applies defaults supplies null for the absent one.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class ShoppableListCriteriaJsonAdapter(moshi: Moshi) : JsonAdapter<ShoppableListCriteria>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

    /**
     * Shared by both properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "criteriaName")

    @Volatile
    private var constructorCache: Constructor<ShoppableListCriteria>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ShoppableListCriteria)"

    override fun fromJson(reader: JsonReader): ShoppableListCriteria {
        var criteriaName: String? = null
        var criteriaValue: String? = null
        // Bit 0 tracks name and bit 1 tracks value. Each starts set and is cleared when its key is
        // read.
        var mask_ = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    criteriaName = stringAdapter.fromJson(reader)
                    mask_ = mask_ and 0xfffffffe.toInt()
                }
                1 -> {
                    criteriaValue = stringAdapter.fromJson(reader)
                    mask_ = mask_ and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both keys were read. Example: {"name":"size"} leaves bit 1 set, giving
        // 0xfffffffe, so criteriaValue falls back to null.
        if (mask_ == 0xfffffffc.toInt()) {
            return ShoppableListCriteria(criteriaName = criteriaName, criteriaValue = criteriaValue)
        } else {
            val localConstructor: Constructor<ShoppableListCriteria>? = constructorCache
            val constructor: Constructor<ShoppableListCriteria> = localConstructor ?:
                    ShoppableListCriteria::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }
            // mask_ tells the constructor which parameters to default, and null fills the marker
            // slot.
            return constructor.newInstance(criteriaName, criteriaValue, mask_, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ShoppableListCriteria?) {
        // A null value throws instead of producing JSON null; nullSafe() handles that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.criteriaName)
        writer.name("value")
        stringAdapter.toJson(writer, value_.criteriaValue)
        writer.endObject()
    }
}
