/*
 * Converts ImageMap to and from a JSON object whose one known key is "configs", whose value goes
 * to the ImageMapConfigs adapter from the supplied Moshi. Reading records in a bitmask whether
 * that key appeared. If it did, the constructor is called directly. If not, the synthetic defaults
 * constructor is called through reflection so the declared default applies.
 */
package com.miroro.glass.tempo.shared.model.support.image

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageMapJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImageMap>() {
    private val options: JsonReader.Options = JsonReader.Options.of("configs")

    private val configsAdapter: JsonAdapter<ImageMapConfigs> =
        moshi.adapter(ImageMapConfigs::class.java, emptySet(), "configs")

    @Volatile
    private var constructorRef: Constructor<ImageMap>? = null

    override fun fromJson(reader: JsonReader): ImageMap {
        var result: ImageMap? = null
        var configs: ImageMapConfigs? = null
        // Cleared bits mark the constructor parameters that were read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means a name outside options; the name and its whole value are skipped, so
            // unknown keys are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    configs = configsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Equal only when bit 0 was cleared, that is when "configs" was present, even with a null
        // value; -1 and 0xfffffffe (-2) mark absent and present.
        if (mask0 == 0xfffffffe.toInt()) {
            result = ImageMap(
                configs = configs
            )
        } else {
            // Looked up once and cached in the volatile field; threads racing on the first call
            // only repeat the lookup.
            var localConstructor: Constructor<ImageMap>? = this.constructorRef
            if (localConstructor == null) {
                localConstructor = ImageMap::class.java.getDeclaredConstructor(
                    ImageMapConfigs::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // mask0 (-1 here, nothing read) tells the synthetic constructor which parameters to
            // replace with defaults; the trailing null fills the marker slot.
            result = localConstructor.newInstance(
                configs,
                mask0,
                null
            )
        }
        return result!!
    }

    override fun toJson(writer: JsonWriter, value: ImageMap?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("configs")
        configsAdapter.toJson(writer, value.configs)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ImageMap)"
}
