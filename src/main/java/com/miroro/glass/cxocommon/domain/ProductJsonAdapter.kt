/*
 * Converts between JSON objects and Product values with Moshi. The constructor looks up one child
 * adapter for each property type and keeps it in a field, and both directions reuse these
 * adapters. fromJson walks the object's keys and matches each against a fixed name table. It
 * decodes the value with the matching adapter and clears one bit in three Int masks. toJson writes
 * every property back under the same key names and in the same order. After reading, the masks
 * decide how Product is built: the ordinary constructor when every key appeared, otherwise a
 * cached reflective constructor that fills in defaults for the absent keys.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import text.StringFormat
import cxo.fulfillment.AvailabilityStatus
import fulfillment.FulfillmentType
import cxo.fulfillment.ItemType
import cxo.fulfillment.RxDrugScheduleType
import cxo.fulfillment.SalesUnit
import cxo.fulfillment.ShopSimilarType
import cxo.fulfillment.StaticMessageType
import java.lang.reflect.Constructor

/**
 * Generated Moshi [JsonAdapter] for [Product].
 */
@Suppress("ClassName", "DEPRECATION", "DEPRECATION_ERROR", "RedundantVisibilityModifier",
    "RedundantRequireNotNullCall", "unused", "UNCHECKED_CAST", "USELESS_CAST")
/**
 * The Moshi instance is used only during construction, where every child adapter below is looked
 * up once. Building a new adapter therefore repeats all those lookups, while one instance can
 * serve many reads and writes. The only state that changes after construction is the cached
 * reflective constructor.
 */
