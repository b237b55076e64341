/*
 * Reads and writes ImageMapMetadata by switching on the "type" field, through a private Moshi
 * instance that registers one subtype under "item".
 */
package com.miroro.glass.tempo.shared.model.support.image

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Keep
internal class ImageMapMetadataJsonAdapter : JsonAdapter<ImageMapMetadata>() {

    // Picks the subtype from the "type" label.
    private val moshi = Moshi.Builder()
        .add(
            PolymorphicJsonAdapterFactory.of(ImageMapMetadata::class.java, "type")
                .withSubtype(ItemImageMapMetadata::class.java, ITEM_METADATA_LABEL)
                .withDefaultValue(null)
        )
        .build()

    /**
     * Any other type label decodes to null instead of throwing, because of withDefaultValue(null);
     * the adapter is fetched anew on each call.
     */
    override fun fromJson(reader: JsonReader): ImageMapMetadata? =
        moshi.adapter(ImageMapMetadata::class.java).fromJson(reader)

    override fun toJson(writer: JsonWriter, value: ImageMapMetadata?) {
        // Null becomes JSON null, so this adapter needs no nullSafe wrapper.
        if (value == null) {
            writer.nullValue()
            return
        }
        moshi.adapter(ImageMapMetadata::class.java).toJson(writer, value)
    }

    companion object {
        private const val ITEM_METADATA_LABEL = "item"
    }
}
