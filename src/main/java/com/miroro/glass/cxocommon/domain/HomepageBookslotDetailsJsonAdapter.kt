/*
 * Converts HomepageBookslotDetails to and from JSON objects with Moshi. The constructor gets one
 * delegate adapter per property type from the given Moshi. fromJson walks the object's keys and
 * hands each known value to its delegate. It records in an int bitmask which of the eleven
 * properties were present, then builds the instance through the primary constructor or, when any
 * key was absent, through Kotlin's defaults constructor, which it finds by reflection and caches.
 * toJson writes the eleven keys in a fixed order through the same delegates.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cxo.fulfillment.BannerType
import cxo.fulfillment.FulfillmentOption
import cxo.fulfillment.I18nSlotExpiryText
import cxo.fulfillment.I18nSubTitle
import cxo.fulfillment.I18nTitle
import java.lang.reflect.Constructor
import text.StringFormat

class HomepageBookslotDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<HomepageBookslotDetails>() {
    /**
     * The order of these names sets the index that selectName returns. The when branches in
     * fromJson and the mask bits rely on that index, with index n using bit 1 shl n, so reordering
     * one without the others puts values into the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subTitle", "expiryText", "slotExpiryText", "expiryTime", "bannerType", "fulfillmentOption", "weeklyReservationFulfillmentDetails", "i18nTitle", "i18nSubTitle", "i18nSlotExpiryText")
    /**
     * One String adapter serves all five string properties, and Moshi's built-in String adapter
     * passes a JSON null through as null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "title")
    private val bannerTypeAdapter: JsonAdapter<BannerType?> = moshi.adapter(BannerType::class.java, kotlin.collections.emptySet(), "bannerType")
    private val fulfillmentOptionAdapter: JsonAdapter<FulfillmentOption?> = moshi.adapter(FulfillmentOption::class.java, kotlin.collections.emptySet(), "fulfillmentOption")
    private val weeklyReservationFulfillmentDetailsAdapter: JsonAdapter<WeeklyReservationFulfillmentDetails?> = moshi.adapter(WeeklyReservationFulfillmentDetails::class.java, kotlin.collections.emptySet(), "weeklyReservationFulfillmentDetails")
    private val i18nTitleAdapter: JsonAdapter<I18nTitle?> = moshi.adapter(I18nTitle::class.java, kotlin.collections.emptySet(), "i18nTitle")
    private val i18nSubTitleAdapter: JsonAdapter<I18nSubTitle?> = moshi.adapter(I18nSubTitle::class.java, kotlin.collections.emptySet(), "i18nSubTitle")
    private val i18nSlotExpiryTextAdapter: JsonAdapter<I18nSlotExpiryText?> = moshi.adapter(I18nSlotExpiryText::class.java, kotlin.collections.emptySet(), "i18nSlotExpiryText")
    /**
     * Holds the reflective defaults constructor once it is found, so only the first fromJson call
     * with a missing key pays for the lookup.
     */
    @Volatile private var constructorCache: Constructor<HomepageBookslotDetails>? = null
    override fun fromJson(reader: JsonReader): HomepageBookslotDetails? {
        reader.beginObject()
        // Each cleared bit marks a property read from JSON; the rest get their defaults.
        var mask0 = -1
        // Each local starts as null and changes only when its key appears. A key whose value is
        // JSON null leaves the local null but still clears its bit, so the result keeps null
        // instead of the default.
        var title: String? = null
        var subTitle: String? = null
        var expiryText: String? = null
        var slotExpiryText: String? = null
        var expiryTime: String? = null
        var bannerType: BannerType? = null
        var fulfillmentOption: FulfillmentOption? = null
        var weeklyReservationFulfillmentDetails: WeeklyReservationFulfillmentDetails? = null
        var i18nTitle: I18nTitle? = null
        var i18nSubTitle: I18nSubTitle? = null
        var i18nSlotExpiryText: I18nSlotExpiryText? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key appears twice it is read again and the later value overwrites the
                // earlier one; its bit is already clear, so nothing else changes.
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    subTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    expiryText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    slotExpiryText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    expiryTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    bannerType = bannerTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    fulfillmentOption = fulfillmentOptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    weeklyReservationFulfillmentDetails = weeklyReservationFulfillmentDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    i18nTitle = i18nTitleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    i18nSubTitle = i18nSubTitleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    i18nSlotExpiryText = i18nSlotExpiryTextAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
            }
        }
        reader.endObject()
        // 0x7ff covers bits 0 to 10, so mask0 equals its inverse only when all eleven keys were
        // seen and no defaults are needed; in that case the ordinary constructor is called
        // directly.
        return if (mask0 == 0x7ff.inv()) HomepageBookslotDetails(
                title,
                subTitle,
                expiryText,
            slotExpiryText = slotExpiryText,
            expiryTime = expiryTime,
            bannerType = bannerType,
            fulfillmentOption = fulfillmentOption,
            weeklyReservationFulfillmentDetails = weeklyReservationFulfillmentDetails,
            i18nTitle = i18nTitle,
            i18nSubTitle = i18nSubTitle,
                i18nSlotExpiryText
        ) else {
            // Example: JSON with only title and bannerType gives mask0 = -1 and not 0x21, leaving
            // bits 1 to 4 and 6 to 10 set. The defaults constructor then gives subTitle and
            // expiryText an empty string and the remaining properties null.
            val localConstructor: Constructor<HomepageBookslotDetails>? = this.constructorCache
                ?: HomepageBookslotDetails::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, BannerType::class.java, FulfillmentOption::class.java, WeeklyReservationFulfillmentDetails::class.java, I18nTitle::class.java, I18nSubTitle::class.java, I18nSlotExpiryText::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            // The trailing mask0 tells the defaults constructor which parameters to replace with
            // their defaults, and the final null fills the marker parameter that only sets this
            // constructor's signature apart.
            localConstructor!!.newInstance(
                title,
                subTitle,
                expiryText,
                slotExpiryText,
                expiryTime,
                bannerType,
                fulfillmentOption,
                weeklyReservationFulfillmentDetails,
                i18nTitle,
                i18nSubTitle,
                i18nSlotExpiryText,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws the NullPointerException below, so a caller that may pass null must wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: HomepageBookslotDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A key is written for every property, including null ones; whether a null property is
        // written as null or dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subTitle")
        stringAdapter.toJson(writer, value.subTitle)
        writer.name("expiryText")
        stringAdapter.toJson(writer, value.expiryText)
        writer.name("slotExpiryText")
        stringAdapter.toJson(writer, value.slotExpiryText)
        writer.name("expiryTime")
        stringAdapter.toJson(writer, value.expiryTime)
        writer.name("bannerType")
        bannerTypeAdapter.toJson(writer, value.bannerType)
        writer.name("fulfillmentOption")
        fulfillmentOptionAdapter.toJson(writer, value.fulfillmentOption)
        writer.name("weeklyReservationFulfillmentDetails")
        weeklyReservationFulfillmentDetailsAdapter.toJson(writer, value.weeklyReservationFulfillmentDetails)
        writer.name("i18nTitle")
        i18nTitleAdapter.toJson(writer, value.i18nTitle)
        writer.name("i18nSubTitle")
        i18nSubTitleAdapter.toJson(writer, value.i18nSubTitle)
        writer.name("i18nSlotExpiryText")
        i18nSlotExpiryTextAdapter.toJson(writer, value.i18nSlotExpiryText)
        writer.endObject()
    }

    /**
     * Returns a label naming this adapter and its model class, built through StringFormat.build.
     */
    override fun toString(): String {
        return StringFormat.build(45, "GeneratedJsonAdapter(HomepageBookslotDetails)")
    }
}
