/*
 * Converts PromotionBadge to and from a JSON object with title, textColor and backgroundColor, and
 * skips any other names. title is required, while both colour properties are optional and may be
 * null.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromotionBadgeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromotionBadge>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "textColor", "backgroundColor")

    private val titleAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Shared by textColor and backgroundColor, which are both nullable strings.
     */
    private val textColorAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "textColor")

    /**
     * Capacity 36 equals the length of "GeneratedJsonAdapter(PromotionBadge)".
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PromotionBadge").append(')') }

    override fun fromJson(reader: JsonReader): PromotionBadge {
        var title: String? = null
        var textColor: String? = null
        var backgroundColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // selectName does not consume an unmatched name, so the name is skipped before
                    // its value.
                    reader.skipValue()
                }
                // A JSON null title throws here; an absent title is caught after the loop.
                0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> textColor = textColorAdapter.fromJson(reader)
                2 -> backgroundColor = textColorAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No mask is needed because this adapter passes every argument. A missing title throws
        // missingProperty, and missing colours become null.
        return PromotionBadge(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            textColor = textColor,
            backgroundColor = backgroundColor
        )
    }

    /**
     * Writes all three names in a fixed order; a null value_ requires the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: PromotionBadge?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("textColor")
        textColorAdapter.toJson(writer, value_.textColor)
        writer.name("backgroundColor")
        textColorAdapter.toJson(writer, value_.backgroundColor)
        writer.endObject()
    }
}
