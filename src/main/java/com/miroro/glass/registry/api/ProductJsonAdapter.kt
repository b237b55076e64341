/*
 * Maps Product to and from a 26-key JSON object, using one delegate adapter per value type taken
 * from Moshi at construction. fromJson walks the object once, keeps each recognized value in a
 * local and skips unknown keys, then checks the required fields and builds the Product. A bit mask
 * tracks five keys: _fulfillmentType, _salesUnitType, _availabilityStatus, buyBoxSuppression and
 * _availabilityStatusV2. The mask decides between a direct constructor call and a reflective call
 * to the synthetic defaults constructor, which is cached after its first lookup. toJson writes
 * every key back under the same names that fromJson accepts.
 */
package com.miroro.glass.registry.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor

class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
    /**
     * Each name's position here is the index that selectName returns, so the when branches and the
     * mask bits in fromJson depend on this exact order. Inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "_fulfillmentType",
        "departmentName",
        "shortDescription",
        "orderLimit",
        "orderMinLimit",
        "weightIncrement",
        "_salesUnitType",
        "_availabilityStatus",
        "availabilityMessage",
        "usItemId",
        "name",
        "offerId",
        "offerType",
        "showAtc",
        "criteria",
        "category",
        "priceInfo",
        "imageInfo",
        "canonicalUrl",
        "fulfillmentBadge",
        "productLocation",
        "buyBoxSuppression",
        "groupMetadata",
        "_availabilityStatusV2",
        "promoDiscount"
    )

    /**
     * Shared by every nullable String key except usItemId, which has its own adapter. The third
     * argument is the field name Moshi uses in error messages; it does not filter keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Built for primitive double, matching the primitive double slots in the constructor lookup. A
     * JSON null for any of the three Double keys is therefore rejected in fromJson.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(java.lang.Double.TYPE, emptySet(), "orderLimit")

    private val nullableStringAdapter2: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "usItemId")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showAtc")

    private val nullableListOfCriteriumAdapter: JsonAdapter<List<Criterium>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Criterium::class.java),
            emptySet(),
            "criteria"
        )

    private val nullableCategoryAdapter: JsonAdapter<Category?> =
        moshi.adapter(Category::class.java, emptySet(), "category")

    private val nullablePriceInfoAdapter: JsonAdapter<PriceInfo?> =
        moshi.adapter(PriceInfo::class.java, emptySet(), "priceInfo")

    /**
     * imageInfo is required: fromJson rejects both a JSON null and an absent key for it.
     */
    private val productImageInfoAdapter: JsonAdapter<ProductImageInfo?> =
        moshi.adapter(
            ProductImageInfo::class.java,
            emptySet(),
            "imageInfo"
        )

    private val nullableListOfProductLocationAdapter: JsonAdapter<List<ProductLocation>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ProductLocation::class.java),
            emptySet(),
            "productLocation"
        )

    private val nullableGroupMetaDataAdapter: JsonAdapter<GroupMetaData?> =
        moshi.adapter(GroupMetaData::class.java, emptySet(), "groupMetadata")

    private val nullablePromoDiscountAdapter: JsonAdapter<PromoDiscount?> =
        moshi.adapter(PromoDiscount::class.java, emptySet(), "promoDiscount")

    /**
     * Set on the first decode that misses any of the masked keys, and reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<Product>? = null

    override fun fromJson(reader: JsonReader): Product {
        var id: String? = null
        var fulfillmentType: String? = null
        var departmentName: String? = null
        var shortDescription: String? = null
        // These stay nullable even for required fields, so that after the loop a null means the
        // key was never seen.
        var orderLimit: Double? = null
        var orderMinLimit: Double? = null
        var weightIncrement: Double? = null
        var salesUnitType: String? = null
        var availabilityStatus: String? = null
        var availabilityMessage: String? = null
        var usItemId: String? = null
        var name: String? = null
        var offerId: String? = null
        var offerType: String? = null
        var showAtc: Boolean? = null
        var criteria: List<Criterium>? = null
        var category: Category? = null
        var priceInfo: PriceInfo? = null
        var imageInfo: ProductImageInfo? = null
        var canonicalUrl: String? = null
        var fulfillmentBadge: String? = null
        var productLocations: List<ProductLocation>? = null
        var buyBoxSuppression: Boolean? = null
        var groupMetadata: GroupMetaData? = null
        var availabilityStatusV2: String? = null
        var promoDiscount: PromoDiscount? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated key overwrites the earlier value. id is not in the mask, so an absent
                // id just stays null.
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> {
                    fulfillmentType = nullableStringAdapter.fromJson(reader)
                    // -3 clears bit 1, the constructor position of fulfillmentType.
                    mask = mask and -3
                }

                2 -> departmentName = nullableStringAdapter.fromJson(reader)
                3 -> shortDescription = nullableStringAdapter.fromJson(reader)
                // A JSON null for a required Double throws unexpectedNull here, naming the key and
                // the reader path. An absent key is caught later by missingProperty.
                4 ->
                    orderLimit =
                        doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "orderLimit",
                            "orderLimit",
                            reader
                        )

                5 ->
                    orderMinLimit =
                        doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "orderMinLimit",
                            "orderMinLimit",
                            reader
                        )

                6 ->
                    weightIncrement =
                        doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "weightIncrement",
                            "weightIncrement",
                            reader
                        )

                7 -> {
                    salesUnitType = nullableStringAdapter.fromJson(reader)
                    // -129 is ~128 and clears bit 7 for salesUnitType. The -257 below clears bit 8
                    // for availabilityStatus.
                    mask = mask and -129
                }

                8 -> {
                    availabilityStatus = nullableStringAdapter.fromJson(reader)
                    mask = mask and -257
                }

                9 -> availabilityMessage = nullableStringAdapter.fromJson(reader)
                // usItemId is required, so a JSON null is rejected at once, like the Double keys.
                10 -> usItemId =
                    nullableStringAdapter2.fromJson(reader)
                        ?: throw Util.unexpectedNull("usItemId", "usItemId", reader)

                11 -> name = nullableStringAdapter.fromJson(reader)
                12 -> offerId = nullableStringAdapter.fromJson(reader)
                13 -> offerType = nullableStringAdapter.fromJson(reader)
                14 -> showAtc = nullableBooleanAdapter.fromJson(reader)
                15 -> criteria = nullableListOfCriteriumAdapter.fromJson(reader)
                16 -> category = nullableCategoryAdapter.fromJson(reader)
                17 -> priceInfo = nullablePriceInfoAdapter.fromJson(reader)
                18 -> imageInfo =
                    productImageInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("imageInfo", "imageInfo", reader)

                19 -> canonicalUrl = nullableStringAdapter.fromJson(reader)
                20 -> fulfillmentBadge = nullableStringAdapter.fromJson(reader)
                21 -> productLocations = nullableListOfProductLocationAdapter.fromJson(reader)
                22 -> {
                    buyBoxSuppression = nullableBooleanAdapter.fromJson(reader)
                    // -4194305 is ~(1 shl 22), bit 22 for buyBoxSuppression. The bit is cleared
                    // even when the value is null, so null is passed on rather than the default.
                    mask = mask and -4194305
                }

                23 -> groupMetadata = nullableGroupMetaDataAdapter.fromJson(reader)
                24 -> {
                    availabilityStatusV2 = nullableStringAdapter.fromJson(reader)
                    // -16777217 is ~(1 shl 24), bit 24 for availabilityStatusV2.
                    mask = mask and -16777217
                }

                25 -> promoDiscount = nullablePromoDiscountAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // -20971907 is ~(2 + 128 + 256 + 4194304 + 16777216), which is -1 with all five tracked
        // bits cleared, so the direct call runs only when every tracked key appeared. If only
        // _fulfillmentType is missing, bit 1 stays set, the mask is -20971905, and the reflective
        // branch runs.
        if (mask == -20971907) {
            // Required fields are checked in declaration order, so the first missing one is the
            // one reported.
            val localOrderLimit =
                orderLimit
                    ?: throw Util.missingProperty("orderLimit", "orderLimit", reader)
            val localOrderMinLimit =
                orderMinLimit
                    ?: throw Util.missingProperty("orderMinLimit", "orderMinLimit", reader)
            val localWeightIncrement =
                weightIncrement
                    ?: throw Util.missingProperty(
                        "weightIncrement",
                        "weightIncrement",
                        reader
                    )
            val localUsItemId =
                usItemId ?: throw Util.missingProperty("usItemId", "usItemId", reader)
            val localImageInfo =
                imageInfo ?: throw Util.missingProperty("imageInfo", "imageInfo", reader)
            return Product(
                id,
                fulfillmentType,
                departmentName,
                shortDescription,
                localOrderLimit,
                localOrderMinLimit,
                localWeightIncrement,
                salesUnitType,
                availabilityStatus,
                availabilityMessage,
                localUsItemId,
                name,
                offerId,
                offerType,
                showAtc,
                criteria,
                category,
                priceInfo,
                localImageInfo,
                canonicalUrl,
                fulfillmentBadge,
                productLocations,
                buyBoxSuppression,
                groupMetadata,
                availabilityStatusV2,
                promoDiscount
            )
        } else {
            // This list must mirror Product's constructor exactly, followed by the Int mask and
            // DEFAULT_CONSTRUCTOR_MARKER. Any mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException. The 26 parameters fit within the bits of one Int mask.
            val constructor: Constructor<Product> = constructorRef
                ?: Product::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    java.lang.Double.TYPE,
                    java.lang.Double.TYPE,
                    java.lang.Double.TYPE,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    Category::class.java,
                    PriceInfo::class.java,
                    ProductImageInfo::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    GroupMetaData::class.java,
                    String::class.java,
                    PromoDiscount::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // Arguments are evaluated left to right, so a missing required field throws before
            // newInstance runs. The final null fills the marker slot.
            return constructor.newInstance(
                id,
                fulfillmentType,
                departmentName,
                shortDescription,
                orderLimit ?: throw Util.missingProperty("orderLimit", "orderLimit", reader),
                orderMinLimit ?: throw Util.missingProperty(
                    "orderMinLimit",
                    "orderMinLimit",
                    reader
                ),
                weightIncrement ?: throw Util.missingProperty(
                    "weightIncrement",
                    "weightIncrement",
                    reader
                ),
                salesUnitType,
                availabilityStatus,
                availabilityMessage,
                usItemId ?: throw Util.missingProperty("usItemId", "usItemId", reader),
                name,
                offerId,
                offerType,
                showAtc,
                criteria,
                category,
                priceInfo,
                imageInfo ?: throw Util.missingProperty("imageInfo", "imageInfo", reader),
                canonicalUrl,
                fulfillmentBadge,
                productLocations,
                buyBoxSuppression,
                groupMetadata,
                availabilityStatusV2,
                promoDiscount,
                mask,
                null
            )
        }
    }

    /**
     * Every key is written even when its value is null. With a writer that does not serialize
     * nulls, Moshi drops those entries.
     */
    override fun toJson(writer: JsonWriter, value_: Product?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        // The key keeps its leading underscore, the same name fromJson reads at index 1, so the
        // output decodes back through this adapter.
        writer.name("_fulfillmentType")
        nullableStringAdapter.toJson(writer, value_._fulfillmentType)

        writer.name("departmentName")
        nullableStringAdapter.toJson(writer, value_.departmentName)

        writer.name("shortDescription")
        nullableStringAdapter.toJson(writer, value_.shortDescription)

        writer.name("orderLimit")
        doubleAdapter.toJson(writer, value_.orderLimit)

        writer.name("orderMinLimit")
        doubleAdapter.toJson(writer, value_.orderMinLimit)

        writer.name("weightIncrement")
        doubleAdapter.toJson(writer, value_.weightIncrement)

        writer.name("_salesUnitType")
        nullableStringAdapter.toJson(writer, value_._salesUnitType)

        writer.name("_availabilityStatus")
        nullableStringAdapter.toJson(writer, value_._availabilityStatus)

        writer.name("availabilityMessage")
        nullableStringAdapter.toJson(writer, value_.availabilityMessage)

        writer.name("usItemId")
        nullableStringAdapter2.toJson(writer, value_.usItemId)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("offerId")
        nullableStringAdapter.toJson(writer, value_.offerId)

        writer.name("offerType")
        nullableStringAdapter.toJson(writer, value_.offerType)

        writer.name("showAtc")
        nullableBooleanAdapter.toJson(writer, value_.showAtc)

        writer.name("criteria")
        nullableListOfCriteriumAdapter.toJson(writer, value_.criteria)

        writer.name("category")
        nullableCategoryAdapter.toJson(writer, value_.category)

        writer.name("priceInfo")
        nullablePriceInfoAdapter.toJson(writer, value_.priceInfo)

        writer.name("imageInfo")
        productImageInfoAdapter.toJson(writer, value_.imageInfo)

        writer.name("canonicalUrl")
        nullableStringAdapter.toJson(writer, value_.canonicalUrl)

        writer.name("fulfillmentBadge")
        nullableStringAdapter.toJson(writer, value_.fulfillmentBadge)

        // Written under the singular key productLocation, which is the key fromJson maps to
        // productLocations.
        writer.name("productLocation")
        nullableListOfProductLocationAdapter.toJson(writer, value_.productLocation)

        writer.name("buyBoxSuppression")
        nullableBooleanAdapter.toJson(writer, value_.buyBoxSuppression)

        writer.name("groupMetadata")
        nullableGroupMetaDataAdapter.toJson(writer, value_.groupMetadata)

        writer.name("_availabilityStatusV2")
        nullableStringAdapter.toJson(writer, value_._availabilityStatusV2)

        writer.name("promoDiscount")
        nullablePromoDiscountAdapter.toJson(writer, value_.promoDiscount)
        writer.endObject()
    }

    override fun toString(): String = StringFormat.build(29, "GeneratedJsonAdapter(Product)")
}
