/*
 * Converts PrismContainer to and from JSON. Six string keys go through one shared string adapter,
 * and the "asset" and "ads" keys go through their own adapters. fromJson collects values into
 * locals, skips unknown keys and then calls the container constructor positionally. toJson reads
 * the layout fields back through the ContainerInterface properties and writes all eight keys in a
 * fixed order.
 */
package com.miroro.glass.tempo.shared.common.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PrismContainerJsonAdapter(moshi: Moshi) : JsonAdapter<PrismContainer>() {

    private val options: JsonReader.Options = JsonReader.Options.of("containerId",
            "horizontalAlignment", "verticalAlignment", "disableContentPersonalization",
            "personalizedAsset", "assetType", "asset", "ads")

    /**
     * Shared by all six string fields, including assetType, despite the "containerId" label.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "containerId")

    private val nullablePrismAssetAdapter: JsonAdapter<PrismAsset?> =
        moshi.adapter(PrismAsset::class.java, emptySet(), "prismAsset")

    private val nullablePrismAdsAdapter: JsonAdapter<PrismAds?> = moshi.adapter(PrismAds::class.java, emptySet(), "ads")


    public override fun fromJson(reader: JsonReader): PrismContainer? {

        var containerId: String? = null
        var horizontalAlignment: String? = null
        var verticalAlignment: String? = null
        var disableContentPersonalization: String? = null
        var personalizedAsset: String? = null
        var assetType: String? = null
        var asset: PrismAsset? = null
        var ads: PrismAds? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys can appear in any order. A missing key leaves null, matching the constructor
            // defaults, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> containerId = nullableStringAdapter.fromJson(reader)
                1 -> horizontalAlignment = nullableStringAdapter.fromJson(reader)
                2 -> verticalAlignment = nullableStringAdapter.fromJson(reader)
                3 -> disableContentPersonalization = nullableStringAdapter.fromJson(reader)
                4 -> personalizedAsset = nullableStringAdapter.fromJson(reader)
                5 -> assetType = nullableStringAdapter.fromJson(reader)
                6 -> asset = nullablePrismAssetAdapter.fromJson(reader)
                7 -> ads = nullablePrismAdsAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are positional, so their order must follow the constructor exactly
        // (containerId, horizontalAlignment, verticalAlignment, disableContentPersonalization,
        // personalizedAsset, assetType, asset, ads); swapping two strings would compile but mix
        // the fields up.
        return PrismContainer(containerId, horizontalAlignment, verticalAlignment, disableContentPersonalization,
            personalizedAsset, assetType, asset, ads)
    }

    public override fun toJson(writer: JsonWriter, value_: PrismContainer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("containerId")
        // These five values are not declared in PrismContainer itself; they are read from the
        // properties inherited from ContainerInterface.
        nullableStringAdapter.toJson(writer, value_.containerId)
        writer.name("horizontalAlignment")
        nullableStringAdapter.toJson(writer, value_.horizontalAlignment)
        writer.name("verticalAlignment")
        nullableStringAdapter.toJson(writer, value_.verticalAlignment)
        writer.name("disableContentPersonalization")
        nullableStringAdapter.toJson(writer, value_.disableContentPersonalization)
        writer.name("personalizedAsset")
        nullableStringAdapter.toJson(writer, value_.personalizedAsset)
        writer.name("assetType")
        nullableStringAdapter.toJson(writer, value_.assetType)
        writer.name("asset")
        // A null prismAsset or ads reaches the adapter as null, and the key is then dropped unless
        // the writer serializes nulls.
        nullablePrismAssetAdapter.toJson(writer, value_.prismAsset)
        writer.name("ads")
        nullablePrismAdsAdapter.toJson(writer, value_.ads)
        writer.endObject()
    }

    public override fun toString(): String {
        // 36 equals 21 characters for "GeneratedJsonAdapter(", 14 for "PrismContainer" and 1 for
        // ")".
        return buildString(36) { append("GeneratedJsonAdapter(").append("PrismContainer").append(')') }
    }
}
