/*
 * Converts WalmartPlusFaq1Item to and from a JSON object via Moshi, reusing a WalmartPlusFaq1Text
 * adapter for question and answer and a String adapter for dividerLineColor. fromJson records in a
 * bit mask which of the three keys appeared. It uses the plain constructor when all three did, and
 * otherwise a cached reflective constructor that fills in defaults.
 */
package com.miroro.glass.tempo.shared.component.walmartplusfaq1.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalmartPlusFaq1ItemJsonAdapter(moshi: Moshi) : JsonAdapter<WalmartPlusFaq1Item>() {
    @Volatile
    private var constructorRef: Constructor<WalmartPlusFaq1Item>? = null
    private val options: JsonReader.Options
    private val textAdapter: JsonAdapter<WalmartPlusFaq1Text?>
    private val nullableStringAdapter: JsonAdapter<String?>

    override fun toString(): String {
        val sb = StringBuilder(41)
        sb.append("GeneratedJsonAdapter(").append("WalmartPlusFaq1Item").append(')')
        return sb.toString()
    }

    init {
        // Positions 0, 1 and 2 are the indexes the nested branches in fromJson test, so this order
        // must stay aligned with them.
        this.options = JsonReader.Options.of("question", "answer", "dividerLineColor")
        this.textAdapter = moshi.adapter(WalmartPlusFaq1Text::class.java, emptySet(), "question")
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "dividerLineColor")
    }

    override fun fromJson(jsonReader: JsonReader): WalmartPlusFaq1Item {
        jsonReader.beginObject()
        // A cleared bit marks a constructor parameter that was read from the JSON.
        var mask = -1
        var question: WalmartPlusFaq1Text? = null
        var answer: WalmartPlusFaq1Text? = null
        var dividerLineColor: String? = null
        while (jsonReader.hasNext()) {
            val selectName = jsonReader.selectName(this.options)
            // The nested ifs select by index: 0 is question, 1 is answer and 2 is
            // dividerLineColor; unknown keys are skipped with their values, and a repeated key
            // overwrites the earlier read.
            if (selectName == -1) {
                jsonReader.skipName()
                jsonReader.skipValue()
            } else if (selectName != 0) {
                if (selectName != 1) {
                    if (selectName == 2) {
                        dividerLineColor = this.nullableStringAdapter.fromJson(jsonReader)
                        mask = mask and 4.inv()
                    }
                } else {
                    answer = this.textAdapter.fromJson(jsonReader)
                    mask = mask and 2.inv()
                }
            } else {
                question = this.textAdapter.fromJson(jsonReader)
                mask = mask and 1.inv()
            }
        }
        jsonReader.endObject()
        // -8 is -1 with the low three bits cleared, so every key was read; JSON with only
        // "question" leaves -2 and takes the defaults path, where answer and dividerLineColor get
        // their declared defaults.
        if (mask == -8) {
            return WalmartPlusFaq1Item(question, answer, dividerLineColor)
        }
        // Cached after the first lookup; the parameter list must be the three field types, the int
        // mask and the marker type, in that order.
        val constructor: Constructor<WalmartPlusFaq1Item> = this.constructorRef
            ?: WalmartPlusFaq1Item::class.java.getDeclaredConstructor(
                WalmartPlusFaq1Text::class.java,
                WalmartPlusFaq1Text::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return constructor.newInstance(question, answer, dividerLineColor, Integer.valueOf(mask), null)
    }

    override fun toJson(jsonWriter: JsonWriter, walmartPlusFaq1Item: WalmartPlusFaq1Item?) {
        if (walmartPlusFaq1Item == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        jsonWriter.beginObject()
        jsonWriter.name("question")
        this.textAdapter.toJson(jsonWriter, walmartPlusFaq1Item.question)
        jsonWriter.name("answer")
        this.textAdapter.toJson(jsonWriter, walmartPlusFaq1Item.answer)
        jsonWriter.name("dividerLineColor")
        this.nullableStringAdapter.toJson(jsonWriter, walmartPlusFaq1Item.dividerLineColor)
        jsonWriter.endObject()
    }
}
