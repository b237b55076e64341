/*
 * Converts LineItem objects to and from JSON with Moshi, mapping 84 JSON keys onto LineItem's
 * constructor parameters and back. The constructor resolves one child adapter per property type
 * from the given Moshi instance, and both directions hand every value to those adapters. fromJson
 * accepts keys in any order, keeps each value in a local variable and records which keys it saw in
 * three Int bit masks. It then calls the primary constructor directly when all 84 keys were seen.
 * Otherwise it calls the Kotlin defaults constructor, found once by reflection and cached in
 * constructorRef, so that unseen properties take their declared defaults. toJson writes every
 * property back in the same key order as the options table.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import text.StringFormat

import cxo.fulfillment.AnnualEventPromiseType
import cxo.fulfillment.FulfillmentOption
import cxo.fulfillment.FulfillmentPreference
import cxo.fulfillment.ItemPackaging
import cxo.fulfillment.JsonNullableWriter
import cxo.fulfillment.PaymentType
import cxo.fulfillment.PrefType
import cxo.fulfillment.SalesUnit

import java.io.IOException
import java.lang.reflect.Constructor

/**
 * Apart from the cached constructor, an instance keeps no state between calls, so one instance can
 * serve many reads and writes. Every child adapter is resolved here, when the instance is built.
 * If Moshi has no adapter for one of the property types, building this adapter fails at once
 * rather than on a later read.
 */
