/*
 * Converts PrismHeroCarouselConfig to and from JSON with four constructor fields plus athModule,
 * which is not a constructor parameter. fromJson tracks the four constructor keys in a bit mask to
 * pick either the primary constructor or the cached reflective defaults constructor. Only
 * afterwards does it assign athModule onto the built object, and only if that key appeared.
 */
package com.miroro.glass.tempo.shared.component.herocarousel.network.prism

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.common.network.ContainerInterface
import com.miroro.glass.tempo.shared.model.AdsBeaconInfo
import java.lang.reflect.Constructor

/**
 * Extending standard Moshi JSON Adapter for [PrismHeroCarouselConfig]
 */
class PrismHeroCarouselConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PrismHeroCarouselConfig>() {

    /**
     * Holds the defaults constructor after its first reflective lookup, so later reads skip
     * getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<PrismHeroCarouselConfig>? = null

    override fun toJson(writer: JsonWriter, value: PrismHeroCarouselConfig?) {
        // Null values must be handled by a nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("heroCarouselContainers")
        heroCarouselContainersAdapter.toJson(writer, value.heroCarouselContainers)
        writer.name("locationPinned")
        stringAdapter.toJson(writer, value.locationPinned)
        writer.name("locationPersonalized")
        stringAdapter.toJson(writer, value.locationPersonalized)
        // The property adsBeaconInfo travels under the JSON key spBeaconInfo, matching its @Json
        // name.
        writer.name("spBeaconInfo")
        adsBeaconInfoAdapter.toJson(writer, value.adsBeaconInfo)
        // athModule is written like the other fields even though the constructor does not take it.
        writer.name("athModule")
        stringAdapter.toJson(writer, value.athModule)
        writer.endObject()
    }

    /**
     * 45 = 21 for the prefix + 23 for the class name + 1 for the closing parenthesis.
     */
    override fun toString() = buildString(45) {
        append("GeneratedJsonAdapter(").append("PrismHeroCarouselConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): PrismHeroCarouselConfig {
        var athModule: String? = null
        // Set to true when the athModule key is read, so a JSON null is still assigned while an
        // absent key leaves the object's own value.
        var missingAthModule = false
        var heroCarouselContainers: List<ContainerInterface>? = null
        var locationPinned: String? = null
        var locationPersonalized: String? = null
        var tempoAdsBeaconInfo: AdsBeaconInfo? = null
        // Each cleared bit marks a constructor field that was present in the JSON.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Only indexes 0 to 3 touch the mask; index 4 sets the flag instead. Unknown keys give
            // -1 and are skipped together with their values.
            when (reader.selectName(options)) {
                0 -> { heroCarouselContainers = heroCarouselContainersAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { locationPinned = stringAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { locationPersonalized = stringAdapter.fromJson(reader); mask = mask and 4.inv() }
                3 -> { tempoAdsBeaconInfo = adsBeaconInfoAdapter.fromJson(reader); mask = mask and 8.inv() }
                4 -> { athModule = stringAdapter.fromJson(reader); missingAthModule = true }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // -16 means bits 0 to 3 are all cleared, so every constructor key was present; athModule
        // plays no part in this test.
        val prismHeroCarouselConfig = if (mask == -16) {
            PrismHeroCarouselConfig(
                heroCarouselContainers,
                locationPinned,
                locationPersonalized,
                tempoAdsBeaconInfo
            )
        } else {
            // Example: if only heroCarouselContainers is present, the mask is -2, so bits 1 to 3
            // make the defaults constructor use the null defaults for the other three fields.
            val localConstructor = constructorRef ?: PrismHeroCarouselConfig::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                String::class.java,
                AdsBeaconInfo::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The mask and the null marker fill the two extra synthetic parameters after the four
            // values.
            localConstructor.newInstance(
                heroCarouselContainers,
                locationPinned,
                locationPersonalized,
                tempoAdsBeaconInfo,
                mask,
                null
            )
        }
        // Runs after construction because athModule is assigned on the finished instance rather
        // than passed in.
        if (missingAthModule) {
            prismHeroCarouselConfig.athModule = athModule
        }
        return prismHeroCarouselConfig
    }

    private val options = JsonReader.Options.of(
        "heroCarouselContainers",
        "locationPinned",
        "locationPersonalized",
        "spBeaconInfo",
        "athModule"
    )

    /**
     * Parameterized List<ContainerInterface> adapter; how each element decodes depends on the
     * adapter Moshi holds for ContainerInterface.
     */
    private val heroCarouselContainersAdapter: JsonAdapter<List<ContainerInterface>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ContainerInterface::class.java
            ), emptySet(), "heroCarouselContainers"
        )

    /**
     * Shared by locationPinned, locationPersonalized and athModule.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "locationPinned")

    private val adsBeaconInfoAdapter: JsonAdapter<AdsBeaconInfo?> =
        moshi.adapter(AdsBeaconInfo::class.java, emptySet(), "adsBeaconInfo")
}
