/*
 * Converts between JSON objects and Json values through Moshi, reading and writing 76 named keys
 * that map onto constructor parameters of Json, with nested Json objects handled by another
 * adapter for the same type. fromJson walks the object once, matches each key by its position in
 * options, stores the value in a local and clears that key's bit in one of three 32-bit masks.
 * When the object ends, the masks decide the path: the Json constructor is called directly when
 * every key was seen, otherwise a defaults constructor is called by reflection and fills each
 * still-flagged parameter with its declared default. toJson writes the same keys in the same
 * order, so its output read back by fromJson lands in the same properties. The reflective
 * constructor is looked up once and then reused from cachedConstructor.
 */
package com.miroro.glass.ads.api.models

import ads.DisplayAdListener
import ads.ExtendedDSPFields
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import text.StringFormat

/**
 * Holds one child adapter per value type and a cached reflective constructor, all resolved from
 * the Moshi instance passed in. It keeps no per-call state, so one instance serves every read and
 * write of Json.
 */
class JsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Json>() {
    /**
     * Key order here is a contract: reader.selectName returns the index of the matched key, and
     * each index is a branch in fromJson tied to one mask bit. Inserting, removing or reordering a
     * key shifts every later index, so the branches, the mask bits and the direct-path check in
     * fromJson must all change with it.
     */
    val options: JsonReader.Options = JsonReader.Options.of("uuId",
        "adUnitID", "mobileLogo", "mobileBrandLogo", "deepLink", "deepLink2",
        "subhead", "accentBarColor", "tabletImage", "cta", "shopNowText",
        "cta2", "headline", "headlineFontWeight", "heading", "headingFontWeight",
        "copyCardColor", "impTracker3PURL1", "impTracker3PURL3",
        "impTracker3PURL2", "impTracker3PURLs", "mobileImage",
        "mobileBrandImage", "metaData", "advertiserID", "orderID",
        "imageAltText", "DEST_URL", "IMPRESSION_URLS", "lineItemID",
        "creativeID", "tabletLogo", "logoImage", "logoAltText", "mainImage",
        "sponsoredTextColor", "sponsoredText", "ctaColor", "ctaTextColor",
        "ctaBgColor", "ctaBorderColor", "headlineColor", "subheadColor",
        "eyebrowColor", "eyebrow", "legalLink", "dedupe", "galleryapp1",
        "galleryapp2", "galleryapp3", "gallerytop1", "gallerytop2",
        "gallerymiddle1", "gallerymiddle2", "gallerybottom1", "gallerybottom2",
        "legalDisclaimerLabel", "legalDisclaimerText", "legalDisclaimerColor",
        "image", "logoAlignment", "lanvodor1", "lanvodor2", "lanvodor3",
        "lanvodor4", "lanvodor5", "lanvodor6", "contentAlignment", "VIEW_URLS",
        "variantId", "backgroundColor", "vastString", "videoUrl", "thumbnail",
        "adFormatType", "availableVariantIds")

