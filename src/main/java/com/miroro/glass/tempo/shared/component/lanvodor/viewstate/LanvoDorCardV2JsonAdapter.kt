/*
 * Converts LanvoDorCardV2 objects to and from JSON objects with fourteen named keys. Each key's
 * value is handed to a nested adapter that is obtained from the Moshi instance when this adapter
 * is built. Reading walks the object once, storing each recognised value in a local and clearing
 * one bit of a mask per key seen. Afterwards the mask decides between calling the primary
 * constructor and a default-argument constructor, which is looked up by reflection and cached in a
 * volatile field. Writing emits every property under its key, in the same order the options list
 * uses.
 */
package com.miroro.glass.tempo.shared.component.lanvodor.viewstate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.miroro.glass.ads.api.models.Json
import com.miroro.glass.tempo.shared.model.support.Image
import java.lang.reflect.Constructor

public class LanvoDorCardV2JsonAdapter(moshi: Moshi) : JsonAdapter<LanvoDorCardV2>() {
    /**
     * The position of each name here is the index selectName returns, and it must agree with the
     * when branches and mask bits in fromJson: index n clears bit 1 shl n, so "links" at index 13
     * clears 8192.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adJSON",
            "adSlotPosition", "enableLazyLoad", "povStyle", "image", "detailsView", "heading",
            "subheading", "eyebrow", "sponsoredLabel", "legalDisclosure", "logo", "ctaButton",
            "links")

    private val adJsonAdapter: JsonAdapter<Json?> = moshi.adapter<Json>(Json::class.java,
            emptySet(), "adJSON")

    /**
     * One adapter serves every property of the same type; this one handles adSlotPosition,
     * enableLazyLoad and povStyle.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            emptySet(), "adSlotPosition")

    private val lanvoDorImageAdapter: JsonAdapter<LanvoDorImage?> =
            moshi.adapter<LanvoDorImage>(LanvoDorImage::class.java, emptySet(), "image")

    private val detailsViewAdapter: JsonAdapter<DetailsView?> =
            moshi.adapter<DetailsView>(DetailsView::class.java, emptySet(), "detailsView")

    /**
     * Shared by heading, subheading and sponsoredLabel, which are all TextDetails.
     */
    private val textDetailsAdapter: JsonAdapter<TextDetails?> =
            moshi.adapter<TextDetails>(TextDetails::class.java, emptySet(), "heading")

    private val eyebrowAdapter: JsonAdapter<Eyebrow?> =
            moshi.adapter<Eyebrow>(Eyebrow::class.java, emptySet(), "eyebrow")

    private val legalDisclosureAdapter: JsonAdapter<LanvoDorLegalDisclosure?> =
            moshi.adapter<LanvoDorLegalDisclosure>(LanvoDorLegalDisclosure::class.java, emptySet(),
            "legalDisclosure")

    /**
     * Plain Image is the type of the logo key; the image key goes through lanvoDorImageAdapter
     * instead.
     */
    private val imageAdapter: JsonAdapter<Image?> =
            moshi.adapter<Image>(Image::class.java, emptySet(), "logo")

    private val ctaButtonAdapter: JsonAdapter<CTAButton?> =
            moshi.adapter<CTAButton>(CTAButton::class.java, emptySet(), "ctaButton")

    /**
     * The list adapter is built from a parameterized List<LanvoDorLink> type, because a raw List
     * class would lose the element type.
     */
    private val linksAdapter: JsonAdapter<List<LanvoDorLink>?> =
            moshi.adapter<List<LanvoDorLink>>(Types.newParameterizedType(List::class.java,
            LanvoDorLink::class.java), emptySet(), "_links")

