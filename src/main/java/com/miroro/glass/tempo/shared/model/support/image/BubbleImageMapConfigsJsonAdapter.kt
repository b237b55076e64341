package com.miroro.glass.tempo.shared.model.support.image

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for BubbleImageMapConfigs; keys that it does not know are skipped.
 */
class BubbleImageMapConfigsJsonAdapter(moshi: Moshi) : JsonAdapter<BubbleImageMapConfigs>() {
    private val options: JsonReader.Options = JsonReader.Options.of("shape", "coords", "metadataConfigs")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "shape")
    private val coordsAdapter: JsonAdapter<Coords> = moshi.adapter(Coords::class.java, emptySet(), "coords")
    private val itemImageMapMetadataAdapter: JsonAdapter<ItemImageMapMetadata> = moshi.adapter(ItemImageMapMetadata::class.java, emptySet(), "metadata")
    @Volatile
    private var constructorCache: Constructor<BubbleImageMapConfigs>? = null

    override fun fromJson(reader: JsonReader): BubbleImageMapConfigs {
        reader.beginObject()
        var shape: String? = null
        var coords: Coords? = null
        var metadata: ItemImageMapMetadata? = null
        // One bit per property, cleared when its key is read, even with a JSON null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    shape = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    coords = coordsAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    metadata = itemImageMapMetadataAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        return if (mask0 == -8) {
            BubbleImageMapConfigs(shape = shape, coords = coords, metadata = metadata)
        } else {
            val localConstructor = constructorCache ?: BubbleImageMapConfigs::class.java.getDeclaredConstructor(
                String::class.java,
                Coords::class.java,
                ItemImageMapMetadata::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }
            localConstructor.newInstance(shape, coords, metadata, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BubbleImageMapConfigs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shape")
        stringAdapter.toJson(writer, value_.shape)
        writer.name("coords")
        coordsAdapter.toJson(writer, value_._coords)
        writer.name("metadataConfigs")
        itemImageMapMetadataAdapter.toJson(writer, value_._metadata as ItemImageMapMetadata?)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BubbleImageMapConfigs)"
}

