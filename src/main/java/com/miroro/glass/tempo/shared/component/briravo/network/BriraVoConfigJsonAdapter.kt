/*
 * Converts BriraVoConfig to and from JSON with nineteen keys using Moshi. fromJson matches keys by
 * index and fills local variables through shared nested adapters. It tracks the 18 constructor
 * keys in a bit mask and tracks athModule with a separate flag. The object is built through either
 * the primary constructor or a cached reflective defaults constructor, and only then is athModule
 * assigned. toJson writes every key, including the BriraVo-suffixed names that must match the
 * options list.
 */
package com.miroro.glass.tempo.shared.component.briravo.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.miroro.glass.tempo.shared.model.support.Image
import com.miroro.glass.tempo.shared.model.support.dynamicPrice.DynamicPriceCard
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Moshi adapter for BriraVoConfig. The first 18 JSON names map to constructor parameters;
 * athModule is a mutable property set after construction.
 */
class BriraVoConfigJsonAdapter(moshi: Moshi) : JsonAdapter<BriraVoConfig>() {
    /**
     * Index n here selects when branch n, and for 0–17 it also selects mask bit n. Index 18,
     * athModule, has no mask bit, so moving it before the others would break the bit layout.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "moduleHeight", "backgroundColor", "image", "enableCTA", "isCtaHidden",
            "textAlignmentBriraVo", "textSpanBriraVo",
            "eyebrowBriraVo", "headingBriraVo", "subheadingBriraVo",
            "primaryCtaGroupBriraVo", "secondaryCtaGroupBriraVo",
            "legalDisclosureBriraVo", "dynamicPricingBriraVo",
            "title", "adsEnabled", "adCardLocation", "enableLazyLoad", "athModule"
        )

    /**
     * This adapter serves all eleven String properties, athModule included.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "moduleHeight")
    private val imageAdapter: JsonAdapter<Image?> =
        moshi.adapter(Image::class.java, emptySet(), "image")
    /**
     * One adapter is shared by eyebrow, heading and subheading.
     */
    private val textAdapter: JsonAdapter<BriraVoText?> =
        moshi.adapter(BriraVoText::class.java, emptySet(), "eyebrow")
    private val primaryCtaAdapter: JsonAdapter<BriraVoPrimaryCta?> =
        moshi.adapter(BriraVoPrimaryCta::class.java, emptySet(), "primaryCta")
    private val secondaryCtaAdapter: JsonAdapter<BriraVoSecondaryCta?> =
        moshi.adapter(BriraVoSecondaryCta::class.java, emptySet(), "secondaryCta")
    private val legalDisclosureAdapter: JsonAdapter<BriraVoLegalDisclosureConfig?> =
        moshi.adapter(BriraVoLegalDisclosureConfig::class.java, emptySet(), "legalDisclosure")
    private val dynamicPriceCardAdapter: JsonAdapter<DynamicPriceCard?> =
        moshi.adapter(DynamicPriceCard::class.java, emptySet(), "dynamicPricing")

    @Volatile
    private var constructorRef: Constructor<BriraVoConfig>? = null

