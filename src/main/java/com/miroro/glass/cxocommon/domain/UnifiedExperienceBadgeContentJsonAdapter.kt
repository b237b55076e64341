/*
 * Converts UnifiedExperienceBadgeContent to and from JSON objects whose seven keys are all
 * required and non-null, using one String adapter for six properties and a ContentType adapter for
 * type. fromJson reads keys in any order into nullable locals and fails at once on a JSON null.
 * After endObject it fails on the first missing key, then calls the constructor directly. Since no
 * property is tracked as optional, no mask or reflective constructor is involved, and toJson
 * writes every key in the options order.
 */
package com.miroro.glass.cxocommon.domain

import fulfillment.ContentType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnifiedExperienceBadgeContentJsonAdapter(moshi: Moshi) : JsonAdapter<UnifiedExperienceBadgeContent>() {
    /**
     * Indices 0 to 6 match the when branches in fromJson, with the key "value" at index 6.
     */
    private val options = JsonReader.Options.of("actionId", "contDesc", "fbStyleId", "styleId", "type", "url", "value")

    /**
     * Used for actionId, contDesc, fbStyleId, styleId, url and value.
     */
    private val stringAdapter: JsonAdapter<String>

    /**
     * Resolved through the Moshi instance, so how a ContentType is read and written depends on the
     * adapters that instance supplies.
     */
    private val contentTypeAdapter: JsonAdapter<ContentType>

    init {
        val emptySet = emptySet<Annotation>()
        val actionIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet, "actionId")
        this.stringAdapter = actionIdAdapter

        val typeAnnotations = emptySet<Annotation>()
        val typeAdapter: JsonAdapter<ContentType> = moshi.adapter(ContentType::class.java, typeAnnotations, "type")
        this.contentTypeAdapter = typeAdapter
    }

    override fun fromJson(reader: JsonReader): UnifiedExperienceBadgeContent {
        var actionId: String? = null
        var contDesc: String? = null
        var fbStyleId: String? = null
        var styleId: String? = null
        var type: ContentType? = null
        var url: String? = null
        // Holds the JSON key "value"; the error calls pass value__ as the property name and value
        // as the JSON name.
        var value__: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val selectName = reader.selectName(this.options)
            when (selectName) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    actionId = this.stringAdapter.fromJson(reader)
                    // A JSON null for any of the seven keys throws here rather than reaching the
                    // missing-key checks.
                    if (actionId == null) {
                        throw Util.unexpectedNull("actionId", "actionId", reader)
                    }

                }

                1 -> {
                    contDesc = this.stringAdapter.fromJson(reader)
                    if (contDesc == null) {
                        throw Util.unexpectedNull("contDesc", "contDesc", reader)
                    }
                }

                2 -> {
                    fbStyleId = this.stringAdapter.fromJson(reader)
                    if (fbStyleId == null) {
                        throw Util.unexpectedNull("fbStyleId", "fbStyleId", reader)
                    }
                }

                3 -> {
                    styleId = this.stringAdapter.fromJson(reader)
                    if (styleId == null) {
                        throw Util.unexpectedNull("styleId", "styleId", reader)
                    }
                }

                4 -> {
                    type = this.contentTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                5 -> {
                    url = this.stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }

                6 -> {
                    value__ = this.stringAdapter.fromJson(reader)
                    if (value__ == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }
            }
        }

        reader.endObject()
        // Checks run in declaration order, so an object lacking both contDesc and url reports only
        // contDesc.
        if (actionId == null) {
            throw Util.missingProperty("actionId", "actionId", reader)
        } else if (contDesc == null) {
            throw Util.missingProperty("contDesc", "contDesc", reader)
        } else if (fbStyleId == null) {
            throw Util.missingProperty("fbStyleId", "fbStyleId", reader)
        } else if (styleId == null) {
            throw Util.missingProperty("styleId", "styleId", reader)
        } else if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        } else if (url == null) {
            throw Util.missingProperty("url", "url", reader)
        } else if (value__ == null) {
            throw Util.missingProperty("value__", "value", reader)
        } else {
            // Every local is non-null here because of the checks above, so the primary constructor
            // is called directly.
            return UnifiedExperienceBadgeContent(actionId, contDesc, fbStyleId, styleId, type, url, value__)
        }
    }

    /**
     * A null value throws; otherwise all seven keys are written, so the output always carries the
     * full set that fromJson requires.
     */
    override fun toJson(writer: JsonWriter, value: UnifiedExperienceBadgeContent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("actionId")
            this.stringAdapter.toJson(writer, value.actionId)
            writer.name("contDesc")
            this.stringAdapter.toJson(writer, value.contDesc)
            writer.name("fbStyleId")
            this.stringAdapter.toJson(writer, value.fbStyleId)
            writer.name("styleId")
            this.stringAdapter.toJson(writer, value.styleId)
            writer.name("type")
            this.contentTypeAdapter.toJson(writer, value.type)
            writer.name("url")
            this.stringAdapter.toJson(writer, value.url)
            writer.name("value")
            this.stringAdapter.toJson(writer, value.value)
            writer.endObject()

        }
    }

    override fun toString(): String {
        val toString = "GeneratedJsonAdapter(UnifiedExperienceBadgeContent)"
        val length = toString.length
        val sb = StringBuilder(length)
        sb.append(toString)
        return sb.toString()
    }
}
