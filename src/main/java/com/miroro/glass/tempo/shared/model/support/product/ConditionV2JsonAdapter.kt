/*
 * Converts ConditionV2 to and from a JSON object with code, text, groupCode and groupText keys.
 * One boxed Int adapter serves both codes, and one String adapter serves both texts. fromJson
 * clears a bit for each key it sees. It builds the object directly when all four keys appeared,
 * and otherwise through the Kotlin defaults constructor, which is looked up once and cached, so
 * missing keys take their null defaults. Unknown keys are skipped, and toJson writes the four keys
 * in order.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConditionV2JsonAdapter(moshi: Moshi) : JsonAdapter<ConditionV2>() {

    @Volatile
    var constructorCache: Constructor<ConditionV2>? = null

    val options = JsonReader.Options.of("code", "text", "groupCode", "groupText")

    /**
     * Boxed Integer so a JSON null gives null; groupCode reuses this adapter.
     */
    val codeAdapter = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "code")

    /**
     * Also reads and writes groupText.
     */
    val textAdapter = moshi.adapter<String>(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): ConditionV2 {
        reader.beginObject()
        var mask = -1
        var code: Int? = null
        var text: String? = null
        var groupCode: Int? = null
        var groupText: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = codeAdapter.fromJson(reader)
                    // Bit positions follow constructor parameter order: code 0, text 1, groupCode
                    // 2, groupText 3.
                    mask = mask and 1.inv()
                }
                1 -> {
                    text = textAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    groupCode = codeAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    groupText = textAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 means bits 0 to 3 are all cleared; {"code":5,"text":"x"} leaves bits 2 and 3 set,
        // mask -4, so groupCode and groupText come from defaults.
        return if (mask == -16) {
            ConditionV2(
                code,
                text,
                groupCode,
                groupText
            )
        } else {
            // Parameter types must mirror the defaults constructor: boxed Int, String, boxed Int,
            // String, then the int mask and the marker.
            val localConstructor: Constructor<ConditionV2> = this.constructorCache ?:
            ConditionV2::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                this@ConditionV2JsonAdapter.constructorCache = this
            }
            localConstructor.newInstance(
                code,
                text,
                groupCode,
                groupText,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ConditionV2?) {
        // Null input throws; wrap with nullSafe() to allow nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        this.codeAdapter.toJson(writer, value.code)
        writer.name("text")
        this.textAdapter.toJson(writer, value.text)
        writer.name("groupCode")
        this.codeAdapter.toJson(writer, value.groupCode)
        writer.name("groupText")
        this.textAdapter.toJson(writer, value.groupText)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ConditionV2)"
    }
}