    /**
     * Holds the synthetic default-argument constructor once fromJson first needs it; volatile so a
     * lookup stored by one thread is seen by others, and a race only means two threads both
     * resolve the same constructor.
     */
    @Volatile
    private var constructorCache: Constructor<LanvoDorCardV2>? = null

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("HeroPovCardV2").append(')') }

    /**
     * beginObject throws if the next token is not the start of an object, so only a JSON object
     * can produce a card.
     */
    override fun fromJson(reader: JsonReader): LanvoDorCardV2? {
        var adJson: Json? = null
        // mask0 starts with every bit set, and each key read clears its own bit, so a bit still
        // set afterwards marks a parameter the JSON never supplied; a key that appears twice
        // overwrites its local and clears the same bit again, so the last value wins.
        var mask0 = -1
        var adSlotPosition: String? = null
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
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the matched name in options, or -1 for a name not
            // listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested objects and arrays included, so
                    // unknown keys do not stop parsing.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the parameter receives null
                    // rather than its declared default.
                    adJson = adJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    adSlotPosition = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    enableLazyLoad = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    povStyle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    image = lanvoDorImageAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    detailsView = detailsViewAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    heading = textDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    subheading = textDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    eyebrow = eyebrowAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    sponsoredLabel = textDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    legalDisclosure = legalDisclosureAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    logo = imageAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    ctaButton = ctaButtonAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    // The JSON key is links, but the value lands in the _links constructor
                    // parameter.
                    links = linksAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
            }
        }
        reader.endObject()
        // -16384 is -1 with the low 14 bits cleared, meaning every key was present, so the primary
        // constructor can be called with no defaults needed.
        if (mask0 == -16384) {
            return LanvoDorCardV2(
                adJSON = adJson,
                adSlotPosition = adSlotPosition,
                enableLazyLoad = enableLazyLoad,
                povStyle = povStyle,
                image = image,
                detailsView = detailsView,
                heading = heading,
                subheading = subheading,
                eyebrow = eyebrow,
                sponsoredLabel = sponsoredLabel,
                legalDisclosure = legalDisclosure,
                logo = logo,
                ctaButton = ctaButton,
                _links = links,
            )
        } else {
            // Example: an object holding only adJSON and heading leaves mask0 = -1 and not 1 and
            // not 64 = -66; bits 1 to 5 and 7 to 13 stay set, and the default constructor uses the
            // declared defaults for those parameters.
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<LanvoDorCardV2>? = constructorCache
            if (localConstructor == null) {
                // The parameter list mirrors the fourteen constructor types, then the Int mask and
                // the DefaultConstructorMarker that Kotlin appends to its synthetic
                // default-argument constructor; List is given raw because generics are erased at
                // runtime.
                localConstructor = LanvoDorCardV2::class.java.getDeclaredConstructor(Json::class.java,
                        String::class.java, String::class.java, String::class.java,
                        LanvoDorImage::class.java, DetailsView::class.java, TextDetails::class.java,
                        TextDetails::class.java, Eyebrow::class.java, TextDetails::class.java,
                        LanvoDorLegalDisclosure::class.java, Image::class.java,
                        CTAButton::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorCache = localConstructor
            }
            // Arguments go in constructor order, then mask0 and null for the marker parameter; for
            // parameters whose bit is set, the passed value is ignored in favour of the default.
            return localConstructor.newInstance(adJson, adSlotPosition, enableLazyLoad, povStyle,
                    image, detailsView, heading, subheading, eyebrow, sponsoredLabel,
                    legalDisclosure, logo, ctaButton, links, mask0, null)
        }
    }

    /**
     * A null card is rejected because this adapter does not handle null by itself; otherwise every
     * property is written, null or not, under the same keys fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value: LanvoDorCardV2?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adJSON")
        adJsonAdapter.toJson(writer, value.adJSON)
        writer.name("adSlotPosition")
        stringAdapter.toJson(writer, value.adSlotPosition)
        writer.name("enableLazyLoad")
        stringAdapter.toJson(writer, value.enableLazyLoad)
        writer.name("povStyle")
        stringAdapter.toJson(writer, value.povStyle)
        writer.name("image")
        lanvoDorImageAdapter.toJson(writer, value.image)
        writer.name("detailsView")
        detailsViewAdapter.toJson(writer, value.detailsView)
        writer.name("heading")
        textDetailsAdapter.toJson(writer, value.heading)
        writer.name("subheading")
        textDetailsAdapter.toJson(writer, value.subheading)
        writer.name("eyebrow")
        eyebrowAdapter.toJson(writer, value.eyebrow)
        writer.name("sponsoredLabel")
        textDetailsAdapter.toJson(writer, value.sponsoredLabel)
        writer.name("legalDisclosure")
        legalDisclosureAdapter.toJson(writer, value.legalDisclosure)
        writer.name("logo")
        imageAdapter.toJson(writer, value.logo)
        writer.name("ctaButton")
        ctaButtonAdapter.toJson(writer, value.ctaButton)
        // The _links property goes out under the key links, matching what fromJson accepts.
        writer.name("links")
        linksAdapter.toJson(writer, value._links)
        writer.endObject()
    }
}
