/*
 * Reads and writes ConditionV2 as a JSON object with the keys code, text, groupCode and groupText,
 * passing each value to a nullable Int or String adapter from the given Moshi. fromJson records in
 * a bit mask which keys appeared. When all four did, it calls the primary constructor; otherwise
 * it calls the masked ConditionV2 constructor by reflection, so absent keys keep their defaults.
 * The reflective constructor is looked up once and kept in a volatile field shared by all calls.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor

class ConditionV2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConditionV2>() {
    /**
     * The position of each name here is the index selectName returns, matching the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "text",
            "groupCode", "groupText")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(),
            "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "text")

    @Volatile
    private var constructorRef: Constructor<ConditionV2>? = null

    override fun fromJson(reader: JsonReader): ConditionV2 {
        var code: Int? = null
        var text: String? = null
        var groupCode: Int? = null
        var groupText: String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null still clears that key's bit, so it counts as present; unknown
            // keys have both name and value skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    text = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    groupCode = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    groupText = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
            }
        }

        reader.endObject()
        // 0xfffffff0 means bits 1, 2, 4 and 8 are all cleared; with only code and text present the
        // mask is 0xfffffffc, which leaves groupCode and groupText at their null defaults.
        return if (mask == 0xfffffff0.toInt()) {
            ConditionV2(
                    code = code,
                    text = text,
                    groupCode = groupCode,
                    groupText = groupText
            )
        } else {
            // Parameter types follow the secondary constructor's order code, text, groupCode,
            // groupText, which is also the order of the newInstance arguments; two threads may
            // both do the lookup, and either result is stored.
            val localConstructor: Constructor<ConditionV2> = this.constructorRef ?:
                    ConditionV2::class.java.getDeclaredConstructor(
                    java.lang.Integer::class.javaObjectType,
                    String::class.java,
                    java.lang.Integer::class.javaObjectType,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(code, text, groupCode, groupText, mask, null)
        }
    }

    /**
     * Every key is written on each call, in the same order as the options; a null value_ throws
     * instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ConditionV2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        this.nullableIntAdapter.toJson(writer, value_.code)
        writer.name("text")
        this.nullableStringAdapter.toJson(writer, value_.text)
        writer.name("groupCode")
        this.nullableIntAdapter.toJson(writer, value_.groupCode)
        writer.name("groupText")
        this.nullableStringAdapter.toJson(writer, value_.groupText)
        writer.endObject()
    }

    override fun toString(): String = StringFormat.build(33, "GeneratedJsonAdapter(ConditionV2)")
}
