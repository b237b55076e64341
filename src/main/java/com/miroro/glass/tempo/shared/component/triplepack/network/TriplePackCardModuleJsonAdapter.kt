/*
 * Maps TriplePackCardModule to and from a JSON object of sixteen optional keys, keeping one
 * delegate adapter per property type. The String adapter serves eleven properties and the
 * TriplePackText adapter serves heading and subheading. fromJson walks the object once, storing
 * each recognised value in a local and clearing that key's bit in mask0. After the loop it calls
 * the primary constructor when every key was seen, and otherwise the Kotlin default-argument
 * constructor, resolved by reflection once and cached. toJson writes all sixteen keys in
 * declaration order.
 */
package com.miroro.glass.tempo.shared.component.triplepack.network

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.miroro.glass.tempo.shared.model.support.Image
import com.miroro.glass.tempo.shared.model.support.dynamicPrice.DynamicPriceCard
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class TriplePackCardModuleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TriplePackCardModule>() {
    /**
     * Index i of this list is the value selectName returns for that key and the bit fromJson
     * clears, so entries must stay in constructor order. The key dynamicPricingTriplePack sits at
     * index 13 for the dynamicPricing property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cardHeight",
        "cardAlignment",
        "largeCardAlignment",
        "backgroundColor",
        "image",
        "textAlignment",
        "textSpan",
        "heading",
        "subheading",
        "ctaLink",
        "adsEnabled",
        "adCardLocation",
        "enableLazyLoad",
        "dynamicPricingTriplePack",
        "disclaimer",
        "disclaimerModalText",
    )

    /**
     * This one adapter decodes and encodes all eleven String properties, not only cardHeight.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cardHeight")

    private val imageAdapter: JsonAdapter<Image?> =
        moshi.adapter(Image::class.java, emptySet(), "image")

    private val textAdapter: JsonAdapter<TriplePackText?> =
        moshi.adapter(TriplePackText::class.java, emptySet(), "heading")

    private val ctaAdapter: JsonAdapter<TriplePackCta?> =
        moshi.adapter(TriplePackCta::class.java, emptySet(), "ctaLink")

    private val dynamicPriceAdapter: JsonAdapter<DynamicPriceCard?> =
        moshi.adapter(DynamicPriceCard::class.java, emptySet(), "dynamicPricing")

    @Volatile
    private var constructorRef: Constructor<TriplePackCardModule>? = null

    override fun fromJson(reader: JsonReader): TriplePackCardModule {
        var cardHeight: String? = null
        var cardAlignment: String? = null
        var largeCardAlignment: String? = null
        var backgroundColor: String? = null
        var image: Image? = null
        var textAlignment: String? = null
        var textSpan: String? = null
        var heading: TriplePackText? = null
        var subheading: TriplePackText? = null
        var ctaLink: TriplePackCta? = null
        var adsEnabled: String? = null
        var adCardLocation: String? = null
        var enableLazyLoad: String? = null
        var dynamicPricing: DynamicPriceCard? = null
        var disclaimer: String? = null
        var disclaimerModalText: String? = null
        // Starts with all 32 bits set; each of the sixteen keys owns bit 0 to 15, so one int
        // covers every property.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A name absent from options gives -1. A repeated key enters the same branch again, so
            // its last value wins and its bit stays cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cardHeight = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    cardAlignment = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    largeCardAlignment = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    backgroundColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    image = imageAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    textAlignment = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    textSpan = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    heading = textAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    subheading = textAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    ctaLink = ctaAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    adsEnabled = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    adCardLocation = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    enableLazyLoad = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    dynamicPricing = dynamicPriceAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    disclaimer = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    disclaimerModalText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
            }
        }
        reader.endObject()
        // ~0 shl 16 is -65536, with bits 0 to 15 all clear, so every key was present. A payload
        // missing only image leaves bit 4 set, giving -65520, and the else branch runs.
        return if (mask0 == (0.inv() shl 16)) {
            TriplePackCardModule(
                cardHeight = cardHeight,
                cardAlignment = cardAlignment,
                largeCardAlignment = largeCardAlignment,
                backgroundColor = backgroundColor,
                image = image,
                textAlignment = textAlignment,
                textSpan = textSpan,
                heading = heading,
                subheading = subheading,
                ctaLink = ctaLink,
                adsEnabled = adsEnabled,
                adCardLocation = adCardLocation,
                enableLazyLoad = enableLazyLoad,
                dynamicPricing = dynamicPricing,
                disclaimer = disclaimer,
                disclaimerModalText = disclaimerModalText,
            )
        } else {
            // Not every field was read, so the synthetic constructor fills in the defaults.
            var localConstructor: Constructor<TriplePackCardModule>? = constructorRef
            if (localConstructor == null) {
                // The list is the sixteen property types in declaration order, then the int mask
                // and DefaultConstructorMarker. Any property added, removed or retyped in the data
                // class must be mirrored here, or the lookup throws NoSuchMethodException.
                localConstructor = TriplePackCardModule::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Image::class.java,
                    String::class.java,
                    String::class.java,
                    TriplePackText::class.java,
                    TriplePackText::class.java,
                    TriplePackCta::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    DynamicPriceCard::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                )
                this.constructorRef = localConstructor
            }
            // Arguments follow that same order; mask0 tells the constructor which parameters take
            // their null defaults, and the marker argument is null.
            localConstructor.newInstance(
                cardHeight, cardAlignment, largeCardAlignment, backgroundColor, image, textAlignment,
                textSpan, heading, subheading, ctaLink, adsEnabled, adCardLocation, enableLazyLoad,
                dynamicPricing, disclaimer, disclaimerModalText, mask0, null,
            )
        }
    }

    /**
     * Unlike fromJson, there is no mask here: every property is written, whether or not it arrived
     * in the JSON.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: TriplePackCardModule?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardHeight")
        stringAdapter.toJson(writer, value_.cardHeight)
        writer.name("cardAlignment")
        stringAdapter.toJson(writer, value_.cardAlignment)
        writer.name("largeCardAlignment")
        stringAdapter.toJson(writer, value_.largeCardAlignment)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("textAlignment")
        stringAdapter.toJson(writer, value_.textAlignment)
        writer.name("textSpan")
        stringAdapter.toJson(writer, value_.textSpan)
        writer.name("heading")
        textAdapter.toJson(writer, value_.heading)
        writer.name("subheading")
        textAdapter.toJson(writer, value_.subheading)
        writer.name("ctaLink")
        ctaAdapter.toJson(writer, value_.ctaLink)
        writer.name("adsEnabled")
        stringAdapter.toJson(writer, value_.adsEnabled)
        writer.name("adCardLocation")
        stringAdapter.toJson(writer, value_.adCardLocation)
        writer.name("enableLazyLoad")
        stringAdapter.toJson(writer, value_.enableLazyLoad)
        // This uses the same key fromJson reads, so dynamicPricing survives a round trip under its
        // JSON name.
        writer.name("dynamicPricingTriplePack")
        dynamicPriceAdapter.toJson(writer, value_.dynamicPricing)
        writer.name("disclaimer")
        stringAdapter.toJson(writer, value_.disclaimer)
        writer.name("disclaimerModalText")
        stringAdapter.toJson(writer, value_.disclaimerModalText)
        writer.endObject()
    }

    /**
     * 42 is the exact built length: 21 for the prefix, 20 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("TriplePackCardModule")
        append(')')
    }
}