class LineItemJsonAdapter(moshi: Moshi) : JsonAdapter<LineItem>() {
    /**
     * The position of each name in this table is the number selectName returns for it, and
     * fromJson's cases are keyed on it. Position i clears bit (i mod 32) of mask0 for i below 32,
     * of mask1 for 32 to 63, and of mask2 from 64 on. For example, "prefType" sits at position 71,
     * so it clears bit 7 of mask2, the value 128. Inserting, removing or reordering a name shifts
     * every later case and bit, so the when branches, the masks and the all-present check must
     * move with it.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "quantity", "quantityString", "quantityLabel", "priceInfo", "product", "isPreOrder", "isAddonRemovedDueToPriceChange", "selectedVariants", "isSubstitutionEligible", "isGiftEligible", "isGiftCardPersonalisationEligible", "eGiftCardDetails", "giftCardLoadAmount", "packageQuantity", "accessibilityQuantityLabel", "createdDateTime", "discounts", "wirelessPlan", "fulfillmentPreference", "fulfillmentSourcingDetails", "registryInfo", "bundleComponents", "associations", "selectedAddOnServices", "availableQty", "comment", "expiresAt", "showExpirationTimer", "displayAddOnServices", "isWplusEarlyAccess", "isEventActive", "eventType", "promotions", "personalizedItemDetails", "subscription", "isPetRxItem", "tierPrice", "petVetItemSplit", "orderedSalesUnit", "orderedWeight", "orderedWeightUOM", "needsPrescription", "customerChoicePrompt", "annualEventPromiseMessage", "showShipFreeLabel", "isEditable", "shippingDeliveryDate", "isItemEligibleForShipping", "petItemType", "fillType", "rxDetails", "refillPrescriptionDetails", "isSelected", "priceInfoDetails", "maxOrderQuantity", "itemPackaging", "shipNodeId", "isCartStarter", "signatureRequired", "availableFulfillmentOptions", "cartAvailableFulfillmentOptions", "allocatedPayments", "isPharmacyPrescription", "lineItemPricePayable", "pricePayable", "lineItemPriceReceivable", "priceReceivable", "pharmacyPrescriptionDetails", "pharmacyRefId", "isConditionalSubsEligible", "prefType", "storeId", "postalCode", "itemViolationMessage", "allowedQuantity", "isGiftCardItem", "fitment", "itemTypeAttributes", "eligibleCareplans", "isTaxExempted", "isOutOfCountryEligible", "isRemovable", "isSFLAllowed")
    /**
     * The third argument of each adapter call is a property name that Moshi uses only in its error
     * message when no adapter exists for the type. This String adapter serves every required text
     * field. Whether a field is required is decided in fromJson, where a null result is turned
     * into an error.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * In Kotlin, Double::class.java is the primitive double class, so this adapter is used for the
     * required number "quantity". Optional numbers go through nullableDoubleAdapter, which is
     * built from the boxed class instead.
     */
    val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "quantity")
    val priceInfoAdapter: JsonAdapter<LineItemPriceInfo> = moshi.adapter(LineItemPriceInfo::class.java, emptySet(), "priceInfo")
    val productAdapter: JsonAdapter<Product> = moshi.adapter(Product::class.java, emptySet(), "product")
    /**
     * Boolean::class.java is the primitive boolean class, so this adapter is used for every
     * required flag. toJson also hands it to JsonNullableWriter for those same flags.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isPreOrder")
    /**
     * Types.newParameterizedType builds the runtime type List<MapEntry>. A plain class literal
     * would lose the element type, and Moshi could then not choose an adapter for the elements;
     * every list adapter below is built the same way.
     */
    val selectedVariantsAdapter: JsonAdapter<List<MapEntry>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MapEntry::class.java), emptySet(), "selectedVariants")
    /**
     * javaObjectType gives the boxed java.lang.Boolean, so a JSON null can come back as null for
     * optional flags such as "isGiftEligible", "isEventActive" or "signatureRequired".
     */
    val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isGiftEligible")
    val eGiftCardDetailsAdapter: JsonAdapter<EGiftCardDetails?> = moshi.adapter(EGiftCardDetails::class.java, emptySet(), "eGiftCardDetails")
    val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "giftCardLoadAmount")
    /**
     * Declared as a non-null list: fromJson throws when "discounts" holds JSON null. The optional
     * list adapters, such as selectedVariantsAdapter, let a null through instead.
     */
    val discountsAdapter: JsonAdapter<List<DiscountInfo>> = moshi.adapter(Types.newParameterizedType(List::class.java, DiscountInfo::class.java), emptySet(), "discounts")
    val wirelessPlanAdapter: JsonAdapter<WirelessPlan?> = moshi.adapter(WirelessPlan::class.java, emptySet(), "wirelessPlan")
    val fulfillmentPreferenceAdapter: JsonAdapter<FulfillmentPreference?> = moshi.adapter(FulfillmentPreference::class.java, emptySet(), "fulfillmentPreference")
    val fulfillmentSourcingDetailsAdapter: JsonAdapter<FulfillmentSourcingDetails?> = moshi.adapter(FulfillmentSourcingDetails::class.java, emptySet(), "fulfillmentSourcingDetails")
    val registryInfoAdapter: JsonAdapter<RegistryInformation?> = moshi.adapter(RegistryInformation::class.java, emptySet(), "registryInfo")
    /**
     * Shared by the keys "bundleComponents" and "associations", which both carry
     * List<BundleComponent>. If the element type of either property in LineItem changes, that key
     * needs an adapter of its own.
     */
    val bundleComponentsAdapter: JsonAdapter<List<BundleComponent>> = moshi.adapter(Types.newParameterizedType(List::class.java, BundleComponent::class.java), emptySet(), "bundleComponents")
    val selectedAddOnServicesAdapter: JsonAdapter<List<SelectedAddOnService>> = moshi.adapter(Types.newParameterizedType(List::class.java, SelectedAddOnService::class.java), emptySet(), "selectedAddOnServices")
    /**
     * Built with the same type and annotations as stringAdapter; only the declared Kotlin type
     * differs. So the difference between required and optional text lies wholly in whether
     * fromJson throws on a null result.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "comment")
    val promotionsAdapter: JsonAdapter<List<PromotionDetails>> = moshi.adapter(Types.newParameterizedType(List::class.java, PromotionDetails::class.java), emptySet(), "promotions")
    val personalizedItemDetailsAdapter: JsonAdapter<PersonalizedItemDetails?> = moshi.adapter(PersonalizedItemDetails::class.java, emptySet(), "personalizedItemDetails")
    val subscriptionAdapter: JsonAdapter<LineItemSubscriptionData?> = moshi.adapter(LineItemSubscriptionData::class.java, emptySet(), "subscription")
    val petVetItemSplitAdapter: JsonAdapter<List<PetVetItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PetVetItem::class.java), emptySet(), "petVetItemSplit")
    val orderedSalesUnitAdapter: JsonAdapter<SalesUnit?> = moshi.adapter(SalesUnit::class.java, emptySet(), "orderedSalesUnit")
    val customerChoicePromptAdapter: JsonAdapter<CustomerChoicePrompt?> = moshi.adapter(CustomerChoicePrompt::class.java, emptySet(), "customerChoicePrompt")
    val annualEventPromiseMessageAdapter: JsonAdapter<AnnualEventPromiseType?> = moshi.adapter(AnnualEventPromiseType::class.java, emptySet(), "annualEventPromiseMessage")
    val rxDetailsAdapter: JsonAdapter<RXDetails?> = moshi.adapter(RXDetails::class.java, emptySet(), "rxDetails")
    val refillPrescriptionDetailsAdapter: JsonAdapter<RefillPrescriptionDetail?> = moshi.adapter(RefillPrescriptionDetail::class.java, emptySet(), "refillPrescriptionDetails")
    val priceInfoDetailsAdapter: JsonAdapter<LineItemPriceDetailsInfo?> = moshi.adapter(LineItemPriceDetailsInfo::class.java, emptySet(), "priceInfoDetails")
    val maxOrderQuantityAdapter: JsonAdapter<MaxOrderQuantity?> = moshi.adapter(MaxOrderQuantity::class.java, emptySet(), "maxOrderQuantity")
    val itemPackagingAdapter: JsonAdapter<List<ItemPackaging>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ItemPackaging::class.java), emptySet(), "itemPackaging")
    /**
     * Holds the same element type as cartAvailableFulfillmentOptionsAdapter below. This one is
     * declared nullable and that one is not, which is why fromJson rejects null only for
     * "cartAvailableFulfillmentOptions".
     */
    val availableFulfillmentOptionsAdapter: JsonAdapter<List<FulfillmentOption>?> = moshi.adapter(Types.newParameterizedType(List::class.java, FulfillmentOption::class.java), emptySet(), "availableFulfillmentOptions")
    val cartAvailableFulfillmentOptionsAdapter: JsonAdapter<List<FulfillmentOption>> = moshi.adapter(Types.newParameterizedType(List::class.java, FulfillmentOption::class.java), emptySet(), "cartAvailableFulfillmentOptions")
    val allocatedPaymentsAdapter: JsonAdapter<List<PaymentType>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PaymentType::class.java), emptySet(), "allocatedPayments")
    val pharmacyPrescriptionDetailsAdapter: JsonAdapter<PharmacyPrescriptionDetails?> = moshi.adapter(PharmacyPrescriptionDetails::class.java, emptySet(), "pharmacyPrescriptionDetails")
    /**
     * PrefType is read as required: a JSON null under "prefType" makes fromJson throw. It is the
     * only non-list, non-primitive property from the fulfillment package treated this way.
     */
    val prefTypeAdapter: JsonAdapter<PrefType> = moshi.adapter(PrefType::class.java, emptySet(), "prefType")
    val fitmentAdapter: JsonAdapter<Fitment?> = moshi.adapter(Fitment::class.java, emptySet(), "fitment")
    val itemTypeAttributesAdapter: JsonAdapter<LineItemAttributes?> = moshi.adapter(LineItemAttributes::class.java, emptySet(), "itemTypeAttributes")
    val eligibleCareplansAdapter: JsonAdapter<List<EligibleCarePlan>?> = moshi.adapter(Types.newParameterizedType(List::class.java, EligibleCarePlan::class.java), emptySet(), "eligibleCareplans")

    /**
     * Names the adapter and its target type, so the adapter can be told apart when it is printed
     * or logged.
     */
    override fun toString(): String {
        return StringFormat.build(30, "GeneratedJsonAdapter(LineItem)")
    }

    @Volatile
    var constructorRef: Constructor<LineItem>? = null

    /**
     * Reads one JSON object into a LineItem. A JSON null under a required key throws at once
     * through Util.unexpectedNull, whose message names the property, the JSON key and the reader's
     * path. Unknown keys are skipped, and a key that appears twice keeps its last value.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LineItem {
        // quantity and every required flag start at 0.0 or false rather than null. The defaults
        // constructor takes them as primitive double and boolean parameters, and reflection cannot
        // pass null to a primitive. When the key is absent, this placeholder is passed but
        // ignored, and the declared default is used.
        var quantity: Double? = 0.0
        var isAddonRemovedDueToPriceChange: Boolean? = false
        // Fails if the next JSON value is not an object, so an array or a bare value never reaches
        // the loop below.
        reader.beginObject()
        // Each bit marks a property that was not read and must take its default value
        var mask0 = -1
        var isSubstitutionEligible: Boolean? = false
        var isGiftCardPersonalisationEligible: Boolean? = false
        var showExpirationTimer: Boolean? = false
        var displayAddOnServices: Boolean? = false
        var isPetRxItem: Boolean? = false
        var tierPrice: Boolean? = false
        var needsPrescription: Boolean? = false
        var showShipFreeLabel: Boolean? = false
        var isEditable: Boolean? = false
        var isItemEligibleForShipping: Boolean? = false
        var isSelected: Boolean? = false
        var isCartStarter: Boolean? = false
        var isPharmacyPrescription: Boolean? = false
        var isGiftCardItem: Boolean? = false
        var isTaxExempted: Boolean? = false
        var isOutOfCountryEligible: Boolean? = false
        var isRemovable: Boolean? = false
        var isSFLAllowed: Boolean? = false
        // Required text fields start null and are only ever given a non-null value, because their
        // cases throw on null. So a null left here after the loop means the key was absent.
        var id: String? = null
        var quantityString: String? = null
        var quantityLabel: String? = null
        var lineItemPriceInfo: LineItemPriceInfo? = null
        var product: Product? = null
        var selectedVariants: List<MapEntry>? = null
        // Optional fields start null. After the loop, null means one of two things. Either the key
        // was absent, which leaves its bit set so LineItem's declared default applies, or the key
        // held JSON null, which clears the bit so LineItem receives null.
        var isGiftEligible: Boolean? = null
        var eGiftCardDetails: EGiftCardDetails? = null
        var giftCardLoadAmount: Double? = null
        var packageQuantity: Double? = null
        var accessibilityQuantityLabel: String? = null
        var createdDateTime: String? = null
        var discounts: List<DiscountInfo>? = null
        var wirelessPlan: WirelessPlan? = null
        var fulfillmentPreference: FulfillmentPreference? = null
        var fulfillmentSourcingDetails: FulfillmentSourcingDetails? = null
        var registryInformation: RegistryInformation? = null
        var bundleComponentList: List<BundleComponent>? = null
        var associations: List<BundleComponent>? = null
        var selectedAddOnServiceList: List<SelectedAddOnService>? = null
        var availableQty: Double? = null
        var comment: String? = null
        var expiresAt: String? = null
        var isWplusEarlyAccess: Boolean? = null
        var isEventActive: Boolean? = null
        var eventType: String? = null
        var promotions: List<PromotionDetails>? = null
        var personalizedItemDetails: PersonalizedItemDetails? = null
        var lineItemSubscriptionData: LineItemSubscriptionData? = null
        var petVetItemSplit: List<PetVetItem>? = null
        var orderedSalesUnit: SalesUnit? = null
        var orderedWeight: Double? = null
        var orderedWeightUOM: String? = null
        var customerChoicePrompt: CustomerChoicePrompt? = null
        var annualEventPromiseMessage: AnnualEventPromiseType? = null
        var shippingDeliveryDate: String? = null
        var petItemType: String? = null
        var fillType: String? = null
        var rxDetails: RXDetails? = null
        var refillPrescriptionDetails: RefillPrescriptionDetail? = null
        var priceInfoDetails: LineItemPriceDetailsInfo? = null
        var maxOrderQuantity: MaxOrderQuantity? = null
        var itemPackaging: List<ItemPackaging>? = null
        var shipNodeId: String? = null
        var signatureRequired: Boolean? = null
        var availableFulfillmentOptions: List<FulfillmentOption>? = null
        var cartAvailableFulfillmentOptions: List<FulfillmentOption>? = null
        var allocatedPayments: List<PaymentType>? = null
        var lineItemPricePayable: Double? = null
        var pricePayable: Double? = null
        var lineItemPriceReceivable: Double? = null
        var priceReceivable: Double? = null
        var pharmacyPrescriptionDetails: PharmacyPrescriptionDetails? = null
        var pharmacyRefId: String? = null
        var isConditionalSubsEligible: Boolean? = null
        var prefType: PrefType? = null
        var storeId: String? = null
        var postalCode: String? = null
        var itemViolationMessage: String? = null
        var allowedQuantity: Double? = null
        var fitment: Fitment? = null
        var itemTypeAttributes: LineItemAttributes? = null
        var eligibleCareplans: List<EligibleCarePlan>? = null
        // Covers positions 32 to 63 of options, from "eventType" to "isPharmacyPrescription". Like
        // mask0, it starts with every bit set.
        var mask1 = -1
        // Declared apart from the other flags, but its place among the declarations has no effect.
        // Only the case 6 branch and bit 6 (value 64) of mask0 tie it to the key "isPreOrder".
        var isPreOrder: Boolean? = false
        // Covers positions 64 to 83, from "lineItemPricePayable" to "isSFLAllowed". Only its low
        // 20 bits can ever be cleared, so bits 20 to 31 stay set even when every key is read.
        var mask2 = -1

        // Runs until the object's closing brace. Keys may arrive in any order, because each is
        // matched by name rather than by its place in the payload.
        while (reader.hasNext()) {
            // Matches the next key against options and returns its position, or -1 when the key is
            // not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed together with its whole value, nested objects and
                    // arrays included. Extra keys are therefore ignored rather than failing the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Every required case follows this pattern. The adapter result is assigned, a
                    // null becomes a JsonDataException, and the bit is cleared only on success.
                    // 1.inv() is every bit except bit 0, so the and clears exactly that bit.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // The bit for position i is 1 shl i, so position 1 clears the value 2 and
                    // position 10 clears 1024.
                    quantity = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    quantityString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantityString", "quantityString", reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    quantityLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantityLabel", "quantityLabel", reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    lineItemPriceInfo = priceInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceInfo", "priceInfo", reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    product = productAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product", "product", reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    isPreOrder = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPreOrder", "isPreOrder", reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    isAddonRemovedDueToPriceChange = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAddonRemovedDueToPriceChange", "isAddonRemovedDueToPriceChange", reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    // Optional list with no null check. "selectedVariants": null stores null and
                    // still clears bit 8 (value 256), so LineItem gets null rather than its
                    // default.
                    selectedVariants = selectedVariantsAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    isSubstitutionEligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSubstitutionEligible", "isSubstitutionEligible", reader)
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    isGiftEligible = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }

                11 -> {
                    isGiftCardPersonalisationEligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isGiftCardPersonalisationEligible", "isGiftCardPersonalisationEligible", reader)
                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    eGiftCardDetails = eGiftCardDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }

                13 -> {
                    giftCardLoadAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }

                14 -> {
                    packageQuantity = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }

                15 -> {
                    accessibilityQuantityLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessibilityQuantityLabel", "accessibilityQuantityLabel", reader)
                    mask0 = mask0 and 32768.inv()
                }

                16 -> {
                    createdDateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdDateTime", "createdDateTime", reader)
                    mask0 = mask0 and 65536.inv()
                }

                17 -> {
                    // Required list: an explicit null throws here. An empty array is accepted and
                    // gives an empty list.
                    discounts = discountsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discounts", "discounts", reader)
                    mask0 = mask0 and 131072.inv()
                }

                18 -> {
                    wirelessPlan = wirelessPlanAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv()
                }

                19 -> {
                    fulfillmentPreference = fulfillmentPreferenceAdapter.fromJson(reader)
                    mask0 = mask0 and 524288.inv()
                }

                20 -> {
                    fulfillmentSourcingDetails = fulfillmentSourcingDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 1048576.inv()
                }

                21 -> {
                    registryInformation = registryInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 2097152.inv()
                }

                22 -> {
                    bundleComponentList = bundleComponentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bundleComponents", "bundleComponents", reader)
                    mask0 = mask0 and 4194304.inv()
                }

                23 -> {
                    // Uses the same adapter as "bundleComponents" but stores into associations and
                    // clears its own bit 23. A null here is reported under the name
                    // "associations".
                    associations = bundleComponentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("associations", "associations", reader)
                    mask0 = mask0 and 8388608.inv()
                }

                24 -> {
                    selectedAddOnServiceList = selectedAddOnServicesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectedAddOnServices", "selectedAddOnServices", reader)
                    mask0 = mask0 and 16777216.inv()
                }

                25 -> {
                    availableQty = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 33554432.inv()
                }

                26 -> {
                    // Optional text: JSON null is stored as null and clears bit 26, the value
                    // 67108864.
                    comment = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 67108864.inv()
                }

                27 -> {
                    expiresAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 134217728.inv()
                }

                28 -> {
                    showExpirationTimer = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showExpirationTimer", "showExpirationTimer", reader)
                    mask0 = mask0 and 268435456.inv()
                }

                29 -> {
                    displayAddOnServices = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayAddOnServices", "displayAddOnServices", reader)
                    mask0 = mask0 and 536870912.inv()
                }

                30 -> {
                    isWplusEarlyAccess = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 1073741824.inv()
                }

                31 -> {
                    isEventActive = nullableBooleanAdapter.fromJson(reader)
                    // Position 31 is the sign bit. 0x7fffffff is every bit except it, the same as
                    // (1 shl 31).inv(). Once all 32 keys in this range are read, mask0 ends at 0.
                    mask0 = mask0 and 0x7fffffff
                }

                32 -> {
                    eventType = nullableStringAdapter.fromJson(reader)
                    // Position 32 starts over at bit 0, now in mask1.
                    mask1 = mask1 and 1.inv()
                }

                33 -> {
                    promotions = promotionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotions", "promotions", reader)
                    mask1 = mask1 and 2.inv()
                }

                34 -> {
                    personalizedItemDetails = personalizedItemDetailsAdapter.fromJson(reader)
                    mask1 = mask1 and 4.inv()
                }

                35 -> {
                    lineItemSubscriptionData = subscriptionAdapter.fromJson(reader)
                    mask1 = mask1 and 8.inv()
                }

                36 -> {
                    isPetRxItem = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPetRxItem", "isPetRxItem", reader)
                    mask1 = mask1 and 16.inv()
                }

                37 -> {
                    tierPrice = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tierPrice", "tierPrice", reader)
                    mask1 = mask1 and 32.inv()
                }

                38 -> {
                    petVetItemSplit = petVetItemSplitAdapter.fromJson(reader)
                    mask1 = mask1 and 64.inv()
                }

                39 -> {
                    orderedSalesUnit = orderedSalesUnitAdapter.fromJson(reader)
                    mask1 = mask1 and 128.inv()
                }

                40 -> {
                    orderedWeight = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 256.inv()
                }

                41 -> {
                    orderedWeightUOM = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 512.inv()
                }

                42 -> {
                    needsPrescription = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("needsPrescription", "needsPrescription", reader)
                    mask1 = mask1 and 1024.inv()
                }

                43 -> {
                    customerChoicePrompt = customerChoicePromptAdapter.fromJson(reader)
                    mask1 = mask1 and 2048.inv()
                }

                44 -> {
                    annualEventPromiseMessage = annualEventPromiseMessageAdapter.fromJson(reader)
                    mask1 = mask1 and 4096.inv()
                }

                45 -> {
                    showShipFreeLabel = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showShipFreeLabel", "showShipFreeLabel", reader)
                    mask1 = mask1 and 8192.inv()
                }

                46 -> {
                    isEditable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEditable", "isEditable", reader)
                    mask1 = mask1 and 16384.inv()
                }

                47 -> {
                    // Required even though most neighbouring text fields are optional: a JSON null
                    // for "shippingDeliveryDate" throws here.
                    shippingDeliveryDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shippingDeliveryDate", "shippingDeliveryDate", reader)
                    mask1 = mask1 and 32768.inv()
                }

                48 -> {
                    isItemEligibleForShipping = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isItemEligibleForShipping", "isItemEligibleForShipping", reader)
                    mask1 = mask1 and 65536.inv()
                }

                49 -> {
                    petItemType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 131072.inv()
                }

                50 -> {
                    fillType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 262144.inv()
                }

                51 -> {
                    rxDetails = rxDetailsAdapter.fromJson(reader)
                    mask1 = mask1 and 524288.inv()
                }

                52 -> {
                    refillPrescriptionDetails = refillPrescriptionDetailsAdapter.fromJson(reader)
                    mask1 = mask1 and 1048576.inv()
                }

                53 -> {
                    isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    mask1 = mask1 and 2097152.inv()
                }

                54 -> {
                    priceInfoDetails = priceInfoDetailsAdapter.fromJson(reader)
                    mask1 = mask1 and 4194304.inv()
                }

                55 -> {
                    maxOrderQuantity = maxOrderQuantityAdapter.fromJson(reader)
                    mask1 = mask1 and 8388608.inv()
                }

                56 -> {
                    itemPackaging = itemPackagingAdapter.fromJson(reader)
                    mask1 = mask1 and 16777216.inv()
                }

                57 -> {
                    shipNodeId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 33554432.inv()
                }

                58 -> {
                    isCartStarter = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCartStarter", "isCartStarter", reader)
                    mask1 = mask1 and 67108864.inv()
                }

                59 -> {
                    signatureRequired = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 134217728.inv()
                }

                60 -> {
                    // Optional: null is accepted here. The very similar
                    // "cartAvailableFulfillmentOptions" two keys later is required.
                    availableFulfillmentOptions = availableFulfillmentOptionsAdapter.fromJson(reader)
                    mask1 = mask1 and 268435456.inv()
                }

                61 -> {
                    // Required list: a null here throws, while "availableFulfillmentOptions" above
                    // accepts one.
                    cartAvailableFulfillmentOptions = cartAvailableFulfillmentOptionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cartAvailableFulfillmentOptions", "cartAvailableFulfillmentOptions", reader)
                    mask1 = mask1 and 536870912.inv()
                }

                62 -> {
                    allocatedPayments = allocatedPaymentsAdapter.fromJson(reader)
                    mask1 = mask1 and 1073741824.inv()
                }

                63 -> {
                    isPharmacyPrescription = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPharmacyPrescription", "isPharmacyPrescription", reader)
                    // Sign bit of mask1, for position 63. After this branch, mask1 is 0 only if
                    // all 32 keys from position 32 to 63 were read.
                    mask1 = mask1 and 0x7fffffff
                }

                64 -> {
                    lineItemPricePayable = nullableDoubleAdapter.fromJson(reader)
                    // Position 64 starts over at bit 0, now in mask2.
                    mask2 = mask2 and 1.inv()
                }

                65 -> {
                    pricePayable = nullableDoubleAdapter.fromJson(reader)
                    mask2 = mask2 and 2.inv()
                }

                66 -> {
                    lineItemPriceReceivable = nullableDoubleAdapter.fromJson(reader)
                    mask2 = mask2 and 4.inv()
                }

                67 -> {
                    priceReceivable = nullableDoubleAdapter.fromJson(reader)
                    mask2 = mask2 and 8.inv()
                }

                68 -> {
                    pharmacyPrescriptionDetails = pharmacyPrescriptionDetailsAdapter.fromJson(reader)
                    mask2 = mask2 and 16.inv()
                }

                69 -> {
                    pharmacyRefId = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 32.inv()
                }

                70 -> {
                    isConditionalSubsEligible = nullableBooleanAdapter.fromJson(reader)
                    mask2 = mask2 and 64.inv()
                }

                71 -> {
                    // Required: a null "prefType" throws here, even though most fields around it
                    // in this range are optional.
                    prefType = prefTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prefType", "prefType", reader)
                    mask2 = mask2 and 128.inv()
                }

                72 -> {
                    storeId = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 256.inv()
                }

                73 -> {
                    postalCode = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 512.inv()
                }

                74 -> {
                    itemViolationMessage = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 1024.inv()
                }

                75 -> {
                    allowedQuantity = nullableDoubleAdapter.fromJson(reader)
                    mask2 = mask2 and 2048.inv()
                }

                76 -> {
                    isGiftCardItem = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isGiftCardItem", "isGiftCardItem", reader)
                    mask2 = mask2 and 4096.inv()
                }

                77 -> {
                    fitment = fitmentAdapter.fromJson(reader)
                    mask2 = mask2 and 8192.inv()
                }

                78 -> {
                    itemTypeAttributes = itemTypeAttributesAdapter.fromJson(reader)
                    mask2 = mask2 and 16384.inv()
                }

                79 -> {
                    eligibleCareplans = eligibleCareplansAdapter.fromJson(reader)
                    mask2 = mask2 and 32768.inv()
                }

                80 -> {
                    isTaxExempted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTaxExempted", "isTaxExempted", reader)
                    mask2 = mask2 and 65536.inv()
                }

                81 -> {
                    isOutOfCountryEligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOutOfCountryEligible", "isOutOfCountryEligible", reader)
                    mask2 = mask2 and 131072.inv()
                }

                82 -> {
                    isRemovable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRemovable", "isRemovable", reader)
                    mask2 = mask2 and 262144.inv()
                }

                83 -> {
                    isSFLAllowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSFLAllowed", "isSFLAllowed", reader)
                    // Last key, at position 83, which is bit 19 of mask2 (1 shl 19 = 524288). When
                    // positions 64 to 83 have all been read, mask2 holds 0xFFF00000, which is
                    // -1048576 as an Int.
                    mask2 = mask2 and 524288.inv()
                }
            }
        }
        // Consumes the closing brace. It must follow the loop, because hasNext turns false only at
        // the end of the object, and skipping it would leave the reader out of step for whatever
        // reads next.
        reader.endObject()

        // All properties present: call the primary constructor directly
        if (mask0 == 0 && mask1 == 0 && mask2 == -1048576) {
            // Reached only when every bit for the 84 keys is clear. Each required variable was
            // then assigned by a case that throws on null, so the casts to non-null types cannot
            // fail. For example, a payload lacking only "comment" leaves mask0 at 67108864, so the
            // defaults branch runs instead.
            return LineItem(
                id as String, quantity as Double, quantityString as String, quantityLabel as String,
                lineItemPriceInfo as LineItemPriceInfo, product as Product, isPreOrder as Boolean,
                isAddonRemovedDueToPriceChange as Boolean, selectedVariants, isSubstitutionEligible as Boolean,
                isGiftEligible, isGiftCardPersonalisationEligible as Boolean, eGiftCardDetails, giftCardLoadAmount,
                packageQuantity, accessibilityQuantityLabel as String, createdDateTime as String,
                discounts as List<DiscountInfo>, wirelessPlan, fulfillmentPreference, fulfillmentSourcingDetails,
                registryInformation, bundleComponentList as List<BundleComponent>,
                associations as List<BundleComponent>, selectedAddOnServiceList as List<SelectedAddOnService>,
                availableQty, comment, expiresAt, showExpirationTimer as Boolean, displayAddOnServices as Boolean,
                isWplusEarlyAccess, isEventActive, eventType, promotions as List<PromotionDetails>,
                personalizedItemDetails, lineItemSubscriptionData, isPetRxItem as Boolean, tierPrice as Boolean,
                petVetItemSplit, orderedSalesUnit, orderedWeight, orderedWeightUOM, needsPrescription as Boolean,
                customerChoicePrompt, annualEventPromiseMessage, showShipFreeLabel as Boolean, isEditable as Boolean,
                shippingDeliveryDate as String, isItemEligibleForShipping as Boolean, petItemType, fillType,
                rxDetails, refillPrescriptionDetails, isSelected as Boolean, priceInfoDetails, maxOrderQuantity,
                itemPackaging, shipNodeId, isCartStarter as Boolean, signatureRequired, availableFulfillmentOptions,
                cartAvailableFulfillmentOptions as List<FulfillmentOption>, allocatedPayments,
                isPharmacyPrescription as Boolean, lineItemPricePayable, pricePayable, lineItemPriceReceivable,
                priceReceivable, pharmacyPrescriptionDetails, pharmacyRefId, isConditionalSubsEligible,
                prefType as PrefType, storeId, postalCode, itemViolationMessage, allowedQuantity,
                isGiftCardItem as Boolean, fitment, itemTypeAttributes, eligibleCareplans, isTaxExempted as Boolean,
                isOutOfCountryEligible as Boolean, isRemovable as Boolean, isSFLAllowed as Boolean
            )
        } else {
            // Some properties missing: use the synthetic defaults constructor with the bit masks
            var localConstructor: Constructor<LineItem>? = this.constructorRef
            // Runs only on the first read that misses a key. Later reads with missing keys reuse
            // the stored constructor without reflection.
            if (localConstructor == null) {
                // The parameter list must match LineItem's primary constructor exactly, in order
                // and type: primitive types for non-null Boolean and Double fields, object types
                // for nullable ones. Three Int mask parameters follow, then the Util.DEFAULT_CONSTRUCTOR_MARKER type.
                // Changing any constructor parameter without updating this list makes the lookup
                // fail.
                localConstructor = LineItem::class.java.getDeclaredConstructor(
                    String::class.java, Double::class.javaPrimitiveType, String::class.java, String::class.java,
                    LineItemPriceInfo::class.java, Product::class.java, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, List::class.java, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType, EGiftCardDetails::class.java,
                    Double::class.javaObjectType, Double::class.javaObjectType, String::class.java, String::class.java,
                    List::class.java, WirelessPlan::class.java, FulfillmentPreference::class.java,
                    FulfillmentSourcingDetails::class.java, RegistryInformation::class.java, List::class.java,
                    List::class.java, List::class.java, Double::class.javaObjectType, String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, List::class.java,
                    PersonalizedItemDetails::class.java, LineItemSubscriptionData::class.java,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, List::class.java,
                    SalesUnit::class.java, Double::class.javaObjectType, String::class.java,
                    Boolean::class.javaPrimitiveType, CustomerChoicePrompt::class.java,
                    AnnualEventPromiseType::class.java, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
                    String::class.java, String::class.java, RXDetails::class.java, RefillPrescriptionDetail::class.java,
                    Boolean::class.javaPrimitiveType, LineItemPriceDetailsInfo::class.java,
                    MaxOrderQuantity::class.java, List::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType, List::class.java,
                    List::class.java, List::class.java, Boolean::class.javaPrimitiveType,
                    Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
                    Double::class.javaObjectType, PharmacyPrescriptionDetails::class.java, String::class.java,
                    Boolean::class.javaObjectType, PrefType::class.java, String::class.java, String::class.java,
                    String::class.java, Double::class.javaObjectType, Boolean::class.javaPrimitiveType,
                    Fitment::class.java, LineItemAttributes::class.java, List::class.java,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // Stored before the call below, so even a newInstance that throws does not force
                // the lookup to repeat.
                this.constructorRef = localConstructor
            }
            // The three masks go to the constructor so that each field whose bit is still set
            // takes its declared default. The final null fills the trailing Util.DEFAULT_CONSTRUCTOR_MARKER parameter.
            // Absent required fields get their default here and do not cause an error.
            return localConstructor!!.newInstance(
                id, quantity, quantityString, quantityLabel, lineItemPriceInfo, product, isPreOrder,
                isAddonRemovedDueToPriceChange, selectedVariants, isSubstitutionEligible, isGiftEligible,
                isGiftCardPersonalisationEligible, eGiftCardDetails, giftCardLoadAmount, packageQuantity,
                accessibilityQuantityLabel, createdDateTime, discounts, wirelessPlan, fulfillmentPreference,
                fulfillmentSourcingDetails, registryInformation, bundleComponentList, associations,
                selectedAddOnServiceList, availableQty, comment, expiresAt, showExpirationTimer, displayAddOnServices,
                isWplusEarlyAccess, isEventActive, eventType, promotions, personalizedItemDetails,
                lineItemSubscriptionData, isPetRxItem, tierPrice, petVetItemSplit, orderedSalesUnit, orderedWeight,
                orderedWeightUOM, needsPrescription, customerChoicePrompt, annualEventPromiseMessage,
                showShipFreeLabel, isEditable, shippingDeliveryDate, isItemEligibleForShipping, petItemType,
                fillType, rxDetails, refillPrescriptionDetails, isSelected, priceInfoDetails, maxOrderQuantity,
                itemPackaging, shipNodeId, isCartStarter, signatureRequired, availableFulfillmentOptions,
                cartAvailableFulfillmentOptions, allocatedPayments, isPharmacyPrescription, lineItemPricePayable,
                pricePayable, lineItemPriceReceivable, priceReceivable, pharmacyPrescriptionDetails, pharmacyRefId,
                isConditionalSubsEligible, prefType, storeId, postalCode, itemViolationMessage, allowedQuantity,
                isGiftCardItem, fitment, itemTypeAttributes, eligibleCareplans, isTaxExempted,
                isOutOfCountryEligible, isRemovable, isSFLAllowed, mask0, mask1, mask2, null
            )
        }
    }

    /**
     * Writes one LineItem as a JSON object holding all 84 keys, in options order. The parameter
     * named reader is the LineItem being written, not a JSON reader. Each value goes through the
     * same adapter fromJson reads it with. If the writer does not serialize nulls, null optional
     * values are dropped along with their names. Reading that output then gives those properties
     * their declared defaults rather than null.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, reader: LineItem?) {
        // A null LineItem is refused. A caller that needs to write null must use the nullSafe()
        // form of this adapter, which writes JSON null without calling this method.
        reader ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Opens the object. Every name and value below must come between this and endObject, as
        // alternating name and value.
        writer.beginObject()
        writer.name("id")
        // The JSON key "id" is written from id, just as reading "id" fills the first constructor
        // argument.
        this.stringAdapter.toJson(writer, reader.id)
        writer.name("quantity")
        this.doubleAdapter.toJson(writer, reader.quantity)
        writer.name("quantityString")
        this.stringAdapter.toJson(writer, reader.quantityString)
        writer.name("quantityLabel")
        this.stringAdapter.toJson(writer, reader.quantityLabel)
        writer.name("priceInfo")
        // The key is "priceInfo", read from reader.priceInfo, while fromJson keeps the same key in
        // lineItemPriceInfo. Only the JSON names must agree between the two directions, not the
        // local variable names.
        this.priceInfoAdapter.toJson(writer, reader.priceInfo)
        writer.name("product")
        this.productAdapter.toJson(writer, reader.product)
        writer.name("isPreOrder")
        this.booleanAdapter.toJson(writer, reader.isPreOrder)
        writer.name("isAddonRemovedDueToPriceChange")
        // Receives this flag and the name of the following key. The next line writes
        // selectedVariants with no writer.name before it, so this call is relied on to write the
        // boolean and then that name.
        JsonNullableWriter.writeBooleanAndName(reader.isAddonRemovedDueToPriceChange, this.booleanAdapter, writer, "selectedVariants")
        this.selectedVariantsAdapter.toJson(writer, reader.selectedVariants)
        writer.name("isSubstitutionEligible")
        // Same pattern: the name passed in must be the key whose value is written straight after,
        // here "isGiftEligible".
        JsonNullableWriter.writeBooleanAndName(reader.isSubstitutionEligible, this.booleanAdapter, writer, "isGiftEligible")
        this.nullableBooleanAdapter.toJson(writer, reader.isGiftEligible)
        writer.name("isGiftCardPersonalisationEligible")
        JsonNullableWriter.writeBooleanAndName(reader.isGiftCardPersonalisationEligible, this.booleanAdapter, writer, "eGiftCardDetails")
        this.eGiftCardDetailsAdapter.toJson(writer, reader.eGiftCardDetails)
        writer.name("giftCardLoadAmount")
        this.nullableDoubleAdapter.toJson(writer, reader.giftCardLoadAmount)
        writer.name("packageQuantity")
        this.nullableDoubleAdapter.toJson(writer, reader.packageQuantity)
        writer.name("accessibilityQuantityLabel")
        this.stringAdapter.toJson(writer, reader.accessibilityQuantityLabel)
        writer.name("createdDateTime")
        this.stringAdapter.toJson(writer, reader.createdDateTime)
        writer.name("discounts")
        this.discountsAdapter.toJson(writer, reader.discounts)
        writer.name("wirelessPlan")
        this.wirelessPlanAdapter.toJson(writer, reader.wirelessPlan)
        writer.name("fulfillmentPreference")
        this.fulfillmentPreferenceAdapter.toJson(writer, reader.fulfillmentPreference)
        writer.name("fulfillmentSourcingDetails")
        this.fulfillmentSourcingDetailsAdapter.toJson(writer, reader.fulfillmentSourcingDetails)
        // The JSON key is "registryInfo" even though fromJson stores it in registryInformation.
        // Both directions must keep using the same string.
        writer.name("registryInfo")
        this.registryInfoAdapter.toJson(writer, reader.registryInfo)
        writer.name("bundleComponents")
        this.bundleComponentsAdapter.toJson(writer, reader.bundleComponents)
        writer.name("associations")
        // Written with the same adapter as "bundleComponents", matching how fromJson reads both
        // keys.
        this.bundleComponentsAdapter.toJson(writer, reader.associations)
        writer.name("selectedAddOnServices")
        this.selectedAddOnServicesAdapter.toJson(writer, reader.selectedAddOnServices)
        writer.name("availableQty")
        this.nullableDoubleAdapter.toJson(writer, reader.availableQty)
        writer.name("comment")
        this.nullableStringAdapter.toJson(writer, reader.comment)
        writer.name("expiresAt")
        this.nullableStringAdapter.toJson(writer, reader.expiresAt)
        writer.name("showExpirationTimer")
        // Two of these calls run back to back. The first is relied on to write showExpirationTimer
        // and the name "displayAddOnServices". The second writes that flag and the name
        // "isWplusEarlyAccess". The key passed to each call must therefore be the key whose value
        // comes next.
        JsonNullableWriter.writeBooleanAndName(reader.showExpirationTimer, this.booleanAdapter, writer, "displayAddOnServices")
        JsonNullableWriter.writeBooleanAndName(reader.displayAddOnServices, this.booleanAdapter, writer, "isWplusEarlyAccess")
        this.nullableBooleanAdapter.toJson(writer, reader.isWplusEarlyAccess)
        writer.name("isEventActive")
        this.nullableBooleanAdapter.toJson(writer, reader.isEventActive)
        writer.name("eventType")
        this.nullableStringAdapter.toJson(writer, reader.eventType)
        writer.name("promotions")
        this.promotionsAdapter.toJson(writer, reader.promotions)
        writer.name("personalizedItemDetails")
        this.personalizedItemDetailsAdapter.toJson(writer, reader.personalizedItemDetails)
        // The JSON key is "subscription", filled from reader.subscription. In fromJson, the same
        // key fills lineItemSubscriptionData.
        writer.name("subscription")
        this.subscriptionAdapter.toJson(writer, reader.subscription)
        writer.name("isPetRxItem")
        JsonNullableWriter.writeBooleanAndName(reader.isPetRxItem, this.booleanAdapter, writer, "tierPrice")
        JsonNullableWriter.writeBooleanAndName(reader.tierPrice, this.booleanAdapter, writer, "petVetItemSplit")
        this.petVetItemSplitAdapter.toJson(writer, reader.petVetItemSplit)
        writer.name("orderedSalesUnit")
        this.orderedSalesUnitAdapter.toJson(writer, reader.orderedSalesUnit)
        writer.name("orderedWeight")
        this.nullableDoubleAdapter.toJson(writer, reader.orderedWeight)
        writer.name("orderedWeightUOM")
        this.nullableStringAdapter.toJson(writer, reader.orderedWeightUOM)
        writer.name("needsPrescription")
        JsonNullableWriter.writeBooleanAndName(reader.needsPrescription, this.booleanAdapter, writer, "customerChoicePrompt")
        this.customerChoicePromptAdapter.toJson(writer, reader.customerChoicePrompt)
        writer.name("annualEventPromiseMessage")
        this.annualEventPromiseMessageAdapter.toJson(writer, reader.annualEventPromiseMessage)
        writer.name("showShipFreeLabel")
        JsonNullableWriter.writeBooleanAndName(reader.showShipFreeLabel, this.booleanAdapter, writer, "isEditable")
        JsonNullableWriter.writeBooleanAndName(reader.isEditable, this.booleanAdapter, writer, "shippingDeliveryDate")
        // Written through the required String adapter, matching fromJson, which rejects null for
        // this key.
        this.stringAdapter.toJson(writer, reader.shippingDeliveryDate)
        writer.name("isItemEligibleForShipping")
        JsonNullableWriter.writeBooleanAndName(reader.isItemEligibleForShipping, this.booleanAdapter, writer, "petItemType")
        this.nullableStringAdapter.toJson(writer, reader.petItemType)
        writer.name("fillType")
        this.nullableStringAdapter.toJson(writer, reader.fillType)
        writer.name("rxDetails")
        this.rxDetailsAdapter.toJson(writer, reader.rxDetails)
        writer.name("refillPrescriptionDetails")
        this.refillPrescriptionDetailsAdapter.toJson(writer, reader.refillPrescriptionDetails)
        writer.name("isSelected")
        JsonNullableWriter.writeBooleanAndName(reader.isSelected, this.booleanAdapter, writer, "priceInfoDetails")
        this.priceInfoDetailsAdapter.toJson(writer, reader.priceInfoDetails)
        writer.name("maxOrderQuantity")
        this.maxOrderQuantityAdapter.toJson(writer, reader.maxOrderQuantity)
        writer.name("itemPackaging")
        this.itemPackagingAdapter.toJson(writer, reader.itemPackaging)
        writer.name("shipNodeId")
        this.nullableStringAdapter.toJson(writer, reader.shipNodeId)
        writer.name("isCartStarter")
        JsonNullableWriter.writeBooleanAndName(reader.isCartStarter, this.booleanAdapter, writer, "signatureRequired")
        this.nullableBooleanAdapter.toJson(writer, reader.signatureRequired)
        writer.name("availableFulfillmentOptions")
        this.availableFulfillmentOptionsAdapter.toJson(writer, reader.availableFulfillmentOptions)
        writer.name("cartAvailableFulfillmentOptions")
        // The non-null list adapter, as in fromJson, where "cartAvailableFulfillmentOptions" is
        // required.
        this.cartAvailableFulfillmentOptionsAdapter.toJson(writer, reader.cartAvailableFulfillmentOptions)
        writer.name("allocatedPayments")
        this.allocatedPaymentsAdapter.toJson(writer, reader.allocatedPayments)
        writer.name("isPharmacyPrescription")
        JsonNullableWriter.writeBooleanAndName(reader.isPharmacyPrescription, this.booleanAdapter, writer, "lineItemPricePayable")
        this.nullableDoubleAdapter.toJson(writer, reader.lineItemPricePayable)
        writer.name("pricePayable")
        this.nullableDoubleAdapter.toJson(writer, reader.pricePayable)
        writer.name("lineItemPriceReceivable")
        this.nullableDoubleAdapter.toJson(writer, reader.lineItemPriceReceivable)
        writer.name("priceReceivable")
        this.nullableDoubleAdapter.toJson(writer, reader.priceReceivable)
        writer.name("pharmacyPrescriptionDetails")
        this.pharmacyPrescriptionDetailsAdapter.toJson(writer, reader.pharmacyPrescriptionDetails)
        writer.name("pharmacyRefId")
        this.nullableStringAdapter.toJson(writer, reader.pharmacyRefId)
        writer.name("isConditionalSubsEligible")
        this.nullableBooleanAdapter.toJson(writer, reader.isConditionalSubsEligible)
        writer.name("prefType")
        // PrefType goes through the same required adapter that fromJson uses for "prefType".
        this.prefTypeAdapter.toJson(writer, reader.prefType)
        writer.name("storeId")
        this.nullableStringAdapter.toJson(writer, reader.storeId)
        writer.name("postalCode")
        this.nullableStringAdapter.toJson(writer, reader.postalCode)
        writer.name("itemViolationMessage")
        this.nullableStringAdapter.toJson(writer, reader.itemViolationMessage)
        writer.name("allowedQuantity")
        this.nullableDoubleAdapter.toJson(writer, reader.allowedQuantity)
        writer.name("isGiftCardItem")
        JsonNullableWriter.writeBooleanAndName(reader.isGiftCardItem, this.booleanAdapter, writer, "fitment")
        this.fitmentAdapter.toJson(writer, reader.fitment)
        writer.name("itemTypeAttributes")
        this.itemTypeAttributesAdapter.toJson(writer, reader.itemTypeAttributes)
        writer.name("eligibleCareplans")
        this.eligibleCareplansAdapter.toJson(writer, reader.eligibleCareplans)
        writer.name("isTaxExempted")
        // A chain of three calls. Each writes one flag and then the next key's name, ending with
        // the name "isSFLAllowed".
        JsonNullableWriter.writeBooleanAndName(reader.isTaxExempted, this.booleanAdapter, writer, "isOutOfCountryEligible")
        JsonNullableWriter.writeBooleanAndName(reader.isOutOfCountryEligible, this.booleanAdapter, writer, "isRemovable")
        JsonNullableWriter.writeBooleanAndName(reader.isRemovable, this.booleanAdapter, writer, "isSFLAllowed")
        // Written with booleanAdapter directly, because no key follows isSFLAllowed. The name
        // before this value was already written by the last call in the chain.
        this.booleanAdapter.toJson(writer, reader.isSFLAllowed)
        // Closes the object. Every name written above must have its value by now, so a change to
        // the chain above must still end with a value here.
        writer.endObject()
    }
}
