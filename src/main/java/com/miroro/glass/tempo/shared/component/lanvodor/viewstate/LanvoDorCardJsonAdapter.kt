/*
 * Reads and writes LanvoDorCard as JSON through Moshi, handing each of the 13 known keys to a
 * delegate adapter that is looked up once in the constructor. fromJson records in a bit mask which
 * keys appeared. If every key appeared, it calls the primary constructor directly. Otherwise it
 * calls, by reflection, the Kotlin defaults constructor that takes the mask, so absent properties
 * get their declared defaults. toJson writes the same 13 keys in a fixed order, passing each
 * property to its delegate.
 */
package com.miroro.glass.tempo.shared.component.lanvodor.viewstate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.miroro.glass.ads.api.models.Json
import com.miroro.glass.tempo.shared.model.support.Image
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class LanvoDorCardJsonAdapter(moshi: Moshi) : JsonAdapter<LanvoDorCard>() {
    /**
     * selectName returns a key's position in this list, and fromJson maps that position to both a
     * property and a mask bit. Reordering the keys means changing the when branches and the mask
     * constants together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adJSON", "enableLazyLoad",
        "povStyle", "image", "detailsView", "heading", "subheading", "eyebrow", "sponsoredLabel",
        "legalDisclosure", "logo", "ctaButton", "links")

    /**
     * The last argument names the property only for Moshi's error messages, which is why the
     * shared String adapter is labelled "enableLazyLoad" yet also reads povStyle.
     */
    private val nullableJsonAtAdapter: JsonAdapter<Json?> = moshi.adapter(Json::class.java,
        emptySet(), "adJSON")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "enableLazyLoad")

    private val nullableLanvoDorImageAdapter: JsonAdapter<LanvoDorImage?> =
        moshi.adapter(LanvoDorImage::class.java, emptySet(), "image")

    private val nullableDetailsViewAdapter: JsonAdapter<DetailsView?> =
        moshi.adapter(DetailsView::class.java, emptySet(), "detailsView")

    /**
     * This one adapter serves heading, subheading and sponsoredLabel, because all three are
     * TextDetails.
     */
    private val nullableTextDetailsAdapter: JsonAdapter<TextDetails?> =
        moshi.adapter(TextDetails::class.java, emptySet(), "heading")

    private val nullableEyebrowAdapter: JsonAdapter<Eyebrow?> =
        moshi.adapter(Eyebrow::class.java, emptySet(), "eyebrow")

    private val nullableLanvoDorLegalDisclosureAdapter: JsonAdapter<LanvoDorLegalDisclosure?> =
        moshi.adapter(LanvoDorLegalDisclosure::class.java, emptySet(), "legalDisclosure")

    private val nullableImageAdapter: JsonAdapter<Image?> =
        moshi.adapter(Image::class.java, emptySet(), "logo")

    private val nullableCTAButtonAdapter: JsonAdapter<CTAButton?> =
        moshi.adapter(CTAButton::class.java, emptySet(), "ctaButton")

    /**
     * The reflective type keeps the element type LanvoDorLink, so list items are parsed as links
     * rather than as plain maps.
     */
    private val nullableListOfLanvoDorLinkAdapter: JsonAdapter<List<LanvoDorLink>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LanvoDorLink::class.java),
            emptySet(), "_links")

    @Volatile
    private var constructorRef: Constructor<LanvoDorCard>? = null

    override fun fromJson(reader: JsonReader): LanvoDorCard {
        reader.beginObject()
        // -1 has all 32 bits set. Reading the key at index i clears bit i, so any bit still set
        // marks a property that was absent from the JSON.
        var mask = -1
        var adJson: Json? = null
        var enableLazyLoad: String? = null
        var povStyle: String? = null
        var image: LanvoDorImage? = null
        var detailsView: DetailsView? = null
        var heading: TextDetails? = null
        var subheading: TextDetails? = null
        var eyebrow: Eyebrow? = null
        var sponsoredLabel: TextDetails? = null
        var legalDisclosure: LanvoDorLegalDisclosure? = null
        var logo: Image? = null
        var ctaButton: CTAButton? = null
        var links: List<LanvoDorLink>? = null
        while (reader.hasNext()) {
            // Unknown keys give -1. Both the name and the value are skipped so the reader stays on
            // the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    adJson = nullableJsonAtAdapter.fromJson(reader)
                    // 0xfffffffe clears bit 0 (adJSON). Each later branch clears the bit matching
                    // its key index, up to bit 12 for links.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    enableLazyLoad = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    povStyle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    image = nullableLanvoDorImageAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    detailsView = nullableDetailsViewAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    heading = nullableTextDetailsAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    subheading = nullableTextDetailsAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    eyebrow = nullableEyebrowAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    sponsoredLabel = nullableTextDetailsAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    legalDisclosure = nullableLanvoDorLegalDisclosureAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    logo = nullableImageAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    ctaButton = nullableCTAButtonAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    links = nullableListOfLanvoDorLinkAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffe000 means bits 0 to 12 are all cleared, so every key appeared, even if some held
        // null. For example, JSON with only adJSON and povStyle leaves mask 0xfffffffa, which
        // takes the reflective branch.
        return if (mask == 0xffffe000.toInt()) {
            LanvoDorCard(adJson, enableLazyLoad, povStyle, image, detailsView, heading, subheading,
                eyebrow, sponsoredLabel, legalDisclosure, logo, ctaButton, links)
        } else {
            // The parameter list matches the synthetic constructor: the 13 properties, then an Int
            // mask, then a DefaultConstructorMarker. A set bit in the mask tells that constructor
            // to use the default for that parameter.
            val localConstructor: Constructor<LanvoDorCard> =
                this.constructorRef ?: LanvoDorCard::class.java.getDeclaredConstructor(Json::class.java, String::class.java,
                    String::class.java, LanvoDorImage::class.java, DetailsView::class.java,
                    TextDetails::class.java, TextDetails::class.java, Eyebrow::class.java,
                    TextDetails::class.java, LanvoDorLegalDisclosure::class.java, Image::class.java,
                    CTAButton::class.java, List::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // The final null fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(adJson, enableLazyLoad, povStyle, image, detailsView, heading,
                subheading, eyebrow, sponsoredLabel, legalDisclosure, logo, ctaButton, links, mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: LanvoDorCard?) {
        // A null card is rejected instead of being written as a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("adJSON")
        nullableJsonAtAdapter.toJson(writer, value.adJSON)
        writer.name("enableLazyLoad")
        nullableStringAdapter.toJson(writer, value.enableLazyLoad)
        writer.name("povStyle")
        nullableStringAdapter.toJson(writer, value.povStyle)
        writer.name("image")
        nullableLanvoDorImageAdapter.toJson(writer, value.image)
        writer.name("detailsView")
        nullableDetailsViewAdapter.toJson(writer, value.detailsView)
        writer.name("heading")
        nullableTextDetailsAdapter.toJson(writer, value.heading)
        writer.name("subheading")
        nullableTextDetailsAdapter.toJson(writer, value.subheading)
        writer.name("eyebrow")
        nullableEyebrowAdapter.toJson(writer, value.eyebrow)
        writer.name("sponsoredLabel")
        nullableTextDetailsAdapter.toJson(writer, value.sponsoredLabel)
        writer.name("legalDisclosure")
        nullableLanvoDorLegalDisclosureAdapter.toJson(writer, value.legalDisclosure)
        writer.name("logo")
        nullableImageAdapter.toJson(writer, value.logo)
        writer.name("ctaButton")
        nullableCTAButtonAdapter.toJson(writer, value.ctaButton)
        writer.name("links")
        // The backing _links is written under "links", matching the name the reader expects.
        // filteredLinks and ctaButtonType are not written, because they are derived from other
        // fields.
        nullableListOfLanvoDorLinkAdapter.toJson(writer, value._links)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(33) {append("GeneratedJsonAdapter(LanvoDorCard)")
        }
    }
}
