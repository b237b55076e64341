/*
 * Reads and writes a text block of three strings: text, textColor and textSize. The parent adapter
 * uses it for both header and paragraph. fromJson marks each key it sees in a bitmask, and a key
 * that is missing falls back to its declared default through the cached Kotlin defaults
 * constructor.
 */
package com.miroro.glass.tempo.shared.component.walmartplusengagementnudge.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import text.StringFormat
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalmartPlusEngagementNudgeConfigs_TextJsonAdapter(moshi: Moshi) : JsonAdapter<WalmartPlusEngagementNudgeConfigs.Text>() {

    private val options: JsonReader.Options = JsonReader.Options.of("text", "textColor", "textSize")

    /**
     * This single String adapter reads and writes all three keys.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    @Volatile
    private var constructorRef: Constructor<WalmartPlusEngagementNudgeConfigs.Text>? = null

    override fun fromJson(reader: JsonReader): WalmartPlusEngagementNudgeConfigs.Text {
        reader.beginObject()
        var text: String? = null
        var textColor: String? = null
        var textSize: String? = null
        // Bits 0, 1 and 2 stand for text, textColor and textSize; each is cleared when its key is
        // read, even if the value is null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    textColor = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    textSize = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    // Unknown names and their values are skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every property was read: use the primary constructor, otherwise the defaults constructor fills in the rest.
        val localInstance: WalmartPlusEngagementNudgeConfigs.Text = if (mask == -8) {
            // -8 means the low three bits are clear, so all three keys were present.
            WalmartPlusEngagementNudgeConfigs.Text(text, textColor, textSize)
        } else {
            // Example: {"text": "Hi"} clears only bit 0, so mask = -2, and textColor and textSize
            // take their declared defaults.
            val localConstructor: Constructor<WalmartPlusEngagementNudgeConfigs.Text> =
                constructorRef ?: WalmartPlusEngagementNudgeConfigs.Text::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // The trailing null fills the marker parameter, and mask picks which arguments are
            // replaced by defaults.
            localConstructor.newInstance(
                text,
                textColor,
                textSize,
                mask,
                null
            )
        }
        return localInstance
    }

    /**
     * Writes text, textColor and textSize in that order. A null value throws; callers must wrap
     * the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: WalmartPlusEngagementNudgeConfigs.Text?) {
        value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("text")
        this.stringAdapter.toJson(writer, value.text)
        writer.name("textColor")
        this.stringAdapter.toJson(writer, value._textColor)
        writer.name("textSize")
        this.stringAdapter.toJson(writer, value.textSize)
        writer.endObject()
    }

    override fun toString(): String =
        StringFormat.build(60, "GeneratedJsonAdapter(WalmartPlusEngagementNudgeConfigs.Text)")
}
