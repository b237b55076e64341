/*
 * Converts SignInNudgeHeading to and from JSON, using one shared String adapter for both keys.
 * fromJson notes in a bitmask which keys it saw. It uses the plain constructor when both keys
 * appeared, and otherwise the reflective defaults constructor, which is cached after its first
 * lookup.
 */
package com.miroro.glass.tempo.shared.component.signinnudge.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignInNudgeHeadingJsonAdapter(moshi: Moshi) : JsonAdapter<SignInNudgeHeading>() {

    /**
     * Index 0 is text and index 1 is textColor, matching the when branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "text",
        "textColor"
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    override fun toString(): String = "GeneratedJsonAdapter(SignInNudgeHeading)"

    override fun fromJson(reader: JsonReader): SignInNudgeHeading? {
        var text: String? = null
        var textColor: String? = null
        // Bit 0 stands for text and bit 1 for textColor; a bit left set means that key never
        // appeared.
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
        // -4 has both low bits clear. With only textColor present, the mask is -1 & ~2 = -3, so
        // text falls back to its default through the cached constructor.
        return if (requiredMask == -4) {
            SignInNudgeHeading(
                text = text,
                textColor = textColor
            )
        } else {
            val constructorRef =
                this.cachedConstructor ?: SignInNudgeHeading::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { cachedConstructor = it }
            // The arguments are the two strings, the mask, and null for the marker parameter.
            constructorRef.newInstance(
                text,
                textColor,
                requiredMask,
                null
            )
        }
    }

    @Volatile
    private var cachedConstructor: Constructor<SignInNudgeHeading>? = null

    /**
     * A null heading throws, and otherwise both keys are always written, text first.
     */
    override fun toJson(writer: JsonWriter, value: SignInNudgeHeading?) {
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
