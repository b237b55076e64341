/*
 * Turns a JSON object into a SkinnyBannerCampaign and back, passing each of its eleven keys to a
 * nested adapter taken from the Moshi instance at construction. fromJson reads the object once. It
 * stores each recognised value in a local and clears that key's bit in an int mask. The mask then
 * chooses between the primary constructor and a default-argument constructor found by reflection
 * and kept in constructorCache. toJson writes all eleven keys in the order of options.
 */
package com.miroro.glass.tempo.shared.component.skinnybanner.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import text.StringFormat

import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.Image

import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [SkinnyBannerCampaign].
 */
class SkinnyBannerCampaignJsonAdapter(moshi: Moshi) : JsonAdapter<SkinnyBannerCampaign>() {
    /**
     * Names are matched by index, so a name's position here must equal its when branch number in
     * fromJson and its mask bit: bannerType is 0 and bit 0x1, and legalDisclosure is 10 and bit
     * 0x400. A new key needs a name appended here, a branch, a bit, a constructor parameter type
     * and a new full-mask value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bannerType", "image",
        "heading", "bannerBackgroundColor", "subHeading", "destination", "bannerCta",
        "bannerHeight", "bannerImageIconPosition", "moduleBackgroundColor", "legalDisclosure")

    /**
     * One nullable String adapter serves bannerType, bannerBackgroundColor,
     * bannerImageIconPosition and moduleBackgroundColor.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "bannerType")

    private val imageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
        emptySet(), "image")

    private val textDetailsAdapter: JsonAdapter<TextDetails?> = moshi.adapter(TextDetails::class.java,
        emptySet(), "heading")

    private val callToActionAdapter: JsonAdapter<CallToAction?> = moshi.adapter(CallToAction::class.java,
        emptySet(), "destination")

    private val ctaListAdapter: JsonAdapter<List<CtaLink>?> = moshi.adapter(Types.newParameterizedType(
        MutableList::class.java, CtaLink::class.java), emptySet(), "bannerCta")

    /**
     * Boxed Integer rather than int, so a JSON null or an absent height can stay null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "bannerHeight")

    private val legalDisclosureAdapter: JsonAdapter<LegalDisclosure?> = moshi.adapter(LegalDisclosure::class.java,
        emptySet(), "legalDisclosure")

    /**
     * Filled by the first fromJson call that misses a key, and volatile so other threads see the
     * stored constructor; two racing first calls only repeat the reflective lookup.
     */
    @Volatile
    private var constructorCache: Constructor<SkinnyBannerCampaign>? = null

    override fun fromJson(reader: JsonReader): SkinnyBannerCampaign? {
        reader.beginObject()
        // All bits start set and each key read clears its own bit, so a set bit among the low
        // eleven means that key never appeared. A key given as JSON null still clears its bit and
        // passes null instead of the default.
        var mask = -1
        var bannerType: String? = null
        var image: Image? = null
        var heading: TextDetails? = null
        var bannerBackgroundColor: String? = null
        var subHeading: TextDetails? = null
        var destination: CallToAction? = null
        var bannerCta: List<CtaLink>? = null
        var bannerHeight: Int? = null
        var bannerImageIconPosition: String? = null
        var moduleBackgroundColor: String? = null
        var legalDisclosure: LegalDisclosure? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included, so extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bannerType = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    image = imageAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    heading = textDetailsAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    bannerBackgroundColor = stringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    subHeading = textDetailsAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    destination = callToActionAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    bannerCta = ctaListAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    bannerHeight = integerAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    bannerImageIconPosition = stringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    moduleBackgroundColor = stringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    legalDisclosure = legalDisclosureAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
            }
        }
        // The mask test below expects -2048, which is -1 with bits 0x1 through 0x400 all cleared.
        reader.endObject()
        // Every field was present, so the primary constructor can be used directly.
        if (mask == -2048) {
            return SkinnyBannerCampaign(bannerType, image, heading, bannerBackgroundColor,
                subHeading, destination, bannerCta, bannerHeight, bannerImageIconPosition,
                moduleBackgroundColor, legalDisclosure)
        }
        // For example, if only bannerType and image arrived, mask is -1 & ~0x3 = -4, and its set
        // bits 2 to 10 make Kotlin's default-argument constructor use the declared defaults for
        // heading through legalDisclosure.
        var localConstructor: Constructor<SkinnyBannerCampaign>? = constructorCache
        if (localConstructor == null) {
            // Types must match the constructor's JVM signature exactly: java.util.List for
            // bannerCta, boxed Integer for the nullable height, then the int mask and
            // DefaultConstructorMarker. Any mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException.
            localConstructor = SkinnyBannerCampaign::class.java.getDeclaredConstructor(String::class.java,
                Image::class.java, TextDetails::class.java, String::class.java, TextDetails::class.java,
                CallToAction::class.java, MutableList::class.java, Int::class.javaObjectType,
                String::class.java, String::class.java, LegalDisclosure::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorCache = localConstructor
        }
        // The trailing null fills the marker slot, which only keeps this signature distinct.
        return localConstructor.newInstance(bannerType, image, heading, bannerBackgroundColor,
            subHeading, destination, bannerCta, bannerHeight, bannerImageIconPosition,
            moduleBackgroundColor, legalDisclosure, mask, null)
    }


    override fun toJson(writer: JsonWriter, value_: SkinnyBannerCampaign?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys come out in one fixed order whatever order they were read in.
        writer.beginObject()
        writer.name("bannerType")
        stringAdapter.toJson(writer, value_.bannerType)

        writer.name("image")
        imageAdapter.toJson(writer, value_.image)

        writer.name("heading")
        textDetailsAdapter.toJson(writer, value_.heading)

        writer.name("bannerBackgroundColor")
        stringAdapter.toJson(writer, value_.bannerBackgroundColor)

        writer.name("subHeading")
        textDetailsAdapter.toJson(writer, value_.subHeading)

        writer.name("destination")
        callToActionAdapter.toJson(writer, value_.destination)

        writer.name("bannerCta")
        ctaListAdapter.toJson(writer, value_.bannerCta)

        writer.name("bannerHeight")
        integerAdapter.toJson(writer, value_.bannerHeight)

        writer.name("bannerImageIconPosition")
        stringAdapter.toJson(writer, value_.bannerImageIconPosition)

        writer.name("moduleBackgroundColor")
        stringAdapter.toJson(writer, value_.moduleBackgroundColor)

        writer.name("legalDisclosure")
        legalDisclosureAdapter.toJson(writer, value_.legalDisclosure)

        writer.endObject()
    }

    override fun toString(): String = StringFormat.build(26 + 16, "GeneratedJsonAdapter(SkinnyBannerCampaign)")
}
