/*
 * Converts the banner config type to and from a JSON object, handing nested objects to adapters
 * for their own types. fromJson reads each key into a local and clears one mask bit for each of
 * the eight constructor properties it sees. athModule is tracked by a separate flag. After the
 * object ends, the mask picks either the plain constructor or a cached reflective defaults
 * constructor. athModule is assigned to the result only after construction, so fromJson must build
 * the object first. toJson writes all nine keys in a fixed order.
 */
package com.miroro.glass.tempo.shared.component.synchronycreditbanner.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.Image
import java.lang.reflect.Constructor

class SynchronyCreditBannerConfigJsonAdapter(moshi: Moshi) : JsonAdapter<SynchronyCreditBannerConfig>() {
    /**
     * Indices 0 to 7 match constructor parameters and mask bits 0 to 7; index 8 is a property
     * assigned after construction. The key at index 2 fills bannerText, so key and property names
     * differ there and in toJson.
     */
    private val options = JsonReader.Options.of("bannerBackgroundColor",
        "primaryImage",
        "synchronyCreditBannerText",
        "subText",
        "disclaimerDetails",
        "cardType",
        "cartCardDetails",
        "bannerCta",
        "athModule")

    /**
     * Shared by bannerBackgroundColor, subText, cardType and athModule.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "bannerBackgroundColor")

    private val imageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(), "primaryImage")

    private val textAdapter: JsonAdapter<SynchronyCreditBannerText?> = moshi.adapter(SynchronyCreditBannerText::class.java, emptySet(),
        "bannerText")

    private val disclaimerDetailsAdapter: JsonAdapter<SynchronyCreditBannerDisclaimerDetails?> = moshi.adapter(SynchronyCreditBannerDisclaimerDetails::class.java,
        emptySet(), "disclaimerDetails")

    private val cartCardDetailsAdapter: JsonAdapter<SynchronyCreditBannerCartCardDetails?> = moshi.adapter(SynchronyCreditBannerCartCardDetails::class.java,
        emptySet(), "cartCardDetails")

    private val ctaAdapter: JsonAdapter<SynchronyCreditBannerCta?> = moshi.adapter(SynchronyCreditBannerCta::class.java, emptySet(), "bannerCta")

    /**
     * Written after the first reflective lookup; racing first calls only repeat the same lookup
     * and store an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SynchronyCreditBannerConfig>? =
        null

    override fun fromJson(reader: JsonReader): SynchronyCreditBannerConfig {
        reader.beginObject()
        var bannerBackgroundColor: String? = null
        var primaryImage: Image? = null
        var bannerText: SynchronyCreditBannerText? = null
        var subText: String? = null
        var disclaimerDetails: SynchronyCreditBannerDisclaimerDetails? = null
        var cardType: String? = null
        var cartCardDetails: SynchronyCreditBannerCartCardDetails? = null
        var bannerCta: SynchronyCreditBannerCta? = null
        // Each constructor property read clears its bit; bits still set select the constructor defaults
        var mask = -1
        // athModule gets its own flag instead of a mask bit because it is not a constructor
        // parameter; the flag separates a key present with null from an absent key.
        var athModule: String? = null
        var athModuleSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so the name and its whole
                    // value are skipped together.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bannerBackgroundColor = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    primaryImage = imageAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    bannerText = textAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    subText = stringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    disclaimerDetails = disclaimerDetailsAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    cardType = stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    cartCardDetails = cartCardDetailsAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    bannerCta = ctaAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    athModule = stringAdapter.fromJson(reader)
                    athModuleSet = true
                }
            }
        }
        reader.endObject()
        // -256 is -1 with the low eight bits cleared, so all eight constructor keys appeared. If
        // only cardType and bannerCta came in, mask is -1 minus 0x20 minus 0x80 = -161, and the
        // other six take their defaults.
        val result = if (mask == -256) {
            SynchronyCreditBannerConfig(bannerBackgroundColor,
                primaryImage, bannerText, subText, disclaimerDetails, cardType, cartCardDetails,
                bannerCta
            )
        } else {
            // The defaults constructor takes the eight values, the Int mask, then a marker
            // parameter that receives null below.
            val constructor = constructorRef ?: SynchronyCreditBannerConfig::class.java.getDeclaredConstructor(
                String::class.java,
                Image::class.java,
                SynchronyCreditBannerText::class.java,
                String::class.java,
                SynchronyCreditBannerDisclaimerDetails::class.java,
                String::class.java,
                SynchronyCreditBannerCartCardDetails::class.java,
                SynchronyCreditBannerCta::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            constructor.newInstance(bannerBackgroundColor,
                primaryImage,
                bannerText,
                subText,
                disclaimerDetails,
                cardType,
                cartCardDetails,
                bannerCta,
                mask,
                null
            )
        }
        // Assigned only when the key was present, even with a null value; an absent key leaves
        // whatever value the constructed object already holds.
        if (athModuleSet) {
            result.athModule = athModule
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: SynchronyCreditBannerConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // athModule is written too, so a read-then-write round trip keeps it; null values are left
        // to the writer's null setting.
        writer.name("bannerBackgroundColor")
        stringAdapter.toJson(writer, value_.bannerBackgroundColor)
        writer.name("primaryImage")
        imageAdapter.toJson(writer, value_.primaryImage)
        writer.name("synchronyCreditBannerText")
        textAdapter.toJson(writer, value_.bannerText)
        writer.name("subText")
        stringAdapter.toJson(writer, value_.subText)
        writer.name("disclaimerDetails")
        disclaimerDetailsAdapter.toJson(writer, value_.disclaimerDetails)
        writer.name("cardType")
        stringAdapter.toJson(writer, value_.cardType)
        writer.name("cartCardDetails")
        cartCardDetailsAdapter.toJson(writer, value_.cartCardDetails)
        writer.name("bannerCta")
        ctaAdapter.toJson(writer, value_.bannerCta)
        writer.name("athModule")
        stringAdapter.toJson(writer, value_.athModule)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SynchronyCreditBannerConfig)"
}
