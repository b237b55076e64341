/*
 * Reads and writes WalmartPlusBannerDeal as a JSON object, handing the image field to an Image
 * adapter and every text field to one shared String adapter. fromJson records which of the eight
 * keys appeared in a bit mask. It uses that mask to choose between the plain constructor and the
 * Kotlin default-argument constructor, which is found by reflection and cached in constructorRef.
 * toJson writes the same eight keys in the order the options list gives them.
 */
package com.miroro.glass.tempo.shared.component.walmartplusbannerv1.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.Image
import java.lang.reflect.Constructor

internal class WalmartPlusBannerDealJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalmartPlusBannerDeal>() {
    /**
     * Index i of this list is the value selectName returns for that key and matches bit 1 shl i of
     * the mask in fromJson, so the order must stay in step with the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dealImage",
            "title", "titleColor", "priceText", "priceTextColor", "linkToDestination",
            "titleFontWeight", "priceTextFontWeight")

    private val imageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(),
            "dealImage")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * Filled on the first read that lacks a key; concurrent first reads may each look it up, and
     * any of them stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<WalmartPlusBannerDeal>? = null

    override fun fromJson(reader: JsonReader): WalmartPlusBannerDeal {
        reader.beginObject()
        var dealImage: Image? = null
        var title: String? = null
        var titleColor: String? = null
        var priceText: String? = null
        var priceTextColor: String? = null
        var linkToDestination: String? = null
        var titleFontWeight: String? = null
        var priceTextFontWeight : String? = null
        // Starts with every bit set; each key read clears its own bit, even when its JSON value is
        // null, so a set bit means the key was absent and its default must apply.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values, so extra fields
                    // in the payload are ignored and leave the mask unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    dealImage = imageAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    titleColor = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    priceText = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    priceTextColor = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    linkToDestination = stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    titleFontWeight = stringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    priceTextFontWeight = stringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // Eight keys clear the low eight bits, so with all present the mask is 0xFFFFFF00; with
        // only dealImage and title it is 0xFFFFFFFC, and the reflective path runs.
        return if (mask == 0xFFFFFF00.toInt()) {
            // All parameters present, invoke the constructor
            WalmartPlusBannerDeal(
                dealImage = dealImage,
                title = title,
                titleColor = titleColor,
                priceText = priceText,
                priceTextColor = priceTextColor,
                linkToDestination = linkToDestination,
                _titleFontWeight = titleFontWeight,
                _priceTextFontWeight = priceTextFontWeight
            )
        } else {
            // Some parameters absent, bind to constructor with null args for them
            val localConstructor: Constructor<WalmartPlusBannerDeal> = this.constructorRef ?:
            WalmartPlusBannerDeal::class.java.getDeclaredConstructor(Image::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The synthetic constructor takes the eight values, the mask, whose set bits pick the
            // default null for absent keys, and a null marker argument.
            localConstructor.newInstance(
                    dealImage,
                    title,
                    titleColor,
                    priceText,
                    priceTextColor,
                    linkToDestination,
                    titleFontWeight,
                    priceTextFontWeight,
                    mask,
                    /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value: WalmartPlusBannerDeal?) {
        // A null value is rejected here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dealImage")
        imageAdapter.toJson(writer, value.dealImage)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("titleColor")
        stringAdapter.toJson(writer, value.titleColor)
        writer.name("priceText")
        stringAdapter.toJson(writer, value.priceText)
        writer.name("priceTextColor")
        stringAdapter.toJson(writer, value.priceTextColor)
        writer.name("linkToDestination")
        stringAdapter.toJson(writer, value.linkToDestination)
        writer.name("titleFontWeight")
        stringAdapter.toJson(writer, value._titleFontWeight)
        writer.name("priceTextFontWeight")
        stringAdapter.toJson(writer, value._priceTextFontWeight)
        writer.endObject()
    }

    /**
     * The capacity 43 is the 21 characters of the prefix, the 21 of the class name and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("WalmartPlusBannerDeal").append(')')
    }
}
