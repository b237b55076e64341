/*
 * Converts Hero4Config to and from a JSON object through Moshi. fromJson matches each key against
 * a fixed option list and decodes the value with the adapter for that type. A bit mask records
 * which of the eleven constructor arguments were present. The mask then decides between the plain
 * constructor and a reflective one that fills in defaults. athModule is not a constructor argument
 * and is assigned after construction. toJson writes all twelve keys in a fixed order.
 */
package com.miroro.glass.tempo.shared.component.hero4.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.component.alertbanner.network.AlertBannerConfig
import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.Image
import java.lang.reflect.Constructor

class Hero4ConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Hero4Config>() {
    @Volatile
    var constructorRef: Constructor<Hero4Config>? = null

    /**
     * selectName returns a key's position in this list, so the order must match the when branches
     * in fromJson. Index 11, athModule, has no constructor bit.
     */
    val options: JsonReader.Options = JsonReader.Options.of("hero4Image", "eyebrow",
            "hero4Heading", "hero4Subheading", "emphasizedText", "primaryCTA", "bulletedList",
            "disclaimerText", "alertBanner", "additionalAssistance", "hero4Disclaimer", "athModule")

    val imageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(),
            "image")

    /**
     * Used for eyebrow, subheading, disclaimerText and athModule alike.
     */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "eyebrow")

    /**
     * Used for both heading and emphasizedText.
     */
    val coloredTextAdapter: JsonAdapter<ColoredText?> =
            moshi.adapter(ColoredText::class.java, emptySet(), "heading")

    val ctaAdapter: JsonAdapter<CallToAction?> =
            moshi.adapter(CallToAction::class.java, emptySet(), "primaryCta")

    /**
     * Built as a parameterized List type so that each element is decoded by the BulletedItem
     * adapter.
     */
    val bulletedListAdapter: JsonAdapter<List<BulletedItem?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BulletedItem::class.java),
            emptySet(), "_bulletedList")

    val alertBannerAdapter: JsonAdapter<AlertBannerConfig?> =
            moshi.adapter(AlertBannerConfig::class.java, emptySet(), "alertBanner")

    val assistanceAdapter: JsonAdapter<Hero4AdditionalAssistance?> =
            moshi.adapter(Hero4AdditionalAssistance::class.java, emptySet(), "_additionalAssistance")

    val disclaimerAdapter: JsonAdapter<Hero4Disclaimer?> =
            moshi.adapter(Hero4Disclaimer::class.java, emptySet(), "_disclaimer")

    override fun fromJson(reader: JsonReader): Hero4Config {
        var image: Image? = null
        var eyebrow: String? = null
        var heading: ColoredText? = null
        var subheading: String? = null
        var emphasizedText: ColoredText? = null
        var primaryCta: CallToAction? = null
        var bulletedList: List<BulletedItem?>? = null
        var disclaimerText: String? = null
        var alertBanner: AlertBannerConfig? = null
        var additionalAssistance: Hero4AdditionalAssistance? = null
        var disclaimer: Hero4Disclaimer? = null
        // Each read constructor argument clears its bit; a set bit means "use the default".
        var mask = -1

        // A separate flag tells an absent key apart from an explicit JSON null, so an explicit
        // null still overwrites the value.
        var athModule: String? = null
        var athModuleSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            // Matches the next key against options without decoding the name string; an unknown
            // key gives -1.
            when (reader.selectName(options)) {
                0 -> {
                    image = imageAdapter.fromJson(reader)
                    // Bit n is cleared for option n, so a key that appears twice only overwrites
                    // the value.
                    mask = mask and 1.inv()
                }
                1 -> {
                    eyebrow = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    heading = coloredTextAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    subheading = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    emphasizedText = coloredTextAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    primaryCta = ctaAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    bulletedList = bulletedListAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    disclaimerText = stringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    alertBanner = alertBannerAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    additionalAssistance = assistanceAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    disclaimer = disclaimerAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    // No mask bit is touched, because athModule is not passed to the constructor.
                    athModule = stringAdapter.fromJson(reader)
                    athModuleSet = true
                }
                -1 -> {
                    // Both the name and the value are skipped so that the reader stays positioned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> Unit
            }
        }
        reader.endObject()

        val result: Hero4Config
        // -2048 is -1 with its low eleven bits cleared, meaning every key was present. If eyebrow
        // alone is missing, the mask is -2048 plus 2, which is -2046, and the reflective path
        // runs.
        if (mask == -2048) {
            result = Hero4Config(image, eyebrow, heading, subheading, emphasizedText, primaryCta,
                bulletedList, disclaimerText, alertBanner, additionalAssistance, disclaimer
            )
        } else {
            // This constructor takes the eleven values, the mask and a marker; each bit still set
            // makes that argument take its declared default.
            val localConstructor = constructorRef
                ?: Hero4Config::class.java.getDeclaredConstructor(
                    Image::class.java, String::class.java, ColoredText::class.java, String::class.java,
                    ColoredText::class.java, CallToAction::class.java, List::class.java, String::class.java,
                    AlertBannerConfig::class.java, Hero4AdditionalAssistance::class.java,
                    Hero4Disclaimer::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The trailing null fills the marker parameter; the mask is passed as an int.
            result = localConstructor.newInstance(image, eyebrow, heading, subheading, emphasizedText,
                primaryCta, bulletedList, disclaimerText, alertBanner, additionalAssistance, disclaimer,
                mask, null
            )
        }
        // This runs after construction on both paths, so an athModule read from JSON is set
        // whichever constructor was used.
        if (athModuleSet) result.athModule = athModule
        return result
    }

    override fun toJson(writer: JsonWriter, value: Hero4Config?) {
        // This adapter rejects null instead of writing a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("hero4Image")
        imageAdapter.toJson(writer, value.image)

        writer.name("eyebrow")
        stringAdapter.toJson(writer, value.eyebrow)

        writer.name("hero4Heading")
        coloredTextAdapter.toJson(writer, value.heading)

        writer.name("hero4Subheading")
        stringAdapter.toJson(writer, value.subheading)

        writer.name("emphasizedText")
        coloredTextAdapter.toJson(writer, value.emphasizedText)

        writer.name("primaryCTA")
        ctaAdapter.toJson(writer, value.primaryCta)

        writer.name("bulletedList")
        // The raw list is written, including null entries, rather than nonNullBulletedItems.
        bulletedListAdapter.toJson(writer, value._bulletedList)

        writer.name("disclaimerText")
        stringAdapter.toJson(writer, value.disclaimerText)

        writer.name("alertBanner")
        alertBannerAdapter.toJson(writer, value.alertBanner)

        writer.name("additionalAssistance")
        assistanceAdapter.toJson(writer, value._additionalAssistance)

        writer.name("hero4Disclaimer")
        disclaimerAdapter.toJson(writer, value._disclaimer)

        writer.name("athModule")
        // athModule is written even though it is not a constructor property, so it survives a
        // round trip.
        stringAdapter.toJson(writer, value.athModule)

        writer.endObject()
    }

    /**
     * The capacity of 33 matches the length of the built string.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Hero4Config").append(')')
    }
}
