/*
 * Reads and writes PromoCardEyebrow JSON objects, handing the icon to Moshi's Image adapter and
 * the text to its String adapter.
 */
package com.miroro.glass.tempo.shared.component.promocard.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.miroro.glass.tempo.shared.model.support.Image

class PromoCardEyebrowJsonAdapter(moshi: Moshi) : JsonAdapter<PromoCardEyebrow>() {
    /**
     * selectName returns 0 for icon and 1 for text, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "text")

    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(), "icon")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * A key left out of the JSON leaves its local null, which equals the class default, so the
     * primary constructor is always used and no mask is needed. Unknown keys are skipped, and a
     * repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): PromoCardEyebrow {
        var icon: Image? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> icon = nullableImageAdapter.fromJson(reader)
                1 -> text = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PromoCardEyebrow(
            icon = icon,
            text = text,
        )
    }

    /**
     * A null value throws rather than being written as JSON null; wrap with nullSafe() when the
     * value may be null.
     */
    override fun toJson(writer: JsonWriter, value: PromoCardEyebrow?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        nullableImageAdapter.toJson(writer, value.icon)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PromoCardEyebrow)"
}