    /**
     * One String adapter serves every String property. The third argument only names the property
     * in Moshi's lookup error messages, which is why it says uuId even though the adapter is
     * shared.
     */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "uuId")

    /**
     * Shared by the three required list keys impTracker3PURLs, IMPRESSION_URLS and VIEW_URLS;
     * fromJson rejects a JSON null from it for each of them.
     */
    val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
        MutableList::class.java, String::class.java), emptySet(), "impTracker3PURLs")

    /**
     * Reads and writes the metaData object; a JSON null is accepted and stored as null.
     */
    val metaDataAdapter: JsonAdapter<MetaData?> = moshi.adapter(MetaData::class.java,
        emptySet(), "metaData")

    /**
     * This adapter is used for the nested Json fields (gallery and lanvodor), so it recurses into
     * this same type through Moshi.
     */
    val jsonAdapter: JsonAdapter<Json?> = moshi.adapter(Json::class.java,
        emptySet(), "galleryapp1")

    /**
     * Same element type as stringListAdapter but a separate instance for availableVariantIds, the
     * one list key where fromJson keeps a JSON null instead of throwing.
     */
    val variantIdsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
        MutableList::class.java, String::class.java), emptySet(), "availableVariantIds")

    @Volatile
    var cachedConstructor: Constructor<Json>? = null

    /**
     * Reads one JSON object into a Json. The reader must be positioned at the start of an object,
     * and on return it is just past that object's end. Throws when a required list key holds null,
     * and lets exceptions from the child adapters and the reflective call pass through.
     */
    override fun fromJson(reader: JsonReader): Json {
        // Assigned in exactly one of the two branches after the read loop.
        var result: Json
        var localMask1: Int
        // Three masks cover the 78 constructor parameters, 32 bits each: parameters 0 to 31 in
        // localMask0, 32 to 63 in localMask1 and 64 to 77 in localMask2.
        var localMask2: Int
        reader.beginObject()
        // -1 has all 32 bits set, which means no parameter supplied yet. Each key read clears its
        // own bit, so a set bit at the end tells the defaults constructor to use that parameter's
        // default.
        var localMask0: Int = -1
        localMask1 = -1
        localMask2 = -1
        // Every local starts null. A key that never appears keeps its bit set, so its null here is
        // never used as a value; the defaults constructor supplies the declared default instead.
        var uuId: String? = null
        var adUnitID: String? = null
        var mobileLogo: String? = null
        var mobileBrandLogo: String? = null
        var deepLink: String? = null
        var deepLink2: String? = null
        var subhead: String? = null
        var accentBarColor: String? = null
        var tabletImage: String? = null
        var cta: String? = null
        var shopNowText: String? = null
        var cta2: String? = null
        var headline: String? = null
        var headlineFontWeight: String? = null
        var heading: String? = null
        var headingFontWeight: String? = null
        var copyCardColor: String? = null
        var impTracker3PURL1: String? = null
        var impTracker3PURL3: String? = null
        var impTracker3PURL2: String? = null
        var impTracker3PURLs: List<String>? = null
        var mobileImage: String? = null
        var mobileBrandImage: String? = null
        var metaData: MetaData? = null
        var advertiserID: String? = null
        var orderID: String? = null
        var imageAltText: String? = null
        var DEST_URL_: String? = null
        var IMPRESSION_URLS: List<String>? = null
        var lineItemID: String? = null
        var creativeID: String? = null
        var tabletLogo: String? = null
        var logoImage: String? = null
        var logoAltText: String? = null
        var mainImage: String? = null
        var sponsoredTextColor: String? = null
        var sponsoredText: String? = null
        var ctaColor: String? = null
        var ctaTextColor: String? = null
        var ctaBgColor: String? = null
        var ctaBorderColor: String? = null
        var headlineColor: String? = null
        var subheadColor: String? = null
        var eyebrowColor: String? = null
        var eyebrow: String? = null
        var legalLink: String? = null
        var dedupe: String? = null
        var galleryapp1: Json? = null
        var galleryapp2: Json? = null
        var galleryapp3: Json? = null
        var gallerytop1: Json? = null
        var gallerytop2: Json? = null
        var gallerymiddle1: Json? = null
        var gallerymiddle2: Json? = null
        var gallerybottom1: Json? = null
        var gallerybottom2: Json? = null
        var legalDisclaimerLabel: String? = null
        var legalDisclaimerText: String? = null
        var legalDisclaimerColor: String? = null
        var image: String? = null
        var logoAlignment: String? = null
        var lanvodor1: Json? = null
        var lanvodor2: Json? = null
        var lanvodor3: Json? = null
        var lanvodor4: Json? = null
        var lanvodor5: Json? = null
        var lanvodor6: Json? = null
        var contentAlignment: String? = null
        var VIEW_URLS: List<String>? = null
        var variantId: String? = null
        var backgroundColor: String? = null
        var vastString: String? = null
        var videoUrl: String? = null
        var thumbnail: String? = null
        var adFormatType: String? = null
        var availableVariantIds: List<String>? = null
        // Single pass over the object's name-value pairs. A key seen twice is read twice: the
        // later value overwrites the local and the bit simply stays cleared.
        while (reader.hasNext()) {
            // selectName compares the next name against options and returns its index, or -1 when
            // the name is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped along with their values, whatever shape those
                    // values have, so extra fields in the input never fail the read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null here is kept as null and still clears the bit, so an explicit
                    // null replaces the property's default rather than falling back to it.
                    uuId = stringAdapter.fromJson(reader)
                    // (1 shl 0).inv() is -2, all bits set except bit 0; ANDing it into -1 leaves
                    // -2, which marks parameter 0 as supplied.
                    localMask0 = localMask0 and (1 shl 0).inv()
                }

                1 -> {
                    adUnitID = stringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 1).inv()
                }

                2 -> {
                    mobileLogo = stringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 2).inv()
                }

                3 -> {
                    mobileBrandLogo = stringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 3).inv()
                }

                4 -> {
                    deepLink = stringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 4).inv()
                }

                5 -> {
                    deepLink2 = stringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 5).inv()
                }

                6 -> {
                    subhead = stringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 6).inv()
                }

                7 -> {
                    accentBarColor = stringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 7).inv()
                }

                8 -> {
                    tabletImage = stringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 8).inv()
                }

                9 -> {
                    cta = stringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 9).inv()
                }

                10 -> {
                    shopNowText = stringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 10).inv()
                }

                11 -> {
                    cta2 = stringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 11).inv()
                }

                12 -> {
                    headline = stringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 12).inv()
                }

                13 -> {
                    headlineFontWeight = stringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 13).inv()
                }

                14 -> {
                    heading = stringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 14).inv()
                }

                15 -> {
                    headingFontWeight = stringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 15).inv()
                }

                16 -> {
                    copyCardColor = stringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 16).inv()
                }

                17 -> {
                    impTracker3PURL1 = stringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 17).inv()
                }

                18 -> {
                    impTracker3PURL3 = stringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 18).inv()
                }

                19 -> {
                    impTracker3PURL2 = stringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 19).inv()
                }

                20 -> {
                    // This list must not be null: a JSON null throws the exception built by
                    // Util.unexpectedNull, naming the Kotlin property and the JSON key, before the
                    // mask is touched.
                    impTracker3PURLs = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "impTracker3PURLs", "impTracker3PURLs", reader)
                    localMask0 = localMask0 and (1 shl 20).inv()
                }

                21 -> {
                    mobileImage = stringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 21).inv()
                }

                22 -> {
                    mobileBrandImage = stringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 22).inv()
                }

                23 -> {
                    metaData = metaDataAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 23).inv()
                }

                24 -> {
                    advertiserID = stringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 24).inv()
                }

                25 -> {
                    orderID = stringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 25).inv()
                }

                26 -> {
                    imageAltText = stringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 26).inv()
                }

                27 -> {
                    DEST_URL_ = stringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 27).inv()
                }

                28 -> {
                    // The exception names the Kotlin property impressionUrls and the JSON key
                    // IMPRESSION_URLS, since the two differ.
                    IMPRESSION_URLS = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "impressionUrls", "IMPRESSION_URLS", reader)
                    localMask0 = localMask0 and (1 shl 28).inv()
                }

                29 -> {
                    lineItemID = stringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 29).inv()
                }

                30 -> {
                    creativeID = stringAdapter.fromJson(reader)
                    localMask0 = localMask0 and (1 shl 30).inv()
                }

                31 -> {
                    tabletLogo = stringAdapter.fromJson(reader)
                    // 1 shl 31 is Int.MIN_VALUE and its inverse is Int.MAX_VALUE, so clearing this
                    // last bit brings localMask0 to 0 once all of keys 0 to 31 have been read.
                    localMask0 = localMask0 and (1 shl 31).inv()
                }

                32 -> {
                    logoImage = stringAdapter.fromJson(reader)
                    // From index 32 on, bits go into localMask1, starting again at bit 0: key 32
                    // is bit 0 and key 63 is bit 31.
                    localMask1 = localMask1 and (1 shl 0).inv()
                }

                33 -> {
                    logoAltText = stringAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 1).inv()
                }

                34 -> {
                    mainImage = stringAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 2).inv()
                }

                35 -> {
                    sponsoredTextColor = stringAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 3).inv()
                }

                36 -> {
                    sponsoredText = stringAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 4).inv()
                }

                37 -> {
                    ctaColor = stringAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 5).inv()
                }

                38 -> {
                    ctaTextColor = stringAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 6).inv()
                }

                39 -> {
                    ctaBgColor = stringAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 7).inv()
                }

                40 -> {
                    ctaBorderColor = stringAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 8).inv()
                }

                41 -> {
                    headlineColor = stringAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 9).inv()
                }

                42 -> {
                    subheadColor = stringAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 10).inv()
                }

                43 -> {
                    eyebrowColor = stringAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 11).inv()
                }

                44 -> {
                    eyebrow = stringAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 12).inv()
                }

                45 -> {
                    legalLink = stringAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 13).inv()
                }

                46 -> {
                    dedupe = stringAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 14).inv()
                }

                47 -> {
                    // Reads a nested object with jsonAdapter, which parses it as a full Json of
                    // its own; a JSON null stores null for this slot.
                    galleryapp1 = jsonAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 15).inv()
                }

                48 -> {
                    galleryapp2 = jsonAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 16).inv()
                }

                49 -> {
                    galleryapp3 = jsonAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 17).inv()
                }

                50 -> {
                    gallerytop1 = jsonAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 18).inv()
                }

                51 -> {
                    gallerytop2 = jsonAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 19).inv()
                }

                52 -> {
                    gallerymiddle1 = jsonAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 20).inv()
                }

                53 -> {
                    gallerymiddle2 = jsonAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 21).inv()
                }

                54 -> {
                    gallerybottom1 = jsonAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 22).inv()
                }

                55 -> {
                    gallerybottom2 = jsonAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 23).inv()
                }

                56 -> {
                    legalDisclaimerLabel = stringAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 24).inv()
                }

                57 -> {
                    legalDisclaimerText = stringAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 25).inv()
                }

                58 -> {
                    legalDisclaimerColor = stringAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 26).inv()
                }

                59 -> {
                    image = stringAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 27).inv()
                }

                60 -> {
                    logoAlignment = stringAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 28).inv()
                }

                61 -> {
                    lanvodor1 = jsonAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 29).inv()
                }

                62 -> {
                    lanvodor2 = jsonAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 30).inv()
                }

                63 -> {
                    lanvodor3 = jsonAdapter.fromJson(reader)
                    localMask1 = localMask1 and (1 shl 31).inv()
                }

                64 -> {
                    lanvodor4 = jsonAdapter.fromJson(reader)
                    // Keys 64 to 67 use bits 0 to 3 of localMask2, matching constructor parameters
                    // 64 to 67.
                    localMask2 = localMask2 and (1 shl 0).inv()
                }

                65 -> {
                    lanvodor5 = jsonAdapter.fromJson(reader)
                    localMask2 = localMask2 and (1 shl 1).inv()
                }

                66 -> {
                    lanvodor6 = jsonAdapter.fromJson(reader)
                    localMask2 = localMask2 and (1 shl 2).inv()
                }

                67 -> {
                    contentAlignment = stringAdapter.fromJson(reader)
                    localMask2 = localMask2 and (1 shl 3).inv()
                }

                68 -> {
                    // Bits 4 and 5 of localMask2 are skipped because constructor parameters 68 and
                    // 69, the DisplayAdListener and ExtendedDSPFields slots, have no JSON key.
                    // VIEW_URLS is parameter 70, so it clears bit 6, and every later key is
                    // shifted by two from its options index.
                    VIEW_URLS = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "displayAdViewTrackingURLs", "VIEW_URLS", reader)
                    localMask2 = localMask2 and (1 shl 6).inv()
                }

                69 -> {
                    variantId = stringAdapter.fromJson(reader)
                    localMask2 = localMask2 and (1 shl 7).inv()
                }

                70 -> {
                    backgroundColor = stringAdapter.fromJson(reader)
                    localMask2 = localMask2 and (1 shl 8).inv()
                }

                71 -> {
                    vastString = stringAdapter.fromJson(reader)
                    localMask2 = localMask2 and (1 shl 9).inv()
                }

                72 -> {
                    videoUrl = stringAdapter.fromJson(reader)
                    localMask2 = localMask2 and (1 shl 10).inv()
                }

                73 -> {
                    thumbnail = stringAdapter.fromJson(reader)
                    localMask2 = localMask2 and (1 shl 11).inv()
                }

                74 -> {
                    adFormatType = stringAdapter.fromJson(reader)
                    localMask2 = localMask2 and (1 shl 12).inv()
                }

                75 -> {
                    // Unlike the other three lists, a JSON null is stored here without an error.
                    availableVariantIds = variantIdsAdapter.fromJson(reader)
                    localMask2 = localMask2 and (1 shl 13).inv()
                }
            }
        }
        // Consumes the closing brace and checks that the object ended where the loop stopped.
        reader.endObject()
        // Every JSON property was read; only the two non-JSON parameters keep their defaults
        if (localMask0 == 0 && localMask1 == 0 && localMask2 == -16336) {
            // Direct call without reflection. The !! on the three required lists holds, because
            // reaching here means each of their keys was read and a null would already have
            // thrown; the two non-JSON parameters take their Kotlin defaults.
            result = Json(
                uuId = uuId,
                adUnitID = adUnitID,
                mobileLogo = mobileLogo,
                mobileBrandLogo = mobileBrandLogo,
                deepLink = deepLink,
                deepLink2 = deepLink2,
                subhead = subhead,
                accentBarColor = accentBarColor,
                tabletImage = tabletImage,
                cta = cta,
                shopNowText = shopNowText,
                cta2 = cta2,
                headline = headline,
                headlineFontWeight = headlineFontWeight,
                heading = heading,
                headingFontWeight = headingFontWeight,
                copyCardColor = copyCardColor,
                impTracker3PURL1 = impTracker3PURL1,
                impTracker3PURL3 = impTracker3PURL3,
                impTracker3PURL2 = impTracker3PURL2,
                impTracker3PURLs = impTracker3PURLs!!,
                mobileImage = mobileImage,
                mobileBrandImage = mobileBrandImage,
                metaData = metaData,
                advertiserID = advertiserID,
                orderID = orderID,
                imageAltText = imageAltText,
                destUrl = DEST_URL_,
                impressionUrls = IMPRESSION_URLS!!,
                lineItemID = lineItemID,
                creativeID = creativeID,
                tabletLogo = tabletLogo,
                logoImage = logoImage,
                logoAltText = logoAltText,
                mainImage = mainImage,
                sponsoredTextColor = sponsoredTextColor,
                sponsoredText = sponsoredText,
                ctaColor = ctaColor,
                ctaTextColor = ctaTextColor,
                ctaBgColor = ctaBgColor,
                ctaBorderColor = ctaBorderColor,
                headlineColor = headlineColor,
                subheadColor = subheadColor,
                eyebrowColor = eyebrowColor,
                eyebrow = eyebrow,
                legalLink = legalLink,
                dedupe = dedupe,
                galleryapp1 = galleryapp1,
                galleryapp2 = galleryapp2,
                galleryapp3 = galleryapp3,
                gallerytop1 = gallerytop1,
                gallerytop2 = gallerytop2,
                gallerymiddle1 = gallerymiddle1,
                gallerymiddle2 = gallerymiddle2,
                gallerybottom1 = gallerybottom1,
                gallerybottom2 = gallerybottom2,
                legalDisclaimerLabel = legalDisclaimerLabel,
                legalDisclaimerText = legalDisclaimerText,
                legalDisclaimerColor = legalDisclaimerColor,
                image = image,
                logoAlignment = logoAlignment,
                lanvodor1 = lanvodor1,
                lanvodor2 = lanvodor2,
                lanvodor3 = lanvodor3,
                lanvodor4 = lanvodor4,
                lanvodor5 = lanvodor5,
                lanvodor6 = lanvodor6,
                contentAlignment = contentAlignment,
                displayAdViewTrackingURLs = VIEW_URLS!!,
                variantId = variantId,
                backgroundColor = backgroundColor,
                vastString = vastString,
                videoUrl = videoUrl,
                thumbnail = thumbnail,
                adFormatType = adFormatType,
                availableVariantIds = availableVariantIds
            )
        } else {
            // Missing properties are filled in by the synthetic defaults constructor
            val localConstructor = this.cachedConstructor ?: Json::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    MutableList::class.java, String::class.java, String::class.java,
                    MetaData::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, MutableList::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Json::class.java, Json::class.java, Json::class.java,
                    Json::class.java, Json::class.java, Json::class.java, Json::class.java,
                    Json::class.java, Json::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Json::class.java,
                    Json::class.java, Json::class.java, Json::class.java, Json::class.java,
                    Json::class.java, String::class.java, DisplayAdListener::class.java,
                    ExtendedDSPFields::class.java, MutableList::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, MutableList::class.java, Integer.TYPE, Integer.TYPE,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Stored only after a successful lookup, so later calls skip the lookup; if the
                // Json constructor's parameter types change, this type list must change with them.
                this.cachedConstructor = it
            }
            // Argument order must match the parameter type list above. The two nulls fill the
            // DisplayAdListener and ExtendedDSPFields slots, which get their defaults because bits
            // 4 and 5 stay set. The masks pick which nulls are real values and which mean use the
            // default. The trailing null fills the marker slot.
            result = localConstructor.newInstance(
                uuId, adUnitID, mobileLogo, mobileBrandLogo,
                    deepLink, deepLink2, subhead, accentBarColor,
                    tabletImage, cta, shopNowText, cta2,
                    headline, headlineFontWeight, heading,
                    headingFontWeight, copyCardColor, impTracker3PURL1,
                    impTracker3PURL3, impTracker3PURL2, impTracker3PURLs,
                    mobileImage, mobileBrandImage, metaData, advertiserID,
                    orderID, imageAltText, DEST_URL_, IMPRESSION_URLS,
                    lineItemID, creativeID, tabletLogo, logoImage,
                    logoAltText, mainImage, sponsoredTextColor, sponsoredText,
                    ctaColor, ctaTextColor, ctaBgColor, ctaBorderColor,
                    headlineColor, subheadColor, eyebrowColor, eyebrow, legalLink,
                    dedupe, galleryapp1, galleryapp2, galleryapp3, gallerytop1,
                    gallerytop2, gallerymiddle1, gallerymiddle2, gallerybottom1,
                    gallerybottom2, legalDisclaimerLabel, legalDisclaimerText,
                    legalDisclaimerColor, image, logoAlignment, lanvodor1, lanvodor2,
                    lanvodor3, lanvodor4, lanvodor5, lanvodor6, contentAlignment, null, null,
                    VIEW_URLS, variantId, backgroundColor, vastString, videoUrl, thumbnail,
                    adFormatType, availableVariantIds, localMask0, localMask1, localMask2, null)
        }
        // Both paths return a fully built Json; a failed read throws rather than returning a
        // partial value.
        return result
    }

    /**
     * Writes value_ as one JSON object, with keys in the same order as options, so its output
     * reads back through fromJson into the same properties.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: Json?
    ) {
        var localValue: Json?
        if (value_ == null) {
            // A null Json is rejected instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            localValue = value_
        }
        // Writes every property including nulls; whether a null actually appears in the output is
        // left to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("uuId")
        stringAdapter.toJson(writer, localValue.uuId)
        writer.name("adUnitID")
        stringAdapter.toJson(writer, localValue.adUnitID)
        writer.name("mobileLogo")
        stringAdapter.toJson(writer, localValue.mobileLogo)
        writer.name("mobileBrandLogo")
        stringAdapter.toJson(writer, localValue.mobileBrandLogo)
        writer.name("deepLink")
        stringAdapter.toJson(writer, localValue.deepLink)
        writer.name("deepLink2")
        stringAdapter.toJson(writer, localValue.deepLink2)
        writer.name("subhead")
        stringAdapter.toJson(writer, localValue.subhead)
        writer.name("accentBarColor")
        stringAdapter.toJson(writer, localValue.accentBarColor)
        writer.name("tabletImage")
        stringAdapter.toJson(writer, localValue.tabletImage)
        writer.name("cta")
        stringAdapter.toJson(writer, localValue.cta)
        writer.name("shopNowText")
        stringAdapter.toJson(writer, localValue.shopNowText)
        writer.name("cta2")
        stringAdapter.toJson(writer, localValue.cta2)
        writer.name("headline")
        stringAdapter.toJson(writer, localValue.headline)
        writer.name("headlineFontWeight")
        stringAdapter.toJson(writer, localValue.headlineFontWeight)
        writer.name("heading")
        stringAdapter.toJson(writer, localValue.heading)
        writer.name("headingFontWeight")
        stringAdapter.toJson(writer, localValue.headingFontWeight)
        writer.name("copyCardColor")
        stringAdapter.toJson(writer, localValue.copyCardColor)
        writer.name("impTracker3PURL1")
        stringAdapter.toJson(writer, localValue.impTracker3PURL1)
        writer.name("impTracker3PURL3")
        stringAdapter.toJson(writer, localValue.impTracker3PURL3)
        writer.name("impTracker3PURL2")
        stringAdapter.toJson(writer, localValue.impTracker3PURL2)
        writer.name("impTracker3PURLs")
        // The list is written through the same stringListAdapter that reads it, so each string
        // element is written in turn.
        stringListAdapter.toJson(writer, localValue.impTracker3PURLs)
        writer.name("mobileImage")
        stringAdapter.toJson(writer, localValue.mobileImage)
        writer.name("mobileBrandImage")
        stringAdapter.toJson(writer, localValue.mobileBrandImage)
        writer.name("metaData")
        // metaData is delegated whole to its adapter, including the null case.
        metaDataAdapter.toJson(writer, localValue.metaData)
        writer.name("advertiserID")
        stringAdapter.toJson(writer, localValue.advertiserID)
        writer.name("orderID")
        stringAdapter.toJson(writer, localValue.orderID)
        writer.name("imageAltText")
        stringAdapter.toJson(writer, localValue.imageAltText)
        writer.name("DEST_URL")
        // The Kotlin property destUrl is written under the JSON key DEST_URL, the same name
        // fromJson matches at index 27.
        stringAdapter.toJson(writer, localValue.destUrl)
        writer.name("IMPRESSION_URLS")
        // Written under IMPRESSION_URLS from impressionUrls, keeping the key in step with options.
        stringListAdapter.toJson(writer, localValue.impressionUrls)
        writer.name("lineItemID")
        stringAdapter.toJson(writer, localValue.lineItemID)
        writer.name("creativeID")
        stringAdapter.toJson(writer, localValue.creativeID)
        writer.name("tabletLogo")
        stringAdapter.toJson(writer, localValue.tabletLogo)
        writer.name("logoImage")
        stringAdapter.toJson(writer, localValue.logoImage)
        writer.name("logoAltText")
        stringAdapter.toJson(writer, localValue.logoAltText)
        writer.name("mainImage")
        stringAdapter.toJson(writer, localValue.mainImage)
        writer.name("sponsoredTextColor")
        stringAdapter.toJson(writer, localValue.sponsoredTextColor)
        writer.name("sponsoredText")
        stringAdapter.toJson(writer, localValue.sponsoredText)
        writer.name("ctaColor")
        stringAdapter.toJson(writer, localValue.ctaColor)
        writer.name("ctaTextColor")
        stringAdapter.toJson(writer, localValue.ctaTextColor)
        writer.name("ctaBgColor")
        stringAdapter.toJson(writer, localValue.ctaBgColor)
        writer.name("ctaBorderColor")
        stringAdapter.toJson(writer, localValue.ctaBorderColor)
        writer.name("headlineColor")
        stringAdapter.toJson(writer, localValue.headlineColor)
        writer.name("subheadColor")
        stringAdapter.toJson(writer, localValue.subheadColor)
        writer.name("eyebrowColor")
        stringAdapter.toJson(writer, localValue.eyebrowColor)
        writer.name("eyebrow")
        stringAdapter.toJson(writer, localValue.eyebrow)
        writer.name("legalLink")
        stringAdapter.toJson(writer, localValue.legalLink)
        writer.name("dedupe")
        stringAdapter.toJson(writer, localValue.dedupe)
        writer.name("galleryapp1")
        // Nested values go through jsonAdapter, which writes each child Json with all of its own
        // keys.
        jsonAdapter.toJson(writer, localValue.galleryapp1)
        writer.name("galleryapp2")
        // Kotlin property names differ in case from several JSON keys, for example galleryapp2 is
        // written under "galleryapp2". The key strings must stay identical to those in options for
        // a round trip to work.
        jsonAdapter.toJson(writer, localValue.galleryapp2)
        writer.name("galleryapp3")
        jsonAdapter.toJson(writer, localValue.galleryapp3)
        writer.name("gallerytop1")
        jsonAdapter.toJson(writer, localValue.gallerytop1)
        writer.name("gallerytop2")
        jsonAdapter.toJson(writer, localValue.gallerytop2)
        writer.name("gallerymiddle1")
        jsonAdapter.toJson(writer, localValue.gallerymiddle1)
        writer.name("gallerymiddle2")
        jsonAdapter.toJson(writer, localValue.gallerymiddle2)
        writer.name("gallerybottom1")
        jsonAdapter.toJson(writer, localValue.gallerybottom1)
        writer.name("gallerybottom2")
        jsonAdapter.toJson(writer, localValue.gallerybottom2)
        writer.name("legalDisclaimerLabel")
        stringAdapter.toJson(writer, localValue.legalDisclaimerLabel)
        writer.name("legalDisclaimerText")
        stringAdapter.toJson(writer, localValue.legalDisclaimerText)
        writer.name("legalDisclaimerColor")
        stringAdapter.toJson(writer, localValue.legalDisclaimerColor)
        writer.name("image")
        stringAdapter.toJson(writer, localValue.image)
        writer.name("logoAlignment")
        stringAdapter.toJson(writer, localValue.logoAlignment)
        writer.name("lanvodor1")
        jsonAdapter.toJson(writer, localValue.lanvodor1)
        writer.name("lanvodor2")
        jsonAdapter.toJson(writer, localValue.lanvodor2)
        writer.name("lanvodor3")
        jsonAdapter.toJson(writer, localValue.lanvodor3)
        writer.name("lanvodor4")
        jsonAdapter.toJson(writer, localValue.lanvodor4)
        writer.name("lanvodor5")
        jsonAdapter.toJson(writer, localValue.lanvodor5)
        writer.name("lanvodor6")
        jsonAdapter.toJson(writer, localValue.lanvodor6)
        writer.name("contentAlignment")
        stringAdapter.toJson(writer, localValue.contentAlignment)
        writer.name("VIEW_URLS")
        // Written from displayAdViewTrackingURLs under VIEW_URLS. The DisplayAdListener and
        // ExtendedDSPFields properties are never written, so a round trip leaves them at their
        // constructor defaults.
        stringListAdapter.toJson(writer, localValue.displayAdViewTrackingURLs)
        writer.name("variantId")
        stringAdapter.toJson(writer, localValue.variantId)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, localValue.backgroundColor)
        writer.name("vastString")
        stringAdapter.toJson(writer, localValue.vastString)
        writer.name("videoUrl")
        stringAdapter.toJson(writer, localValue.videoUrl)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, localValue.thumbnail)
        writer.name("adFormatType")
        stringAdapter.toJson(writer, localValue.adFormatType)
        writer.name("availableVariantIds")
        // A null list is handed to the adapter as null, mirroring the null that fromJson accepts
        // for this key.
        variantIdsAdapter.toJson(writer, localValue.availableVariantIds)
        // Closes the object opened above; every beginObject needs its matching endObject for the
        // writer to stay balanced.
        writer.endObject()
    }

    /**
     * Identifies this adapter in Moshi's messages and when printed; the text comes from
     * StringFormat.build.
     */
    override fun toString(): String = StringFormat.build(26, "GeneratedJsonAdapter(Json)")
}
