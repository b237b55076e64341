/*
 * Parses and writes SignInNudgeV1Heading JSON, reading both keys through the same String adapter.
 * fromJson tracks the keys it sees in a bitmask. When both appeared it calls the constructor
 * directly, and otherwise it calls the reflective defaults constructor, looked up once and cached.
 */
package com.miroro.glass.tempo.shared.component.signinnudge.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignInNudgeV1HeadingJsonAdapter(moshi: Moshi) : JsonAdapter<SignInNudgeV1Heading>() {

    /**
     * text is index 0 and textColor is index 1, in step with the branches of fromJson.
     */
    private val options = JsonReader.Options.of(
        "text",
        "textColor"
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    override fun toString(): String = "GeneratedJsonAdapter(SignInNudgeV1Heading)"

    override fun fromJson(reader: JsonReader): SignInNudgeV1Heading? {
        var text: String? = null
        var textColor: String? = null
        // Bit 0 tracks text and bit 1 tracks textColor; each bit is cleared only when its key is
        // read.
        var requiredMask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader)
                    requiredMask = requiredMask and 1.inv()
                }
                1 -> {
                    textColor = stringAdapter.fromJson(reader)
                    requiredMask = requiredMask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both keys were present. An object holding only text gives -1 & ~1 = -2, so
        // textColor comes from its default via reflection.
        return if (requiredMask == -4) {
            SignInNudgeV1Heading(
                text = text,
                textColor = textColor
            )
        } else {
            val constructorRef =
                this.cachedConstructor ?: SignInNudgeV1Heading::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { cachedConstructor = it }
            // The values are passed with the mask, and null fills the marker parameter.
            constructorRef.newInstance(
                text,
                textColor,
                requiredMask,
                null
            )
        }
    }

    @Volatile
    private var cachedConstructor: Constructor<SignInNudgeV1Heading>? = null

    /**
     * Null input throws; otherwise text and then textColor are always written.
     */
    override fun toJson(writer: JsonWriter, value: SignInNudgeV1Heading?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("text")
            stringAdapter.toJson(writer, value.text)
            writer.name("textColor")
            stringAdapter.toJson(writer, value.textColor)
            writer.endObject()
        }
    }
}
