/*
 * Converts Conditions objects to and from JSON with Moshi. fromJson reads the keys in any order
 * and records in a bit mask which of the four keys appeared. When all four appeared it calls the
 * primary constructor; otherwise it calls a default-argument constructor, found by reflection once
 * and cached in constructorRef. toJson writes all four keys in a fixed order.
 */
package com.miroro.glass.ugc.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConditionsJsonAdapter(moshi: Moshi) : JsonAdapter<Conditions>() {

    /**
     * selectName returns each name's index in this list, so the when branches 0 to 3 depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("conditionGroupCode", "conditionName", "conditionTypeCode", "isSelected")

    private val conditionGroupCodeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "conditionGroupCode")
    private val conditionNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "conditionName")
    /**
     * This is a primitive boolean adapter, so a JSON null for isSelected throws unexpectedNull.
     */
    private val isSelectedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isSelected")

    /**
     * Set on the first read that misses a key, so later such reads skip getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<Conditions>? = null

    override fun fromJson(reader: JsonReader): Conditions {
        var conditionGroupCode: Int? = null
        var conditionName: String? = null
        var conditionTypeCode: Int? = null
        var isSelected: Boolean = false
        // Starts with every bit set. Bits 0 to 3 are cleared as conditionGroupCode, conditionName,
        // conditionTypeCode and isSelected are read, and a bit left set makes the constructor use
        // that parameter's default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    conditionGroupCode = conditionGroupCodeAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    conditionName = conditionNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conditionName", "conditionName", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    conditionTypeCode = conditionGroupCodeAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    isSelected = isSelectedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 has exactly bits 0 to 3 cleared, so it means all four keys were read. For example,
        // JSON with only conditionName and isSelected clears bits 1 and 3 of -1, giving -11, so
        // the reflective branch runs.
        return mask.takeIf { it == -16 }?.run {
            Conditions(conditionGroupCode, conditionName!!, conditionTypeCode, isSelected)
        } ?: let {
            // This constructor takes the four values, then the int mask, then a marker parameter
            // that is passed as null.
            val localConstructor: Constructor<Conditions> = constructorRef ?: Conditions::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, Boolean::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
        }
            localConstructor.newInstance(conditionGroupCode, conditionName, conditionTypeCode, isSelected, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Conditions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conditionGroupCode")
        conditionGroupCodeAdapter.toJson(writer, value_.conditionGroupCode)
        writer.name("conditionName")
        conditionNameAdapter.toJson(writer, value_.conditionName)
        writer.name("conditionTypeCode")
        conditionGroupCodeAdapter.toJson(writer, value_.conditionTypeCode)
        writer.name("isSelected")
        isSelectedAdapter.toJson(writer, value_.isSelected)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 32 matches the 21 characters of "GeneratedJsonAdapter(", the 10 of
        // "Conditions" and the closing ")".
        val stringBuilder: StringBuilder = StringBuilder(32)
        stringBuilder.append("GeneratedJsonAdapter(").append("Conditions").append(')')
        return stringBuilder.toString()
    }

}
