/*
 * Converts PrismCarouselConfig to and from JSON with Moshi, using three adapters resolved once in
 * the constructor. fromJson reads an object whose keys may come in any order, keeps the matched
 * fields and skips the rest, and only constructs the config after endObject. toJson always writes
 * the four keys in the order heading, subheading, viewAll and productsConfig.
 */
package com.miroro.glass.tempo.shared.common.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.miroro.glass.tempo.shared.component.briravo.network.BriraVoText
import com.miroro.glass.tempo.shared.component.briravo.network.prism.PrismBriraVoCta
import com.miroro.glass.tempo.shared.model.ItemCarouselProductsConfig

public class PrismCarouselConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PrismCarouselConfig>() {
    /**
     * The positions 0 to 3 must stay aligned with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("heading", "subheading",
            "viewAll", "productsConfig")

    /**
     * heading and subheading share this adapter because both have the BriraVoText type.
     */
    private val briraVoTextAdapter: JsonAdapter<BriraVoText?> =
            moshi.adapter(BriraVoText::class.java, emptySet(), "heading")

    private val briraVoCtaAdapter: JsonAdapter<PrismBriraVoCta?> =
            moshi.adapter(PrismBriraVoCta::class.java, emptySet(), "viewAll")

    private val itemCarouselProductsConfigAdapter: JsonAdapter<ItemCarouselProductsConfig?> =
            moshi.adapter(ItemCarouselProductsConfig::class.java, emptySet(), "productsConfig")

    public override fun fromJson(reader: JsonReader): PrismCarouselConfig? {
        var heading: BriraVoText? = null
        var subheading: BriraVoText? = null
        var viewAll: PrismBriraVoCta? = null
        var productsConfig : ItemCarouselProductsConfig? = null

        // A JSON null or any other non-object token makes beginObject throw, so a nullable config
        // field needs a null-safe wrapper around this adapter.
        reader.beginObject()
        while (reader.hasNext()) {
            // Absent keys stay null, and for duplicate keys the later value replaces the earlier
            // one.
            when (reader.selectName(options)) {
                0 -> heading = briraVoTextAdapter.fromJson(reader)
                1 -> subheading = briraVoTextAdapter.fromJson(reader)
                2 -> viewAll = briraVoCtaAdapter.fromJson(reader)
                3 -> productsConfig = itemCarouselProductsConfigAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PrismCarouselConfig(
                heading = heading,
                subheading = subheading,
                viewAll = viewAll,
                productsConfig = productsConfig
                )
    }

    public override fun toJson(writer: JsonWriter, value_: PrismCarouselConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("heading")
        // A null heading or subheading is handed to the adapter; the key is then omitted unless
        // the writer serializes nulls.
        briraVoTextAdapter.toJson(writer, value_.heading)
        writer.name("subheading")
        briraVoTextAdapter.toJson(writer, value_.subheading)
        writer.name("viewAll")
        briraVoCtaAdapter.toJson(writer, value_.viewAll)
        writer.name("productsConfig")
        itemCarouselProductsConfigAdapter.toJson(writer, value_.productsConfig)
        writer.endObject()
    }

    public override fun toString(): String {
        // 41 equals 21 characters for "GeneratedJsonAdapter(", 19 for "PrismCarouselConfig" and 1
        // for ")".
        return buildString(41) { append("GeneratedJsonAdapter(").append("PrismCarouselConfig")
                .append(')') }
    }
}
