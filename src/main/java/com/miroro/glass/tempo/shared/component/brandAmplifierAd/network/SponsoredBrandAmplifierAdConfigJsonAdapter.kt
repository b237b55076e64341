/*
 * Converts SponsoredBrandAmplifierAdConfig to and from JSON with Moshi, sharing one string adapter
 * across the string fields and using the model adapter for the ad object. Reading matches keys
 * against a fixed options table and records in a bit mask which constructor arguments appeared.
 * When all three appeared it calls the primary constructor; otherwise it calls a reflective
 * defaults constructor that is cached after its first lookup. The athModule key is not a
 * constructor argument and is set on the built object afterwards. Writing emits all four keys.
 */
package com.miroro.glass.tempo.shared.component.brandAmplifierAd.network

import java.io.IOException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class SponsoredBrandAmplifierAdConfigJsonAdapter(moshi: Moshi) : JsonAdapter<SponsoredBrandAmplifierAdConfig?>() {
    /**
     * The index order here is the order the when branches below match: 0 location, 1 ad, 2 lazy
     * load, 3 athModule.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sponsoredBrandAmplifierLocation", "ad", "enableLazyLoad", "athModule")

    // @SponsoredBrandAmplifierAdConfig.moduleLocation:kotlin.String?
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet<Annotation?>(), "moduleLocation")

    // @SponsoredBrandAmplifierAdConfig.ad:com.miroro.glass.tempo.shared.component.brandAmplifierAd.network.SponsoredBrandAmplifierAdModel?
    private val nullableSponsoredBrandAmplifierAdModelAdapter: JsonAdapter<SponsoredBrandAmplifierAdModel?> =
        moshi.adapter<SponsoredBrandAmplifierAdModel?>(
            SponsoredBrandAmplifierAdModel::class.java,
            emptySet<Annotation?>(), "ad"
        )

    @Volatile
    private var constructorRef: Constructor<SponsoredBrandAmplifierAdConfig>? = null

    override fun toString(): String {
        return buildString(53) { append("GeneratedJsonAdapter(SponsoredBrandAmplifierAdConfig)") }
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SponsoredBrandAmplifierAdConfig? {
        var moduleLocation: String? = null
        var adModel: SponsoredBrandAmplifierAdModel? = null
        var enableLazyLoad: String? = null
        var athModule: String? = null
        var isAthModule = false
        // Starts with every bit set, and bits 0 to 2 are cleared as the three constructor
        // arguments are read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    moduleLocation = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    adModel = nullableSponsoredBrandAmplifierAdModelAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    enableLazyLoad = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    athModule = stringAdapter.fromJson(reader)
                    // No mask bit is used here, because athModule is applied after construction
                    // and only when the key appeared, even if its value was null.
                    isAthModule = true // Field is present
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips both the name and the value so the reader lands on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -0x8 means bits 0, 1 and 2 are all cleared, and a key present with a JSON null still
        // clears its bit.
        if (mask == -0x8) {
            // All parameters present
            return SponsoredBrandAmplifierAdConfig(
                moduleLocation,
                adModel,
                enableLazyLoad,
            ).apply {
                if (isAthModule) {
                    this.athModule = athModule
                }
            }
        } else {
            // For example, if only ad was present, mask is -1 with bit 1 cleared, giving -3, and
            // the constructor then fills location and lazy load with their defaults.
            val localConstructor = this.constructorRef
            @Suppress("UNCHECKED_CAST")
            return (
                localConstructor
                    ?: SponsoredBrandAmplifierAdConfig::class.java.getDeclaredConstructor(
                        String::class.java,
                        SponsoredBrandAmplifierAdModel::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        this.constructorRef = it
                    }
                    ).newInstance(
                        moduleLocation,
                        adModel,
                        enableLazyLoad,
                        mask,
                        null,
                    ).apply {
                        if (isAthModule) {
                            this.athModule = athModule
                        }
                    }
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: SponsoredBrandAmplifierAdConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sponsoredBrandAmplifierLocation")
        stringAdapter.toJson(writer, value.moduleLocation)
        writer.name("ad")
        nullableSponsoredBrandAmplifierAdModelAdapter.toJson(writer, value.ad)
        writer.name("enableLazyLoad")
        stringAdapter.toJson(writer, value.enableLazyLoad)
        writer.name("athModule")
        stringAdapter.toJson(writer, value.athModule)
        writer.endObject()
    }
}
