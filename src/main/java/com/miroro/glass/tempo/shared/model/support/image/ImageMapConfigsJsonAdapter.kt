/*
 * Reads and writes ImageMapConfigs by switching on the "shape" field, through a private Moshi
 * instance that registers one subtype under "bubble". The adapter is fetched from that instance on
 * every read and write.
 */
package com.miroro.glass.tempo.shared.model.support.image

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Keep
internal class ImageMapConfigsJsonAdapter : JsonAdapter<ImageMapConfigs>() {

    // Picks the subtype from the "shape" label.
    private val moshi = Moshi.Builder()
        .add(
            PolymorphicJsonAdapterFactory.of(ImageMapConfigs::class.java, "shape")
                .withSubtype(BubbleImageMapConfigs::class.java, BUBBLE_CONFIG_LABEL)
                .withDefaultValue(null)
        )
        .build()

    /**
     * Because of withDefaultValue(null), a shape label other than the registered one decodes to
     * null rather than throwing.
     */
    override fun fromJson(reader: JsonReader): ImageMapConfigs? {
        return moshi.adapter(ImageMapConfigs::class.java).fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: ImageMapConfigs?) {
        // Null becomes JSON null here, so callers need no nullSafe wrapper around this adapter.
        if (value == null) {
            writer.nullValue()
            return
        }
        moshi.adapter(ImageMapConfigs::class.java).toJson(writer, value)
    }

    companion object {
        private const val BUBBLE_CONFIG_LABEL = "bubble"
    }
}