internal class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
    /**
     * Positions in this table are the indices selectName returns, so "id" arrives as case 0 and
     * "prescriptionDetails" as case 70. The same index picks the mask bit: index 24 is bit 24 of
     * mask0, and index 64 is bit 0 of mask2. Inserting, removing or reordering a name here without
     * renumbering the when branches and the masks sends values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type",
        "usItemId", "offerId", "orderLimit", "orderMinLimit", "buyNowEligible", "weightIncrement",
        "weightUnit", "averageWeight", "salesUnitType", "availabilityStatus",
        "accessibilityQuantityLabel", "isSubstitutionEligible", "isAlcohol", "imageInfo",
        "preOrder", "priceInfo", "criteria", "brand", "departmentName", "sellerType", "sellerId",
        "sellerName", "sellerDisplayName", "fulfillmentType", "hasSellerBadge", "averageRating",
        "numberOfReviews", "upc", "groupMetaData", "primaryShelfId", "primaryUsItemId", "category",
        "fulfillmentSpeed", "primaryProductId", "itemType", "itemTypeV2", "snapEligible",
        "configuration", "addOnServices", "showAddOnServices", "annualEvent", "badges",
        "shippingOption", "shopSimilar", "variantCriteria", "personalizable", "productLocation",
        "returnPolicy", "reviewContextSummary", "eGiftCard", "prop65WarningText", "promoData",
        "rewards", "idml", "subscription", "promoDiscount", "discount", "mhmdFlag", "wfsEnabled",
        "rxDrugScheduleType", "isSpecialInstructionEnabled", "catalogSellerId",
        "fulfillmentSummary", "visionCenterAttributes", "conditionV2", "flowerDeliveryInfo",
        "staticMessageType", "prescriptionDetails")

    /**
     * One String adapter serves every nullable text property, such as id, name, type, offerId,
     * brand and upc. The third argument only labels the field Moshi names when the lookup itself
     * fails, so the label "id" has no effect on how the other properties are read.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * This has the same String type as stringAdapter; the non-null Kotlin type is only a
     * declaration. The actual rejection of a JSON null happens at each call site through the elvis
     * throw. It is used for usItemId, accessibilityQuantityLabel and sellerDisplayName.
     */
    private val nonNullStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "usItemId")

    /**
     * Adapter for the primitive double, shared by orderLimit, orderMinLimit and weightIncrement,
     * each of which rejects a JSON null at its call site.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "orderLimit")

    /**
     * Adapter for primitive booleans, shared by every non-null flag such as buyNowEligible,
     * isAlcohol, snapEligible and isSpecialInstructionEnabled.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "buyNowEligible")

    /**
     * Unlike doubleAdapter, this is looked up with the boxed Double class. averageWeight and
     * averageRating may therefore hold null, and no call site rejects it.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "averageWeight")

    /**
     * Nullable SalesUnit adapter; salesUnitType is the only property that uses it.
     */
    private val salesUnitTypeAdapter: JsonAdapter<SalesUnit?> = moshi.adapter(SalesUnit::class.java,
        emptySet(), "salesUnitType")

    /**
     * The property type is non-null, but the delegate can still return null for a JSON null. The
     * availabilityStatus branch of fromJson turns that into an error.
     */
    private val availabilityStatusAdapter: JsonAdapter<AvailabilityStatus>
            = moshi.adapter(AvailabilityStatus::class.java, emptySet(), "availabilityStatus")

    private val imageInfoAdapter: JsonAdapter<ProductImageInfo?> =
        moshi.adapter(ProductImageInfo::class.java, emptySet(), "imageInfo")

    private val preOrderAdapter: JsonAdapter<ProductPreOrder?> =
        moshi.adapter(ProductPreOrder::class.java, emptySet(), "preOrder")

    private val priceInfoAdapter: JsonAdapter<ProductPriceInfo?> =
        moshi.adapter(ProductPriceInfo::class.java, emptySet(), "priceInfo")

    /**
     * Types.newParameterizedType builds the List<VariantCriterionSelection> type, so Moshi
     * supplies a list adapter whose elements decode as that class. The other list fields follow
     * the same pattern with their own element types.
     */
    private val criteriaAdapter: JsonAdapter<List<VariantCriterionSelection>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, VariantCriterionSelection::class.java), emptySet(), "criteria")

    private val fulfillmentTypeAdapter: JsonAdapter<FulfillmentType?>
            = moshi.adapter(FulfillmentType::class.java, emptySet(), "fulfillmentType")

    /**
     * Primitive int adapter; despite its name it also reads and writes catalogSellerId.
     */
    private val numberOfReviewsAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "numberOfReviews")

    private val groupMetaDataAdapter: JsonAdapter<GroupMetaData?> =
        moshi.adapter(GroupMetaData::class.java, emptySet(), "groupMetaData")

    private val categoryAdapter: JsonAdapter<Category?> = moshi.adapter(Category::class.java,
        emptySet(), "category")

    /**
     * Declared with a non-null list type. fromJson throws if the key is present with a null value,
     * while an absent key leaves the local null for the reflective path.
     */
    private val fulfillmentSpeedAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "fulfillmentSpeed")

    /**
     * Serves both itemType and itemTypeV2, which share the ItemType class.
     */
    private val itemTypeAdapter: JsonAdapter<ItemType?> = moshi.adapter(ItemType::class.java,
        emptySet(), "itemType")

    private val addOnServicesAdapter: JsonAdapter<List<AddOnService>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AddOnService::class.java), emptySet(),
        "addOnServices")

    /**
     * Decodes a single UnifiedBadge value, not a list, even though the key is "badges".
     */
    private val badgesAdapter: JsonAdapter<UnifiedBadge?> = moshi.adapter(UnifiedBadge::class.java,
        emptySet(), "badges")

    private val shippingOptionAdapter: JsonAdapter<ShippingOption?> =
        moshi.adapter(ShippingOption::class.java, emptySet(), "shippingOption")

    private val shopSimilarAdapter: JsonAdapter<ShopSimilarType?> =
        moshi.adapter(ShopSimilarType::class.java, emptySet(), "shopSimilar")

    private val variantCriteriaAdapter: JsonAdapter<List<VariantCriteria>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        VariantCriteria::class.java), emptySet(), "variantCriteria")

    /**
     * productLocation, like variantCriteria, promoData and flowerDeliveryInfo, is declared here as
     * a nullable list type.
     */
    private val productLocationAdapter: JsonAdapter<List<ProductLocation>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductLocation::class.java), emptySet(),
        "productLocation")

    private val returnPolicyAdapter: JsonAdapter<ReturnPolicy?> = moshi.adapter(ReturnPolicy::class.java,
        emptySet(), "returnPolicy")

    private val reviewContextSummaryAdapter: JsonAdapter<ReviewContextSummary?>
            = moshi.adapter(ReviewContextSummary::class.java, emptySet(), "reviewContextSummary")

    private val eGiftCardAdapter: JsonAdapter<EGiftCard?> = moshi.adapter(EGiftCard::class.java,
        emptySet(), "eGiftCard")

    private val promoDataAdapter: JsonAdapter<List<PromoData>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PromoData::class.java), emptySet(),
        "promoData")

    private val rewardsAdapter: JsonAdapter<Rewards?> = moshi.adapter(Rewards::class.java, emptySet(),
        "rewards")

    private val idmlAdapter: JsonAdapter<Idml?> = moshi.adapter(Idml::class.java, emptySet(), "idml")

    private val subscriptionAdapter: JsonAdapter<Subscription?> =
        moshi.adapter(Subscription::class.java, emptySet(), "subscription")

    private val promoDiscountAdapter: JsonAdapter<PromoDiscount?> =
        moshi.adapter(PromoDiscount::class.java, emptySet(), "promoDiscount")

    private val discountAdapter: JsonAdapter<Discount?> = moshi.adapter(Discount::class.java,
        emptySet(), "discount")

    /**
     * Boxed Boolean adapter for mhmdFlag and wfsEnabled, which keep a JSON null as null instead of
     * rejecting it.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?>
            = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "mhmdFlag")

    private val rxDrugScheduleTypeAdapter: JsonAdapter<RxDrugScheduleType?> =
        moshi.adapter(RxDrugScheduleType::class.java, emptySet(), "rxDrugScheduleType")

    /**
     * Non-null list, like fulfillmentSpeed and addOnServices; a null value for this key makes
     * fromJson throw.
     */
    private val fulfillmentSummaryAdapter: JsonAdapter<List<FulfillmentSummary>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, FulfillmentSummary::class.java), emptySet(), "fulfillmentSummary")

    private val visionCenterAttributesAdapter: JsonAdapter<VisionCenterAttributes?> =
        moshi.adapter(VisionCenterAttributes::class.java, emptySet(), "visionCenterAttributes")

    private val conditionV2Adapter: JsonAdapter<ConditionV2?> = moshi.adapter(ConditionV2::class.java,
        emptySet(), "conditionV2")

    private val flowerDeliveryInfoAdapter: JsonAdapter<List<FlowerDeliveryInfo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FlowerDeliveryInfo::class.java), emptySet(),
        "flowerDeliveryInfo")

    private val staticMessageTypeAdapter: JsonAdapter<StaticMessageType?> =
        moshi.adapter(StaticMessageType::class.java, emptySet(), "staticMessageType")

    private val prescriptionDetailsAdapter: JsonAdapter<PrescriptionDetails?> =
        moshi.adapter(PrescriptionDetails::class.java, emptySet(), "prescriptionDetails")

    @Volatile
    private var productConstructor: Constructor<Product>? = null

    /**
     * Returns the text built by StringFormat.build from the given number and label; no other
     * method of this adapter relies on it.
     */
    override fun toString(): String {
        return StringFormat.build(29, "GeneratedJsonAdapter(Product)")
    }

    /**
     * Reads one JSON object into a Product. The reader must be positioned at an object start,
     * since beginObject is called first. Every path here either returns a Product or throws, so
     * this method does not itself produce null. Decoding errors from child adapters propagate to
     * the caller unchanged.
     */
    override fun fromJson(reader: JsonReader): Product? {
        // One local per constructor parameter, in parameter order. Each keeps its starting value
        // unless its key is read, and its mask bit records whether that happened. A null local
        // therefore does not by itself mean the key was missing.
        var id: String? = null
        var name: String? = null
        var type: String? = null
        var usItemId: String? = null
        var offerId: String? = null
        // Primitive-backed properties start at 0.0, false or 0 rather than null because the
        // reflective constructor declares them as primitive parameters. newInstance cannot unbox a
        // null into a primitive slot and would throw. When the key is absent the bit stays set,
        // which asks the constructor for that parameter's default instead.
        var orderLimit: Double? = 0.0
        var orderMinLimit: Double? = 0.0
        var buyNowEligible: Boolean? = false
        var weightIncrement: Double? = 0.0
        var weightUnit: String? = null
        // averageWeight maps to a boxed Double parameter, so null is an acceptable placeholder
        // here, as it is for averageRating, mhmdFlag and wfsEnabled.
        var averageWeight: Double? = null
        var salesUnitType: SalesUnit? = null
        var availabilityStatus: AvailabilityStatus? = null
        var accessibilityQuantityLabel: String? = null
        var isSubstitutionEligible: Boolean? = false
        var isAlcohol: Boolean? = false
        var imageInfo: ProductImageInfo? = null
        var preOrder: ProductPreOrder? = null
        var priceInfo: ProductPriceInfo? = null
        var criteria: List<VariantCriterionSelection>? = null
        var brand: String? = null
        var departmentName: String? = null
        var sellerType: String? = null
        var sellerId: String? = null
        var sellerName: String? = null
        var sellerDisplayName: String? = null
        var fulfillmentType: FulfillmentType? = null
        var hasSellerBadge: Boolean? = false
        var averageRating: Double? = null
        var numberOfReviews: Int? = 0
        var upc: String? = null
        var groupMetaData: GroupMetaData? = null
        var primaryShelfId: String? = null
        var primaryUsItemId: String? = null
        var category: Category? = null
        var fulfillmentSpeed: List<String>? = null
        var primaryProductId: String? = null
        var itemType: ItemType? = null
        var itemTypeV2: ItemType? = null
        var snapEligible: Boolean? = false
        var configuration: String? = null
        var addOnServices: List<AddOnService>? = null
        var showAddOnServices: Boolean? = false
        var annualEvent: Boolean? = false
        var badges: UnifiedBadge? = null
        var shippingOption: ShippingOption? = null
        var shopSimilar: ShopSimilarType? = null
        var variantCriteria: List<VariantCriteria>? = null
        var personalizable: Boolean? = false
        var productLocation: List<ProductLocation>? = null
        var returnPolicy: ReturnPolicy? = null
        var reviewContextSummary: ReviewContextSummary? = null
        var eGiftCard: EGiftCard? = null
        var prop65WarningText: String? = null
        var promoData: List<PromoData>? = null
        var rewards: Rewards? = null
        var idml: Idml? = null
        var subscription: Subscription? = null
        var promoDiscount: PromoDiscount? = null
        var discount: Discount? = null
        var mhmdFlag: Boolean? = null
        var wfsEnabled: Boolean? = null
        var rxDrugScheduleType: RxDrugScheduleType? = null
        var isSpecialInstructionEnabled: Boolean? = false
        // catalogSellerId is a primitive int parameter, hence the 0 placeholder rather than null.
        var catalogSellerId: Int? = 0
        var fulfillmentSummary: List<FulfillmentSummary>? = null
        var visionCenterAttributes: VisionCenterAttributes? = null
        var conditionV2: ConditionV2? = null
        var flowerDeliveryInfo: List<FlowerDeliveryInfo>? = null
        var staticMessageType: StaticMessageType? = null
        var prescriptionDetails: PrescriptionDetails? = null
        // Three 32-bit masks cover the 71 keys: mask0 holds indices 0 to 31, mask1 indices 32 to
        // 63, and mask2 indices 64 to 70. Every bit starts at 1, meaning not seen, and reading key
        // i clears bit (i mod 32) of mask number i / 32. For example, reading
        // {"id":"a","usItemId":"b"} clears bits 0 and 3 of mask0, leaving it 0xFFFFFFF6 and the
        // other two masks at -1.
        var mask0 = -1
        var mask1 = -1
        var mask2 = -1
        // Throws if the next token is not an object start, so a JSON null or an array given for a
        // Product fails here.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next key against the prebuilt options table and returns its
            // index, or -1 for a name outside it. Keys may arrive in any order. A key that appears
            // twice is decoded twice; the later value wins and its bit is just cleared again.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // unrecognised keys do not disturb the loop.
                    reader.skipValue()
                }
                // For nullable text, a JSON null stores null and still clears bit 0. An explicit
                // null therefore counts as present and overrides any constructor default, whereas
                // an absent key leaves bit 0 set.
                0 -> {
                    id = this.stringAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 0).inv()
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    name = this.stringAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 1).inv()
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    type = this.stringAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 2).inv()
                    mask0 = mask0 and 0x04.inv()
                }
                // usItemId is read with the non-null adapter. A JSON null raises the
                // JsonDataException built by Util.unexpectedNull, which names the property, the
                // JSON key and the reader path, and parsing stops there.
                3 -> {
                    usItemId = this.nonNullStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("usItemId", "usItemId",
                                    reader)

                    // $mask = $mask and (1 shl 3).inv()
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    offerId = this.stringAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 4).inv()
                    mask0 = mask0 and 0x10.inv()
                }
                // orderLimit rejects null, so a present key always replaces the 0.0 placeholder
                // with a real number.
                5 -> {
                    orderLimit = this.doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("orderLimit", "orderLimit",
                                    reader)

                    // $mask = $mask and (1 shl 5).inv()
                    mask0 = mask0 and 0x20.inv()
                }
                // orderMinLimit shares doubleAdapter with orderLimit; its error names
                // orderMinLimit as both the property and the JSON key.
                6 -> {
                    orderMinLimit = this.doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("orderMinLimit",
                                    "orderMinLimit", reader)

                    // $mask = $mask and (1 shl 6).inv()
                    mask0 = mask0 and 0x40.inv()
                }
                // buyNowEligible is the first of the non-null flags. A JSON null stops parsing
                // with an error instead of falling back to the false placeholder.
                7 -> {
                    buyNowEligible = this.booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("buyNowEligible",
                                    "buyNowEligible", reader)

                    // $mask = $mask and (1 shl 7).inv()
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    weightIncrement = this.doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("weightIncrement",
                                    "weightIncrement", reader)

                    // $mask = $mask and (1 shl 8).inv()
                    mask0 = mask0 and 0x100.inv()
                }
                // weightUnit accepts null. Together with averageWeight and salesUnitType in the
                // next two branches, it clears bits 9 to 11 of mask0.
                9 -> {
                    weightUnit = this.stringAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 9).inv()
                    mask0 = mask0 and 0x200.inv()
                }
                // Unlike orderLimit, averageWeight accepts a JSON null. The bit is cleared either
                // way, so the constructor receives the null rather than its default.
                10 -> {
                    averageWeight = this.nullableDoubleAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 10).inv()
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    salesUnitType = this.salesUnitTypeAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 11).inv()
                    mask0 = mask0 and 0x800.inv()
                }
                // Only a null result is checked here; any other decoding failure comes from the
                // AvailabilityStatus adapter itself.
                12 -> {
                    availabilityStatus = this.availabilityStatusAdapter
                            .fromJson(reader) ?: throw Util.unexpectedNull("availabilityStatus",
                            "availabilityStatus", reader)

                    // $mask = $mask and (1 shl 12).inv()
                    mask0 = mask0 and 0x1000.inv()
                }
                // accessibilityQuantityLabel is read through nonNullStringAdapter, so null here is
                // an error, while name or brand would accept it.
                13 -> {
                    accessibilityQuantityLabel = this.nonNullStringAdapter
                            .fromJson(reader) ?: throw Util.unexpectedNull("accessibilityQuantityLabel",
                            "accessibilityQuantityLabel", reader)

                    // $mask = $mask and (1 shl 13).inv()
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    isSubstitutionEligible = this.booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isSubstitutionEligible",
                                    "isSubstitutionEligible", reader)

                    // $mask = $mask and (1 shl 14).inv()
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    isAlcohol = this.booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isAlcohol", "isAlcohol", reader)

                    // $mask = $mask and (1 shl 15).inv()
                    mask0 = mask0 and 0x8000.inv()
                }
                // imageInfo must not be null when present; preOrder and priceInfo right after it
                // accept null.
                16 -> {
                    imageInfo = this.imageInfoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("imageInfo", "imageInfo", reader)

                    // $mask = $mask and (1 shl 16).inv()
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    preOrder = this.preOrderAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 17).inv()
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    priceInfo = this.priceInfoAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 18).inv()
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    criteria = this.criteriaAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 19).inv()
                    mask0 = mask0 and 0x80000.inv()
                }
                // brand through sellerName, indices 20 to 24, all read nullable text with the
                // shared stringAdapter.
                20 -> {
                    brand = this.stringAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 20).inv()
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    departmentName = this.stringAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 21).inv()
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    sellerType = this.stringAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 22).inv()
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    sellerId = this.stringAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 23).inv()
                    mask0 = mask0 and 0x800000.inv()
                }
                // From bit 24 on, the mask is written as a precomputed literal. In Kotlin
                // 0xFEFFFFFF is a Long literal, because it exceeds Int.MAX_VALUE. toInt()
                // reinterprets it as the Int with only bit 24 clear, the same value as (1 shl
                // 24).inv().
                24 -> {
                    sellerName = this.stringAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 24).inv()
                    mask0 = mask0 and 0xFEFFFFFF.toInt()
                }
                // sellerDisplayName, unlike sellerName just before it, rejects null.
                25 -> {
                    sellerDisplayName = this.nonNullStringAdapter
                            .fromJson(reader) ?: throw Util.unexpectedNull("sellerDisplayName",
                            "sellerDisplayName", reader)

                    // $mask = $mask and (1 shl 25).inv()
                    mask0 = mask0 and 0xFDFFFFFF.toInt()
                }
                // fulfillmentType accepts null and, like every other branch, clears its bit
                // whatever value was decoded.
                26 -> {
                    fulfillmentType = this.fulfillmentTypeAdapter
                            .fromJson(reader)
                    // $mask = $mask and (1 shl 26).inv()
                    mask0 = mask0 and 0xFBFFFFFF.toInt()
                }
                27 -> {
                    hasSellerBadge = this.booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("hasSellerBadge", "hasSellerBadge",
                                    reader)

                    // $mask = $mask and (1 shl 27).inv()
                    mask0 = mask0 and 0xF7FFFFFF.toInt()
                }
                // averageRating accepts null through the boxed adapter, in contrast to
                // numberOfReviews next to it.
                28 -> {
                    averageRating = this.nullableDoubleAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 28).inv()
                    mask0 = mask0 and 0xEFFFFFFF.toInt()
                }
                // numberOfReviews uses the primitive int adapter and rejects null, replacing the 0
                // placeholder.
                29 -> {
                    numberOfReviews = this.numberOfReviewsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("numberOfReviews",
                                    "numberOfReviews", reader)

                    // $mask = $mask and (1 shl 29).inv()
                    mask0 = mask0 and 0xDFFFFFFF.toInt()
                }
                30 -> {
                    upc = this.stringAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 30).inv()
                    mask0 = mask0 and 0xBFFFFFFF.toInt()
                }
                // Index 31 is the sign bit of mask0, and 0x7FFFFFFF clears just that bit. When all
                // 32 keys from "id" to "groupMetaData" were read, mask0 ends at 0.
                31 -> {
                    groupMetaData = this.groupMetaDataAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 31).inv()
                    mask0 = mask0 and 0x7FFFFFFF
                }
                // Index 32 starts mask1 at bit 0, so bit n here stands for options index 32 + n.
                // primaryShelfId is bit 0, and isSpecialInstructionEnabled at index 63 is bit 31.
                32 -> {
                    primaryShelfId = this.stringAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 0).inv()
                    mask1 = mask1 and 0x01.inv()
                }
                33 -> {
                    primaryUsItemId = this.stringAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 1).inv()
                    mask1 = mask1 and 0x02.inv()
                }
                34 -> {
                    category = this.categoryAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 2).inv()
                    mask1 = mask1 and 0x04.inv()
                }
                // fulfillmentSpeed must be a non-null list when present; an empty array is
                // accepted and gives an empty list.
                35 -> {
                    fulfillmentSpeed = this.fulfillmentSpeedAdapter
                            .fromJson(reader) ?: throw Util.unexpectedNull("fulfillmentSpeed",
                            "fulfillmentSpeed", reader)

                    // $mask = $mask and (1 shl 3).inv()
                    mask1 = mask1 and 0x08.inv()
                }
                36 -> {
                    primaryProductId = this.stringAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 4).inv()
                    mask1 = mask1 and 0x10.inv()
                }
                37 -> {
                    itemType = this.itemTypeAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 5).inv()
                    mask1 = mask1 and 0x20.inv()
                }
                // itemTypeV2 reuses itemTypeAdapter but clears its own bit 6 of mask1, independent
                // of itemType's bit 5.
                38 -> {
                    itemTypeV2 = this.itemTypeAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 6).inv()
                    mask1 = mask1 and 0x40.inv()
                }
                39 -> {
                    snapEligible = this.booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("snapEligible", "snapEligible", reader)

                    // $mask = $mask and (1 shl 7).inv()
                    mask1 = mask1 and 0x80.inv()
                }
                40 -> {
                    configuration = this.stringAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 8).inv()
                    mask1 = mask1 and 0x100.inv()
                }
                // addOnServices rejects null; its elements are decoded as AddOnService by the list
                // adapter built in the constructor.
                41 -> {
                    addOnServices = this.addOnServicesAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("addOnServices", "addOnServices", reader)

                    // $mask = $mask and (1 shl 9).inv()
                    mask1 = mask1 and 0x200.inv()
                }
                42 -> {
                    showAddOnServices = this.booleanAdapter
                            .fromJson(reader) ?: throw Util.unexpectedNull("showAddOnServices",
                            "showAddOnServices", reader)

                    // $mask = $mask and (1 shl 10).inv()
                    mask1 = mask1 and 0x400.inv()
                }
                43 -> {
                    annualEvent = this.booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("annualEvent", "annualEvent", reader)

                    // $mask = $mask and (1 shl 11).inv()
                    mask1 = mask1 and 0x800.inv()
                }
                44 -> {
                    badges = this.badgesAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 12).inv()
                    mask1 = mask1 and 0x1000.inv()
                }
                45 -> {
                    shippingOption = this.shippingOptionAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 13).inv()
                    mask1 = mask1 and 0x2000.inv()
                }
                46 -> {
                    shopSimilar = this.shopSimilarAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 14).inv()
                    mask1 = mask1 and 0x4000.inv()
                }

                47 -> {
                    variantCriteria = this.variantCriteriaAdapter
                            .fromJson(reader)

                    // $mask = $mask and (1 shl 15).inv()
                    mask1 = mask1 and 0x8000.inv()
                }
                48 -> {
                    personalizable = this.booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("personalizable", "personalizable", reader)

                    // $mask = $mask and (1 shl 16).inv()
                    mask1 = mask1 and 0x10000.inv()
                }
                // productLocation is a nullable list: a JSON null clears bit 17 of mask1 and is
                // passed on as null.
                49 -> {
                    productLocation = this.productLocationAdapter
                            .fromJson(reader)

                    // $mask = $mask and (1 shl 17).inv()
                    mask1 = mask1 and 0x20000.inv()
                }
                50 -> {
                    returnPolicy = this.returnPolicyAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 18).inv()
                    mask1 = mask1 and 0x40000.inv()
                }
                51 -> {
                    reviewContextSummary = this.reviewContextSummaryAdapter
                            .fromJson(reader)
                    // $mask = $mask and (1 shl 19).inv()
                    mask1 = mask1 and 0x80000.inv()
                }
                52 -> {
                    eGiftCard = this.eGiftCardAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 20).inv()
                    mask1 = mask1 and 0x100000.inv()
                }
                53 -> {
                    prop65WarningText = this.stringAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 21).inv()
                    mask1 = mask1 and 0x200000.inv()
                }
                54 -> {
                    promoData = this.promoDataAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 22).inv()
                    mask1 = mask1 and 0x400000.inv()
                }
                55 -> {
                    rewards = this.rewardsAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 23).inv()
                    mask1 = mask1 and 0x800000.inv()
                }
                56 -> {
                    idml = this.idmlAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 24).inv()
                    mask1 = mask1 and 0xFEFFFFFF.toInt()
                }
                57 -> {
                    subscription = this.subscriptionAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 25).inv()
                    mask1 = mask1 and 0xFDFFFFFF.toInt()
                }
                58 -> {
                    promoDiscount = this.promoDiscountAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 26).inv()
                    mask1 = mask1 and 0xFBFFFFFF.toInt()
                }
                59 -> {
                    discount = this.discountAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 27).inv()
                    mask1 = mask1 and 0xF7FFFFFF.toInt()
                }
                // Through the boxed Boolean adapter, mhmdFlag can end up true, false or null. An
                // absent key leaves the value to the constructor default.
                60 -> {
                    mhmdFlag = this.nullableBooleanAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 28).inv()
                    mask1 = mask1 and 0xEFFFFFFF.toInt()
                }
                61 -> {
                    wfsEnabled = this.nullableBooleanAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 29).inv()
                    mask1 = mask1 and 0xDFFFFFFF.toInt()
                }
                // rxDrugScheduleType must be non-null when its key is present, unlike the
                // neighbouring nullable flags.
                62 -> {
                    rxDrugScheduleType = this.rxDrugScheduleTypeAdapter
                            .fromJson(reader) ?: throw Util.unexpectedNull("rxDrugScheduleType",
                            "rxDrugScheduleType", reader)

                    // $mask = $mask and (1 shl 30).inv()
                    mask1 = mask1 and 0xBFFFFFFF.toInt()
                }
                // Last bit of mask1; as at index 31, 0x7FFFFFFF clears only the sign bit.
                63 -> {
                    isSpecialInstructionEnabled = this.booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isSpecialInstructionEnabled",
                                    "isSpecialInstructionEnabled",
                                    reader)

                    // $mask = $mask and (1 shl 31).inv()
                    mask1 = mask1 and 0x7FFFFFFF
                }
                // catalogSellerId is read with numberOfReviewsAdapter, the shared primitive int
                // adapter. It is the first key tracked in mask2, at bit 0.
                64 -> {
                    catalogSellerId = this.numberOfReviewsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("catalogSellerId", "catalogSellerId", reader)

                    // $mask = $mask and (1 shl 0).inv()
                    mask2 = mask2 and 0x01.inv()
                }
                // fulfillmentSummary, visionCenterAttributes and flowerDeliveryInfo all throw on a
                // JSON null. conditionV2, staticMessageType and prescriptionDetails, between and
                // after them, accept it.
                65 -> {
                    fulfillmentSummary = this.fulfillmentSummaryAdapter
                            .fromJson(reader) ?: throw Util.unexpectedNull("fulfillmentSummary",
                            "fulfillmentSummary", reader)

                    // $mask = $mask and (1 shl 1).inv()
                    mask2 = mask2 and 0x02.inv()
                }
                66 -> {
                    visionCenterAttributes = this.visionCenterAttributesAdapter
                            .fromJson(reader) ?: throw Util.unexpectedNull("visionCenterAttributes",
                            "visionCenterAttributes", reader)

                    // $mask = $mask and (1 shl 2).inv()
                    mask2 = mask2 and 0x04.inv()
                }
                // conditionV2 accepts null, unlike the visionCenterAttributes branch before it.
                67 -> {
                    conditionV2 = this.conditionV2Adapter.fromJson(reader)

                    // $mask = $mask and (1 shl 3).inv()
                    mask2 = mask2 and 0x08.inv()
                }
                68 -> {
                    flowerDeliveryInfo = this.flowerDeliveryInfoAdapter
                            .fromJson(reader) ?: throw Util.unexpectedNull("flowerDeliveryInfo",
                            "flowerDeliveryInfo", reader)

                    // $mask = $mask and (1 shl 4).inv()
                    mask2 = mask2 and 0x10.inv()
                }
                69 -> {
                    staticMessageType = this.staticMessageTypeAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 5).inv()
                    mask2 = mask2 and 0x20.inv()
                }
                // Index 70 is the last entry of options and maps to bit 6 of mask2. No index
                // touches bits 7 to 31 of mask2, so those bits stay 1 for any input.
                70 -> {
                    prescriptionDetails = this.prescriptionDetailsAdapter
                            .fromJson(reader)

                    // $mask = $mask and (1 shl 6).inv()
                    mask2 = mask2 and 0x40.inv()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just after this Product for the caller's
        // next token.
        reader.endObject()
        // Every key was read exactly when mask0 and mask1 are 0 and mask2 equals 0xFFFFFF80, whose
        // low seven bits are the only ones that can be cleared. In that case the ordinary
        // constructor is called by name. The !! operators cannot fail, since each property they
        // guard throws on null while reading, and the elvis fallbacks are unreachable for the same
        // reason. Otherwise the masks go to the synthetic constructor, which is looked up once and
        // cached in productConstructor.
        return if (mask0 == 0 && mask1 == 0 && mask2 == (0xFFFFFF80.toInt())) {
            // All parameters with defaults are set, invoke the constructor directly
            Product(
                id = id,
                name = name,
                type = type,
                usItemId = usItemId!!,
                offerId = offerId,
                orderLimit = orderLimit ?: 0.0,
                orderMinLimit = orderMinLimit ?: 0.0,
                buyNowEligible = buyNowEligible ?: false,
                weightIncrement = weightIncrement ?: 0.0,
                weightUnit = weightUnit,
                averageWeight = averageWeight,
                salesUnitType = salesUnitType,
                availabilityStatus = availabilityStatus!!,
                accessibilityQuantityLabel = accessibilityQuantityLabel!!,
                isSubstitutionEligible = isSubstitutionEligible ?: false,
                isAlcohol = isAlcohol ?: false,
                imageInfo = imageInfo!!,
                preOrder = preOrder,
                priceInfo = priceInfo,
                criteria = criteria,
                brand = brand,
                departmentName = departmentName,
                sellerType = sellerType,
                sellerId = sellerId,
                sellerName = sellerName,
                sellerDisplayName = sellerDisplayName!!,
                fulfillmentType = fulfillmentType,
                hasSellerBadge = hasSellerBadge ?: false,
                averageRating = averageRating,
                numberOfReviews = numberOfReviews ?: 0,
                upc = upc,
                groupMetaData = groupMetaData,
                primaryShelfId = primaryShelfId,
                primaryUsItemId = primaryUsItemId,
                category = category,
                fulfillmentSpeed = fulfillmentSpeed!!,
                primaryProductId = primaryProductId,
                itemType = itemType,
                itemTypeV2 = itemTypeV2,
                snapEligible = snapEligible ?: false,
                configuration = configuration,
                addOnServices = addOnServices!!,
                showAddOnServices = showAddOnServices ?: false,
                annualEvent = annualEvent ?: false,
                badges = badges,
                shippingOption = shippingOption,
                shopSimilar = shopSimilar,
                variantCriteria = variantCriteria,
                personalizable = personalizable ?: false,
                productLocation = productLocation,
                returnPolicy = returnPolicy,
                reviewContextSummary = reviewContextSummary,
                eGiftCard = eGiftCard,
                prop65WarningText = prop65WarningText,
                promoData = promoData,
                rewards = rewards,
                idml = idml,
                subscription = subscription,
                promoDiscount = promoDiscount,
                discount = discount,
                mhmdFlag = mhmdFlag,
                wfsEnabled = wfsEnabled,
                rxDrugScheduleType = rxDrugScheduleType!!,
                isSpecialInstructionEnabled = isSpecialInstructionEnabled ?: false,
                catalogSellerId = catalogSellerId!!,
                fulfillmentSummary = fulfillmentSummary!!,
                visionCenterAttributes = visionCenterAttributes!!,
                conditionV2 = conditionV2,
                flowerDeliveryInfo = flowerDeliveryInfo!!,
                staticMessageType = staticMessageType,
                prescriptionDetails = prescriptionDetails,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                this.productConstructor ?: Product::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                String::class.java,
                Double::class.javaObjectType,
                SalesUnit::class.java,
                AvailabilityStatus::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                ProductImageInfo::class.java,
                ProductPreOrder::class.java,
                ProductPriceInfo::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                FulfillmentType::class.java,
                Boolean::class.javaPrimitiveType,
                Double::class.javaObjectType,
                Int::class.javaPrimitiveType,
                String::class.java,
                GroupMetaData::class.java,
                String::class.java,
                String::class.java,
                Category::class.java,
                List::class.java,
                String::class.java,
                ItemType::class.java,
                ItemType::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                UnifiedBadge::class.java,
                ShippingOption::class.java,
                ShopSimilarType::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                ReturnPolicy::class.java,
                ReviewContextSummary::class.java,
                EGiftCard::class.java,
                String::class.java,
                List::class.java,
                Rewards::class.java,
                Idml::class.java,
                Subscription::class.java,
                PromoDiscount::class.java,
                Discount::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                RxDrugScheduleType::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                List::class.java,
                VisionCenterAttributes::class.java,
                ConditionV2::class.java,
                List::class.java,
                StaticMessageType::class.java,
                PrescriptionDetails::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.productConstructor = it }
            // Arguments must follow the parameter types given to getDeclaredConstructor exactly:
            // the 71 property values in order, then mask0, mask1 and mask2, then null for the
            // marker slot. Reflection unboxes the Double, Boolean and Int values for primitive
            // parameters. For an empty object {}, all three masks stay -1, so every bit asks for a
            // default. An exception thrown inside Product's constructor reaches the caller wrapped
            // in InvocationTargetException.
            localConstructor.newInstance(
                id,
                name,
                type,
                usItemId,
                offerId,
                orderLimit,
                orderMinLimit,
                buyNowEligible,
                weightIncrement,
                weightUnit,
                averageWeight,
                salesUnitType,
                availabilityStatus,
                accessibilityQuantityLabel,
                isSubstitutionEligible,
                isAlcohol,
                imageInfo,
                preOrder,
                priceInfo,
                criteria,
                brand,
                departmentName,
                sellerType,
                sellerId,
                sellerName,
                sellerDisplayName,
                fulfillmentType,
                hasSellerBadge,
                averageRating,
                numberOfReviews,
                upc,
                groupMetaData,
                primaryShelfId,
                primaryUsItemId,
                category,
                fulfillmentSpeed,
                primaryProductId,
                itemType,
                itemTypeV2,
                snapEligible,
                configuration,
                addOnServices,
                showAddOnServices,
                annualEvent,
                badges,
                shippingOption,
                shopSimilar,
                variantCriteria,
                personalizable,
                productLocation,
                returnPolicy,
                reviewContextSummary,
                eGiftCard,
                prop65WarningText,
                promoData,
                rewards,
                idml,
                subscription,
                promoDiscount,
                discount,
                mhmdFlag,
                wfsEnabled,
                rxDrugScheduleType,
                isSpecialInstructionEnabled,
                catalogSellerId,
                fulfillmentSummary,
                visionCenterAttributes,
                conditionV2,
                flowerDeliveryInfo,
                staticMessageType,
                prescriptionDetails,
                mask0,
                mask1,
                mask2,
                null
            )
        }
    }

    /**
     * Writes a name and value for every property, in options order. Whether a key with a null
     * value appears in the output depends on the writer's serializeNulls setting. Reading such
     * output back may therefore take either constructor path in fromJson.
     */
    override fun toJson(writer: JsonWriter, product: Product?) {
        // A null Product is rejected rather than written as JSON null. The message points to
        // nullSafe(), whose wrapper deals with null before this method is reached.
        if (product == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order, so the output order matches the indices fromJson
        // uses, although reading accepts any order.
        writer.beginObject()
        // The "id" key is written from product.id, as reading maps "id" into the id constructor
        // argument.
        writer.name("id")
        this.stringAdapter.toJson(writer, product.id)

        writer.name("name")
        this.stringAdapter.toJson(writer, product.name)

        writer.name("type")
        this.stringAdapter.toJson(writer, product.type)

        writer.name("usItemId")
        // usItemId goes through nonNullStringAdapter, matching the reader side; every key in this
        // method pairs with the same adapter used to read it.
        this.nonNullStringAdapter.toJson(writer, product.usItemId)

        writer.name("offerId")
        this.stringAdapter.toJson(writer, product.offerId)

        writer.name("orderLimit")
        // The double is passed boxed to doubleAdapter; with a non-null property type, no null
        // reaches it here.
        this.doubleAdapter.toJson(writer, product.orderLimit)

        writer.name("orderMinLimit")
        this.doubleAdapter.toJson(writer, product.orderMinLimit)

        writer.name("buyNowEligible")
        this.booleanAdapter.toJson(writer, product.buyNowEligible)

        writer.name("weightIncrement")
        this.doubleAdapter.toJson(writer, product.weightIncrement)

        writer.name("weightUnit")
        this.stringAdapter.toJson(writer, product.weightUnit)

        writer.name("averageWeight")
        // averageWeight may be null and is handed to the boxed adapter as is.
        this.nullableDoubleAdapter.toJson(writer, product.averageWeight)

        writer.name("salesUnitType")
        this.salesUnitTypeAdapter.toJson(writer, product.salesUnitType)

        writer.name("availabilityStatus")
        this.availabilityStatusAdapter.toJson(writer, product.availabilityStatus)

        writer.name("accessibilityQuantityLabel")
        this.nonNullStringAdapter.toJson(writer, product.accessibilityQuantityLabel)

        writer.name("isSubstitutionEligible")
        this.booleanAdapter.toJson(writer, product.isSubstitutionEligible)

        writer.name("isAlcohol")
        this.booleanAdapter.toJson(writer, product.isAlcohol)

        writer.name("imageInfo")
        this.imageInfoAdapter.toJson(writer, product.imageInfo)

        writer.name("preOrder")
        this.preOrderAdapter.toJson(writer, product.preOrder)

        writer.name("priceInfo")
        this.priceInfoAdapter.toJson(writer, product.priceInfo)

        writer.name("criteria")
        this.criteriaAdapter.toJson(writer, product.criteria)

        writer.name("brand")
        this.stringAdapter.toJson(writer, product.brand)

        writer.name("departmentName")
        this.stringAdapter.toJson(writer, product.departmentName)

        writer.name("sellerType")
        this.stringAdapter.toJson(writer, product.sellerType)

        writer.name("sellerId")
        this.stringAdapter.toJson(writer, product.sellerId)

        writer.name("sellerName")
        this.stringAdapter.toJson(writer, product.sellerName)

        writer.name("sellerDisplayName")
        this.nonNullStringAdapter.toJson(writer, product.sellerDisplayName)

        writer.name("fulfillmentType")
        this.fulfillmentTypeAdapter.toJson(writer, product.fulfillmentType)

        writer.name("hasSellerBadge")
        this.booleanAdapter.toJson(writer, product.hasSellerBadge)

        writer.name("averageRating")
        this.nullableDoubleAdapter.toJson(writer, product.averageRating)

        writer.name("numberOfReviews")
        // numberOfReviews and catalogSellerId are both written with numberOfReviewsAdapter.
        this.numberOfReviewsAdapter.toJson(writer, product.numberOfReviews)

        writer.name("upc")
        this.stringAdapter.toJson(writer, product.upc)

        writer.name("groupMetaData")
        this.groupMetaDataAdapter.toJson(writer, product.groupMetaData)

        writer.name("primaryShelfId")
        this.stringAdapter.toJson(writer, product.primaryShelfId)

        writer.name("primaryUsItemId")
        this.stringAdapter.toJson(writer, product.primaryUsItemId)

        writer.name("category")
        this.categoryAdapter.toJson(writer, product.category)

        writer.name("fulfillmentSpeed")
        this.fulfillmentSpeedAdapter.toJson(writer, product.fulfillmentSpeed)

        writer.name("primaryProductId")
        this.stringAdapter.toJson(writer, product.primaryProductId)

        writer.name("itemType")
        this.itemTypeAdapter.toJson(writer, product.itemType)

        writer.name("itemTypeV2")
        // itemTypeV2 is written with the same adapter as itemType, mirroring the reader.
        this.itemTypeAdapter.toJson(writer, product.itemTypeV2)

        writer.name("snapEligible")
        this.booleanAdapter.toJson(writer, product.snapEligible)

        writer.name("configuration")
        this.stringAdapter.toJson(writer, product.configuration)

        writer.name("addOnServices")
        this.addOnServicesAdapter.toJson(writer, product.addOnServices)

        writer.name("showAddOnServices")
        this.booleanAdapter.toJson(writer, product.showAddOnServices)

        writer.name("annualEvent")
        this.booleanAdapter.toJson(writer, product.annualEvent)

        writer.name("badges")
        this.badgesAdapter.toJson(writer, product.badges)

        writer.name("shippingOption")
        this.shippingOptionAdapter.toJson(writer, product.shippingOption)

        writer.name("shopSimilar")
        this.shopSimilarAdapter.toJson(writer, product.shopSimilar)

        writer.name("variantCriteria")
        this.variantCriteriaAdapter.toJson(writer, product.variantCriteria)

        writer.name("personalizable")
        this.booleanAdapter.toJson(writer, product.personalizable)

        writer.name("productLocation")
        this.productLocationAdapter.toJson(writer, product.productLocation)

        writer.name("returnPolicy")
        this.returnPolicyAdapter.toJson(writer, product.returnPolicy)

        writer.name("reviewContextSummary")
        this.reviewContextSummaryAdapter.toJson(writer, product.reviewContextSummary)

        writer.name("eGiftCard")
        this.eGiftCardAdapter.toJson(writer, product.eGiftCard)

        writer.name("prop65WarningText")
        this.stringAdapter.toJson(writer, product.prop65WarningText)

        writer.name("promoData")
        this.promoDataAdapter.toJson(writer, product.promoData)

        writer.name("rewards")
        this.rewardsAdapter.toJson(writer, product.rewards)

        writer.name("idml")
        this.idmlAdapter.toJson(writer, product.idml)

        writer.name("subscription")
        this.subscriptionAdapter.toJson(writer, product.subscription)

        writer.name("promoDiscount")
        this.promoDiscountAdapter.toJson(writer, product.promoDiscount)

        writer.name("discount")
        this.discountAdapter.toJson(writer, product.discount)

        writer.name("mhmdFlag")
        // mhmdFlag and wfsEnabled can be null, and the boxed Boolean adapter receives that null
        // directly.
        this.nullableBooleanAdapter.toJson(writer, product.mhmdFlag)

        writer.name("wfsEnabled")
        this.nullableBooleanAdapter.toJson(writer, product.wfsEnabled)

        writer.name("rxDrugScheduleType")
        this.rxDrugScheduleTypeAdapter.toJson(writer, product.rxDrugScheduleType)

        writer.name("isSpecialInstructionEnabled")
        this.booleanAdapter.toJson(writer, product.isSpecialInstructionEnabled)

        writer.name("catalogSellerId")
        this.numberOfReviewsAdapter.toJson(writer, product.catalogSellerId)

        writer.name("fulfillmentSummary")
        this.fulfillmentSummaryAdapter.toJson(writer, product.fulfillmentSummary)

        writer.name("visionCenterAttributes")
        this.visionCenterAttributesAdapter.toJson(writer, product.visionCenterAttributes)

        writer.name("conditionV2")
        this.conditionV2Adapter.toJson(writer, product.conditionV2)

        writer.name("flowerDeliveryInfo")
        this.flowerDeliveryInfoAdapter.toJson(writer, product.flowerDeliveryInfo)

        writer.name("staticMessageType")
        this.staticMessageTypeAdapter.toJson(writer, product.staticMessageType)

        writer.name("prescriptionDetails")
        // prescriptionDetails is the last property, index 70 on the reading side.
        this.prescriptionDetailsAdapter.toJson(writer, product.prescriptionDetails)

        // Closes the object opened by beginObject; nothing more is written for this Product.
        writer.endObject()
    }
}
