/*
 * Converts WalmartPlusFaq1Text to and from a JSON object via Moshi, reading and writing all five
 * string properties through one shared String adapter. fromJson clears one mask bit for each
 * recognised key and uses the plain constructor only when all five arrived. Otherwise it calls a
 * reflectively looked-up constructor that fills the missing ones with their declared defaults. The
 * constructor lookup is cached in a volatile field.
 */
package com.miroro.glass.tempo.shared.component.walmartplusfaq1.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalmartPlusFaq1TextJsonAdapter(moshi: Moshi) : JsonAdapter<WalmartPlusFaq1Text>() {
    @Volatile
    private var constructorRef: Constructor<WalmartPlusFaq1Text>? = null
    private val nullableStringAdapter: JsonAdapter<String?>
    private val options: JsonReader.Options

    override fun toString(): String {
        val sb = StringBuilder(41)
        sb.append("GeneratedJsonAdapter(").append("WalmartPlusFaq1Text").append(')')
        return sb.toString()
    }

    init {
        // Each name's position is the index selectName returns and the branches in fromJson test,
        // from text at 0 through textAlignment at 4.
        this.options = JsonReader.Options.of("text", "textColor", "textFontWeight", "textFontSize", "textAlignment")
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "text")
    }

    override fun fromJson(jsonReader: JsonReader): WalmartPlusFaq1Text {
        jsonReader.beginObject()
        // A cleared bit marks a constructor parameter that was read from the JSON.
        var mask = -1
        var text: String? = null
        var textColor: String? = null
        var textFontWeight: String? = null
        var textFontSize: String? = null
        var textAlignment: String? = null
        while (jsonReader.hasNext()) {
            val selectName = jsonReader.selectName(this.options)
            // Unknown keys are skipped with their values; a repeated key overwrites the earlier
            // read.
            if (selectName == -1) {
                jsonReader.skipName()
                jsonReader.skipValue()
            } else if (selectName != 0) {
                if (selectName != 1) {
                    if (selectName != 2) {
                        if (selectName != 3) {
                            if (selectName == 4) {
                                textAlignment = this.nullableStringAdapter.fromJson(jsonReader)
                                mask = mask and 16.inv()
                            }
                        } else {
                            textFontSize = this.nullableStringAdapter.fromJson(jsonReader)
                            mask = mask and 8.inv()
                        }
                    } else {
                        textFontWeight = this.nullableStringAdapter.fromJson(jsonReader)
                        mask = mask and 4.inv()
                    }
                } else {
                    textColor = this.nullableStringAdapter.fromJson(jsonReader)
                    mask = mask and 2.inv()
                }
            } else {
                text = this.nullableStringAdapter.fromJson(jsonReader)
                mask = mask and 1.inv()
            }
        }
        jsonReader.endObject()
        // -32 is -1 with bits 0 to 4 cleared, meaning all five keys were present; reading only
        // "text" and "textColor" gives -1 and not 1 and not 2 = -4, so the other three take
        // defaults through the reflective constructor.
        if (mask == -32) {
            return WalmartPlusFaq1Text(text, textColor, textFontWeight, textFontSize, textAlignment)
        }
        // Parameter types must follow the declaration order exactly, followed by the int mask and
        // the marker type, or the reflective lookup throws.
        val constructor: Constructor<WalmartPlusFaq1Text> = this.constructorRef
            ?: WalmartPlusFaq1Text::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Bits still set in the mask select the defaults, and the trailing null fills the marker
        // slot.
        return constructor.newInstance(text, textColor, textFontWeight, textFontSize, textAlignment, Integer.valueOf(mask), null)
    }

    override fun toJson(jsonWriter: JsonWriter, walmartPlusFaq1Text: WalmartPlusFaq1Text?) {
        if (walmartPlusFaq1Text == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        jsonWriter.beginObject()
        // Every property is written under its JSON name even when null; whether a null is emitted
        // depends on the writer's serializeNulls setting.
        jsonWriter.name("text")
        this.nullableStringAdapter.toJson(jsonWriter, walmartPlusFaq1Text.text)
        jsonWriter.name("textColor")
        this.nullableStringAdapter.toJson(jsonWriter, walmartPlusFaq1Text.textColor)
        jsonWriter.name("textFontWeight")
        this.nullableStringAdapter.toJson(jsonWriter, walmartPlusFaq1Text.textFontWeight)
        jsonWriter.name("textFontSize")
        this.nullableStringAdapter.toJson(jsonWriter, walmartPlusFaq1Text.textFontSize)
        jsonWriter.name("textAlignment")
        this.nullableStringAdapter.toJson(jsonWriter, walmartPlusFaq1Text.textAlignment)
        jsonWriter.endObject()
    }
}