    override fun fromJson(reader: JsonReader): BriraVoConfig {
        reader.beginObject()
        // Starts with all 32 bits set. Each of keys 0–17 clears its own bit, and bits 18–31 are
        // never cleared.
        var mask = -1

        var moduleHeight: String? = null
        var backgroundColor: String? = null
        var image: Image? = null
        var enableCTA: String? = null
        var isCtaHidden: String? = null
        var textAlignment: String? = null
        var textSpan: String? = null
        var eyebrow: BriraVoText? = null
        var heading: BriraVoText? = null
        var subheading: BriraVoText? = null
        var primaryCta: BriraVoPrimaryCta? = null
        var secondaryCta: BriraVoSecondaryCta? = null
        var legalDisclosure: BriraVoLegalDisclosureConfig? = null
        var dynamicPricing: DynamicPriceCard? = null
        var title: String? = null
        var adsEnabled: String? = null
        var adCardLocation: String? = null
        var enableLazyLoad: String? = null
        var athModule: String? = null
        // Presence is tracked apart from the value, so a JSON null for athModule is still
        // assigned. An absent key leaves whatever the constructor produced.
        var athModuleSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each literal is ~(1 shl n) as an Int. For example, 0xFFFFFFFE clears bit 0 and
                // 0xFFFDFFFF clears bit 17.
                0 -> { moduleHeight = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFE.toInt() }
                1 -> { backgroundColor = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFD.toInt() }
                2 -> { image = imageAdapter.fromJson(reader); mask = mask and 0xFFFFFFFB.toInt() }
                3 -> { enableCTA = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFFF7.toInt() }
                4 -> { isCtaHidden = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFFEF.toInt() }
                5 -> { textAlignment = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFFDF.toInt() }
                6 -> { textSpan = stringAdapter.fromJson(reader); mask = mask and 0xFFFFFFBF.toInt() }
                7 -> { eyebrow = textAdapter.fromJson(reader); mask = mask and 0xFFFFFF7F.toInt() }
                8 -> { heading = textAdapter.fromJson(reader); mask = mask and 0xFFFFFEFF.toInt() }
                9 -> { subheading = textAdapter.fromJson(reader); mask = mask and 0xFFFFFDFF.toInt() }
                10 -> { primaryCta = primaryCtaAdapter.fromJson(reader); mask = mask and 0xFFFFFBFF.toInt() }
                11 -> { secondaryCta = secondaryCtaAdapter.fromJson(reader); mask = mask and 0xFFFFF7FF.toInt() }
                12 -> { legalDisclosure = legalDisclosureAdapter.fromJson(reader); mask = mask and 0xFFFFEFFF.toInt() }
                13 -> { dynamicPricing = dynamicPriceCardAdapter.fromJson(reader); mask = mask and 0xFFFFDFFF.toInt() }
                14 -> { title = stringAdapter.fromJson(reader); mask = mask and 0xFFFFBFFF.toInt() }
                15 -> { adsEnabled = stringAdapter.fromJson(reader); mask = mask and 0xFFFF7FFF.toInt() }
                16 -> { adCardLocation = stringAdapter.fromJson(reader); mask = mask and 0xFFFEFFFF.toInt() }
                17 -> { enableLazyLoad = stringAdapter.fromJson(reader); mask = mask and 0xFFFDFFFF.toInt() }
                // No mask bit is cleared here because athModule is not a constructor parameter;
                // athModuleSet records it instead.
                18 -> { athModule = stringAdapter.fromJson(reader); athModuleSet = true }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // All constructor properties present: use the primary constructor; otherwise the synthetic one fills in defaults for the set bits
        val config = if (mask == 0xFFFC0000.toInt()) {
            // 0xFFFC0000 is -1 with bits 0–17 cleared, so this branch runs only when all 18
            // constructor keys were read. For example, if every key but title is present, bit 14
            // remains and the mask is 0xFFFC4000. That takes the reflective path with title
            // defaulted.
            BriraVoConfig(
                moduleHeight, backgroundColor, image, enableCTA, isCtaHidden,
                textAlignment, textSpan, eyebrow, heading, subheading,
                primaryCta, secondaryCta, legalDisclosure, dynamicPricing,
                title, adsEnabled, adCardLocation, enableLazyLoad
            )
        } else {
            var ctor = constructorRef
            if (ctor == null) {
                // The 18 parameter types must follow the constructor's parameter order exactly,
                // followed by the Int mask and DefaultConstructorMarker of the Kotlin defaults
                // constructor.
                ctor = BriraVoConfig::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Image::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    BriraVoText::class.java, BriraVoText::class.java, BriraVoText::class.java,
                    BriraVoPrimaryCta::class.java, BriraVoSecondaryCta::class.java,
                    BriraVoLegalDisclosureConfig::class.java, DynamicPriceCard::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType!!, DefaultConstructorMarker::class.java
                )
                constructorRef = ctor
            }
            // The mask is passed so each set bit makes the constructor use that parameter's
            // default instead of the passed value. The marker is null.
            ctor.newInstance(
                moduleHeight, backgroundColor, image, enableCTA, isCtaHidden,
                textAlignment, textSpan, eyebrow, heading, subheading,
                primaryCta, secondaryCta, legalDisclosure, dynamicPricing,
                title, adsEnabled, adCardLocation, enableLazyLoad, mask, null
            )
        }
        // This runs after either construction path and replaces the athModule value the
        // constructor produced.
        if (athModuleSet) {
            config.athModule = athModule
        }
        return config
    }

    override fun toJson(mWriter: JsonWriter, mValue: BriraVoConfig?) {
        // Null is rejected instead of being written, so nullable output needs nullSafe().
        if (mValue == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        mWriter.beginObject()
        mWriter.name("moduleHeight"); stringAdapter.toJson(mWriter, mValue.moduleHeight)
        mWriter.name("backgroundColor"); stringAdapter.toJson(mWriter, mValue.backgroundColor)
        mWriter.name("image"); imageAdapter.toJson(mWriter, mValue.image)
        // The key is enableCTA while the property is enableCta. The key must match options index 3
        // for output to parse back.
        mWriter.name("enableCTA"); stringAdapter.toJson(mWriter, mValue.enableCta)
        mWriter.name("isCtaHidden"); stringAdapter.toJson(mWriter, mValue.isCtaHidden)
        // Several keys carry the BriraVo suffix while the properties do not. These names
        // must stay equal to the options list for round-tripping.
        mWriter.name("textAlignmentBriraVo"); stringAdapter.toJson(mWriter, mValue.textAlignment)
        mWriter.name("textSpanBriraVo"); stringAdapter.toJson(mWriter, mValue.textSpan)
        mWriter.name("eyebrowBriraVo"); textAdapter.toJson(mWriter, mValue.eyebrow)
        mWriter.name("headingBriraVo"); textAdapter.toJson(mWriter, mValue.heading)
        mWriter.name("subheadingBriraVo"); textAdapter.toJson(mWriter, mValue.subheading)
        mWriter.name("primaryCtaGroupBriraVo"); primaryCtaAdapter.toJson(mWriter, mValue.primaryCta)
        mWriter.name("secondaryCtaGroupBriraVo"); secondaryCtaAdapter.toJson(mWriter, mValue.secondaryCta)
        mWriter.name("legalDisclosureBriraVo"); legalDisclosureAdapter.toJson(mWriter, mValue.legalDisclosure)
        mWriter.name("dynamicPricingBriraVo"); dynamicPriceCardAdapter.toJson(mWriter, mValue.dynamicPricing)
        mWriter.name("title"); stringAdapter.toJson(mWriter, mValue.title)
        mWriter.name("adsEnabled"); stringAdapter.toJson(mWriter, mValue.adsEnabled)
        mWriter.name("adCardLocation"); stringAdapter.toJson(mWriter, mValue.adCardLocation)
        mWriter.name("enableLazyLoad"); stringAdapter.toJson(mWriter, mValue.enableLazyLoad)
        // athModule is written like the others. On the way back in it is restored by the
        // assignment after construction, not by the constructor.
        mWriter.name("athModule"); stringAdapter.toJson(mWriter, mValue.athModule)
        mWriter.endObject()
    }

    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(BriraVoConfig)") }
}
