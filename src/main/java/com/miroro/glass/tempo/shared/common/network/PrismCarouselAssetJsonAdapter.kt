/*
 * Converts PrismCarouselAsset to and from JSON one field at a time, using adapters looked up once
 * from the given Moshi instance. fromJson matches each key against a fixed name table and builds
 * the asset after the closing brace is consumed. toJson writes all five keys in a fixed order.
 */
package com.miroro.glass.tempo.shared.common.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PrismCarouselAssetJsonAdapter(moshi: Moshi) : JsonAdapter<PrismCarouselAsset>() {
    /**
     * The index of each name here is the branch number in fromJson, so any reordering or insertion
     * must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("assetId", "assetLocaleId",
            "messageId", "servedBy", "configs")

    /**
     * One instance serves all four string fields; the "assetId" label does not tie it to that key.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "assetId")

    private val prismCarouselConfigAdapter: JsonAdapter<PrismCarouselConfig?> =
            moshi.adapter(PrismCarouselConfig::class.java, emptySet(), "configs")

    public override fun fromJson(reader: JsonReader): PrismCarouselAsset? {
        var assetId: String? = null
        var assetLocaleId: String? = null
        var messageId: String? = null
        var servedBy: String? = null
        var configs: PrismCarouselConfig? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key missing from the input leaves its field null, and a repeated key overwrites
            // the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> assetId = stringAdapter.fromJson(reader)
                1 -> assetLocaleId = stringAdapter.fromJson(reader)
                2 -> messageId = stringAdapter.fromJson(reader)
                3 -> servedBy = stringAdapter.fromJson(reader)
                4 -> configs = prismCarouselConfigAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PrismCarouselAsset(
                assetId = assetId,
                assetLocaleId = assetLocaleId,
                messageId = messageId,
                servedBy = servedBy,
                configs = configs
                )
    }

    public override fun toJson(writer: JsonWriter, value_: PrismCarouselAsset?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assetId")
        // Null fields are still passed to the field adapter; when it writes null, JsonWriter drops
        // the pending key unless serializeNulls is on.
        stringAdapter.toJson(writer, value_.assetId)
        writer.name("assetLocaleId")
        stringAdapter.toJson(writer, value_.assetLocaleId)
        writer.name("messageId")
        stringAdapter.toJson(writer, value_.messageId)
        writer.name("servedBy")
        stringAdapter.toJson(writer, value_.servedBy)
        writer.name("configs")
        prismCarouselConfigAdapter.toJson(writer, value_.configs)
        writer.endObject()
    }

    public override fun toString(): String {
        // 40 is the exact length: "GeneratedJsonAdapter(" has 21 characters, the class name has 18
        // and ")" has 1.
        return buildString(40) { append("GeneratedJsonAdapter(").append("PrismCarouselAsset").append(')') }
    }
}
