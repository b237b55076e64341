/*
 * Converts AddOnServiceData to and from JSON with Moshi, handing each property to an adapter for
 * its type that is obtained once from the Moshi instance. fromJson walks the object's keys, keeps
 * each recognised value in a local, and clears one bit of a mask for each property it reads. After
 * the object ends, the mask decides between calling the primary constructor directly and calling
 * Kotlin's synthetic defaults constructor through reflection, whose lookup is cached in
 * constructorRef. toJson writes all seventeen properties in a fixed order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class AddOnServiceDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddOnServiceData>() {
    /**
     * The position of each name here is the index selectName returns for it, so this order must
     * match the when branches in fromJson; a key not in the list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "displayName", "productId",
        "usItemId", "offerId", "currentPrice", "selectedDisplayName", "manufacturerName",
        "giftEligible", "quantity", "defaultSelection", "enabledBestValue", "bundleServices",
        "additionalBundleServices", "memberPrice", "nonMemberPrice", "offerIdList")

    /**
     * Non-null String adapter: a JSON null read through it comes back as null, which fromJson
     * turns into an error for name, displayName, usItemId and offerId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * Used where a JSON null is kept as null: productId, selectedDisplayName and manufacturerName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "productId")

    /**
     * Shared by currentPrice, memberPrice and nonMemberPrice, all of which accept null.
     */
    private val productPriceAdapter: JsonAdapter<ProductPrice?> = moshi.adapter(ProductPrice::class.java,
        emptySet(), "currentPrice")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "giftEligible")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "quantity")

    /**
     * Shared by bundleServices and additionalBundleServices.
     */
    private val bundleServicesAdapter: JsonAdapter<List<BundleService>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BundleService::class.java), emptySet(), "bundleServices")

    private val offerIdListAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "offerIdList")

    @Volatile
    private var constructorRef: Constructor<AddOnServiceData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AddOnServiceData)"

    override fun fromJson(reader: JsonReader): AddOnServiceData {
        var name: String? = null
        var displayName: String? = null
        var productId: String? = null
        var usItemId: String? = null
        var offerId: String? = null
        var currentPrice: ProductPrice? = null
        var selectedDisplayName: String? = null
        var manufacturerName: String? = null
        // false and 0 are placeholders, not the model's defaults: the reflective constructor takes
        // primitive boolean and int in these positions, and passing null for a primitive to
        // newInstance throws IllegalArgumentException, so a non-null value must be there even when
        // the property's bit stays set and the default is used.
        var giftEligible: Boolean? = false
        var quantity: Int? = 0
        var defaultSelection: Boolean? = false
        var enabledBestValue: Boolean? = false
        var bundleServices: List<BundleService>? = null
        var additionalBundleServices: List<BundleService>? = null
        var memberPrice: ProductPrice? = null
        var nonMemberPrice: ProductPrice? = null
        var offerIdList: List<String>? = null
        // Starts with all 32 bits set; reading a property clears the bit for its constructor
        // position (0x1 for name through 0x10000 for offerIdList), and bits 17 to 31 are never
        // cleared.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its whole value are skipped, so unknown keys, including
                    // nested objects, are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for a non-null property throws the exception built by
                    // unexpectedNull, which names the property and the reader's path; a repeated
                    // key simply overwrites the earlier value.
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    displayName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("displayName", "displayName", reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    // productId has no mask bit (0x4), so whether it appears never affects which
                    // constructor runs; an absent productId stays null.
                    productId = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    usItemId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("usItemId", "usItemId", reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    offerId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("offerId", "offerId", reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    // An explicit null still clears the bit, so null is passed instead of the
                    // declared default: a payload with "currentPrice": null yields null, while a
                    // payload without the key falls back to the default.
                    currentPrice = productPriceAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    selectedDisplayName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    manufacturerName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    giftEligible = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("giftEligible", "giftEligible", reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    quantity = intAdapter.fromJson(reader) ?: throw unexpectedNull("quantity", "quantity", reader)
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    defaultSelection = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("defaultSelection", "defaultSelection", reader)
                    mask = mask and 0x400.inv()
                }

                11 -> {
                    enabledBestValue = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("enabledBestValue", "enabledBestValue", reader)
                    mask = mask and 0x800.inv()
                }

                12 -> {
                    bundleServices = bundleServicesAdapter.fromJson(reader) ?: throw unexpectedNull("bundleServices", "bundleServices", reader)
                    mask = mask and 0x1000.inv()
                }

                13 -> {
                    additionalBundleServices = bundleServicesAdapter.fromJson(reader) ?: throw unexpectedNull("additionalBundleServices", "additionalBundleServices", reader)
                    mask = mask and 0x2000.inv()
                }

                14 -> {
                    memberPrice = productPriceAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }

                15 -> {
                    nonMemberPrice = productPriceAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }

                16 -> {
                    offerIdList = offerIdListAdapter.fromJson(reader) ?: throw unexpectedNull("offerIdList", "offerIdList", reader)
                    mask = mask and 0x10000.inv()
                }
            }
        }
        reader.endObject()
        // Every field with a default value was read, so the primary constructor can be used
        return if (mask == 0xfffe0004.toInt()) {
            // The !! operators here cannot fail, because each of these locals holds either a value
            // already checked for null or a non-null placeholder.
            @Suppress("UNCHECKED_CAST")
            AddOnServiceData(
                name = name!!,
                displayName = displayName!!,
                productId = productId,
                usItemId = usItemId!!,
                offerId = offerId!!,
                currentPrice = currentPrice,
                selectedDisplayName = selectedDisplayName,
                manufacturerName = manufacturerName,
                giftEligible = giftEligible!!,
                quantity = quantity!!,
                defaultSelection = defaultSelection!!,
                enabledBestValue = enabledBestValue!!,
                bundleServices = bundleServices!!,
                additionalBundleServices = additionalBundleServices!!,
                memberPrice = memberPrice,
                nonMemberPrice = nonMemberPrice,
                offerIdList = offerIdList!!
            )
        } else {
            // The parameter list mirrors the 17 primary-constructor types, followed by the Int
            // mask and the marker that Kotlin appends to its synthetic defaults constructor; if
            // AddOnServiceData's properties change, this list must change with them or
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor = constructorRef ?: AddOnServiceData::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, ProductPrice::class.java, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, List::class.java, List::class.java,
                ProductPrice::class.java, ProductPrice::class.java, List::class.java,
                Integer.TYPE, DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Properties that were not read arrive as null or placeholders, and the constructor
            // replaces each one whose bit is still set with its declared default; the trailing
            // null fills the marker parameter.
            localConstructor.newInstance(name, displayName, productId, usItemId, offerId, currentPrice,
                selectedDisplayName, manufacturerName, giftEligible, quantity, defaultSelection, enabledBestValue,
                bundleServices, additionalBundleServices, memberPrice, nonMemberPrice, offerIdList, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AddOnServiceData?) {
        // Only non-null instances are written; a nullable position needs the nullSafe() wrapper
        // named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names follow the same order as options; whether null-valued properties such as productId
        // appear in the output depends on the writer's serializeNulls setting.
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("productId")
        nullableStringAdapter.toJson(writer, value_.productId)
        writer.name("usItemId")
        stringAdapter.toJson(writer, value_.usItemId)
        writer.name("offerId")
        stringAdapter.toJson(writer, value_.offerId)
        writer.name("currentPrice")
        productPriceAdapter.toJson(writer, value_.currentPrice)
        writer.name("selectedDisplayName")
        nullableStringAdapter.toJson(writer, value_.selectedDisplayName)
        writer.name("manufacturerName")
        nullableStringAdapter.toJson(writer, value_.manufacturerName)
        writer.name("giftEligible")
        booleanAdapter.toJson(writer, value_.giftEligible)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.name("defaultSelection")
        booleanAdapter.toJson(writer, value_.defaultSelection)
        writer.name("enabledBestValue")
        booleanAdapter.toJson(writer, value_.enabledBestValue)
        writer.name("bundleServices")
        bundleServicesAdapter.toJson(writer, value_.bundleServices)
        writer.name("additionalBundleServices")
        bundleServicesAdapter.toJson(writer, value_.additionalBundleServices)
        writer.name("memberPrice")
        productPriceAdapter.toJson(writer, value_.memberPrice)
        writer.name("nonMemberPrice")
        productPriceAdapter.toJson(writer, value_.nonMemberPrice)
        writer.name("offerIdList")
        offerIdListAdapter.toJson(writer, value_.offerIdList)
        writer.endObject()
    }
}
