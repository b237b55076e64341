/*
 * Converts PriceDetails to and from JSON with Moshi, passing each property's value to a delegate
 * adapter that is obtained from the Moshi instance when this adapter is built. fromJson matches
 * each incoming name against a fixed option list and stores the decoded value in a local. It then
 * clears that property's bit in one of two 32-bit masks, and skips unknown names. When all fifty
 * properties were seen, it calls the primary constructor directly. Otherwise it looks up
 * PriceDetails' synthetic defaults constructor by reflection, caches it in constructorRef, and
 * passes both masks so properties whose bits are still set take their declared defaults. toJson
 * writes all fifty properties back in the option-list order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Every delegate adapter is requested from moshi in the constructor, so each instance resolves
 * them once and reuses them for all reads and writes. A Moshi that cannot supply one of them makes
 * construction throw, not a later parse.
 */
class PriceDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<PriceDetails>() {
    /**
     * The position of each name here is the index selectName returns, and that index picks the
     * when branch in fromJson. It also picks the mask bit: indexes 0 to 31 map to bits 0 to 31 of
     * mask0, and indexes 32 to 49 map to bits 0 to 17 of mask1. Inserting or reordering a name
     * shifts every later branch, bit and constructor argument, so all of them must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "minimumThreshold", "balanceToMinimumThreshold", "subtotal", "installationCharges",
        "grandTotal", "fees", "sellerFeeDetails", "fulfillmentSavings", "taxDetails", "discounts",
        "taxTotal", "belowMinimumFee", "authorizationAmount", "hasGrandTotalChanged", "otcDeliveryBenefit",
        "totalItemQuantity", "ebtSnapMaxEligible", "ebtCashMaxEligible", "orderAdjustmentDebit", "weightDebit",
        "prescriptionDebitTotal", "hasAmountUnallocated", "affirmDetails", "paypal", "hadMinThresholdFeeDuringPCCreation",
        "totalRewards", "rewardsEligibility", "savedPriceSubTotal", "originalSubTotal", "totalPriceSavings",
        "membershipFee", "rewardsEligibilityBalance", "memberSavings", "otherSavings", "originalGrandTotal",
        "eligibleInstallmentPlans", "savings", "regulatoryFeeTotal", "shipPriceBelowThreshold", "shouldDisplayThresholdBar",
        "thresholdOrderTotal", "feeThresholdMessagingDetails", "isEBTEligibleBasket", "onePay", "savingsGrandTotal",
        "maxTotalOrderLimit", "eligibleForIncrementalAuth", "tempAdjustedTotal", "itemizedSavings", "promotionalSubTotal"
    )

    /**
     * Only minimumThreshold is read as a Price. Its result is typed non-null, and fromJson still
     * rejects a JSON null for it through unexpectedNull.
     */
    private val priceAdapter: JsonAdapter<Price> = moshi.adapter(
        Price::class.java, emptySet(), "minimumThreshold"
    )

    /**
     * This one nullable adapter serves every optional PriceDetailRow property, from
     * balanceToMinimumThreshold and installationCharges through promotionalSubTotal. The string
     * passed is the first property that uses it, not the only one.
     */
    private val balanceToMinimumThresholdAdapter: JsonAdapter<PriceDetailRow?> = moshi.adapter(
        PriceDetailRow::class.java, emptySet(), "balanceToMinimumThreshold"
    )

    /**
     * This adapter reads the same PriceDetailRow type as the one above but is typed non-null. It
     * is reused for subtotal, grandTotal, taxTotal and savingsGrandTotal, and each of those
     * branches throws unexpectedNull when the JSON value is null.
     */
    private val subtotalAdapter: JsonAdapter<PriceDetailRow> = moshi.adapter(
        PriceDetailRow::class.java, emptySet(), "subtotal"
    )

    /**
     * This adapter is reused for every required row list: fees, fulfillmentSavings, taxDetails,
     * savings and itemizedSavings. A JSON null for any of them makes fromJson throw, while an
     * empty array is accepted as an empty list.
     */
    private val feesAdapter: JsonAdapter<List<PriceDetailRow>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PriceDetailRow::class.java),
        emptySet(), "fees"
    )

    /**
     * Only sellerFeeDetails uses this adapter, and its branch throws on a JSON null.
     */
    private val sellerFeeDetailsAdapter: JsonAdapter<List<SellerFeeDetails>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SellerFeeDetails::class.java),
        emptySet(), "sellerFeeDetails"
    )

    /**
     * This adapter is built for the same List<PriceDetailRow> type as feesAdapter but is declared
     * nullable. The discounts branch stores its result without a null check, so discounts may come
     * out null.
     */
    private val discountsAdapter: JsonAdapter<List<PriceDetailRow>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PriceDetailRow::class.java),
        emptySet(), "discounts"
    )

    /**
     * Boolean::class.java is the primitive boolean type. This adapter is shared by
     * hasGrandTotalChanged, hasAmountUnallocated, shouldDisplayThresholdBar, isEBTEligibleBasket
     * and eligibleForIncrementalAuth, and every one of their branches rejects a JSON null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "hasGrandTotalChanged"
    )

    /**
     * This primitive int adapter is shared by totalItemQuantity and maxTotalOrderLimit, and both
     * branches reject a JSON null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "totalItemQuantity"
    )

    /**
     * The adapters from here to onePayAdapter are each used by exactly one property. All but
     * rewardsEligibilityBalanceAdapter are declared nullable, and their branches store a null
     * result without complaint.
     */
    private val affirmDetailsAdapter: JsonAdapter<PriceDetails.CheckoutAffirmDetails?> = moshi.adapter(
        PriceDetails.CheckoutAffirmDetails::class.java, emptySet(), "affirmDetails"
    )

    private val paypalAdapter: JsonAdapter<PriceDetails.CheckoutPaypalBillingAgreementDetails?> = moshi.adapter(
        PriceDetails.CheckoutPaypalBillingAgreementDetails::class.java, emptySet(), "paypal"
    )

    /**
     * Unlike booleanAdapter, this one uses the boxed Boolean type. That makes
     * hadMinThresholdFeeDuringPCCreation the only flag that may hold null, and its branch does no
     * null check.
     */
    private val hadMinThresholdFeeAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "hadMinThresholdFeeDuringPCCreation"
    )

    private val totalRewardsAdapter: JsonAdapter<RewardsDetails?> = moshi.adapter(
        RewardsDetails::class.java, emptySet(), "totalRewards"
    )

    private val rewardsEligibilityAdapter: JsonAdapter<PriceDetails.RewardsEligibilityInfo?> = moshi.adapter(
        PriceDetails.RewardsEligibilityInfo::class.java, emptySet(), "rewardsEligibility"
    )

    /**
     * The list is typed non-null, which matches the unexpectedNull throw in branch 31 of fromJson.
     */
    private val rewardsEligibilityBalanceAdapter: JsonAdapter<List<PriceDetails.RewardsEligibilityBalance>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PriceDetails.RewardsEligibilityBalance::class.java),
        emptySet(), "rewardsEligibilityBalance"
    )

    private val eligibleInstallmentPlansAdapter: JsonAdapter<List<PriceDetails.PaymentInstallmentPlan>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PriceDetails.PaymentInstallmentPlan::class.java),
        emptySet(), "eligibleInstallmentPlans"
    )

    private val feeThresholdMessagingAdapter: JsonAdapter<List<FeeThresholdMessagingDetails>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, FeeThresholdMessagingDetails::class.java),
        emptySet(), "feeThresholdMessagingDetails"
    )

    private val onePayAdapter: JsonAdapter<PriceDetails.OnePay?> = moshi.adapter(
        PriceDetails.OnePay::class.java, emptySet(), "onePay"
    )

    /**
     * Holds the synthetic defaults constructor once the first fromJson call that needs it has
     * looked it up, so getDeclaredConstructor runs once per adapter unless threads race on that
     * first lookup. Volatile makes a stored reference visible to other threads. Threads that race
     * each resolve an equal Constructor and the last write wins, which only repeats the
     * reflection.
     */
    @Volatile
    private var constructorRef: Constructor<PriceDetails>? = null

    /**
     * Reads one JSON object and returns a PriceDetails. Each property is decoded straight into a
     * local. If a name appears twice in the JSON, the later value overwrites the earlier one and
     * clears the same mask bit again.
     */
    override fun fromJson(reader: JsonReader): PriceDetails {
        var minimumThreshold: Price? = null
        var balanceToMinimumThreshold: PriceDetailRow? = null
        var subtotal: PriceDetailRow? = null
        var installationCharges: PriceDetailRow? = null
        var grandTotal: PriceDetailRow? = null
        var fees: List<PriceDetailRow>? = null
        var sellerFeeDetails: List<SellerFeeDetails>? = null
        var fulfillmentSavings: List<PriceDetailRow>? = null
        var taxDetails: List<PriceDetailRow>? = null
        var discounts: List<PriceDetailRow>? = null
        var taxTotal: PriceDetailRow? = null
        var belowMinimumFee: PriceDetailRow? = null
        var authorizationAmount: PriceDetailRow? = null
        // Primitive-typed flags start at false rather than null. When the property is absent, this
        // placeholder is still passed to the reflective constructor, whose primitive parameters
        // cannot take null. The still-set mask bit tells that constructor to substitute the
        // parameter's default.
        var hasGrandTotalChanged: Boolean? = false
        var otcDeliveryBenefit: PriceDetailRow? = null
        // The two Int properties start at 0 for the same placeholder reason; maxTotalOrderLimit
        // below does the same.
        var totalItemQuantity: Int? = 0
        var ebtSnapMaxEligible: PriceDetailRow? = null
        var ebtCashMaxEligible: PriceDetailRow? = null
        var orderAdjustmentDebit: PriceDetailRow? = null
        var weightDebit: PriceDetailRow? = null
        var prescriptionDebitTotal: PriceDetailRow? = null
        var hasAmountUnallocated: Boolean? = false
        var affirmDetails: PriceDetails.CheckoutAffirmDetails? = null
        var paypal: PriceDetails.CheckoutPaypalBillingAgreementDetails? = null
        // This flag starts at null instead of false because its constructor parameter is the boxed
        // Boolean type.
        var hadMinThresholdFeeDuringPCCreation: Boolean? = null
        var totalRewards: RewardsDetails? = null
        var rewardsEligibility: PriceDetails.RewardsEligibilityInfo? = null
        var savedPriceSubTotal: PriceDetailRow? = null
        var originalSubTotal: PriceDetailRow? = null
        var totalPriceSavings: PriceDetailRow? = null
        var membershipFee: PriceDetailRow? = null
        var rewardsEligibilityBalance: List<PriceDetails.RewardsEligibilityBalance>? = null
        var memberSavings: PriceDetailRow? = null
        var otherSavings: PriceDetailRow? = null
        var originalGrandTotal: PriceDetailRow? = null
        var eligibleInstallmentPlans: List<PriceDetails.PaymentInstallmentPlan>? = null
        var savings: List<PriceDetailRow>? = null
        var regulatoryFeeTotal: PriceDetailRow? = null
        var shipPriceBelowThreshold: PriceDetailRow? = null
        var shouldDisplayThresholdBar: Boolean? = false
        var thresholdOrderTotal: PriceDetailRow? = null
        var feeThresholdMessagingDetails: List<FeeThresholdMessagingDetails>? = null
        var isEBTEligibleBasket: Boolean? = false
        var onePay: PriceDetails.OnePay? = null
        var savingsGrandTotal: PriceDetailRow? = null
        var maxTotalOrderLimit: Int? = 0
        var eligibleForIncrementalAuth: Boolean? = false
        var tempAdjustedTotal: PriceDetailRow? = null
        var itemizedSavings: List<PriceDetailRow>? = null
        var promotionalSubTotal: PriceDetailRow? = null
        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1
        // Both masks start with every bit set (-1). For example, if the JSON holds only
        // minimumThreshold and subtotal, bits 0 and 2 are cleared, leaving mask0 = 0xFFFFFFFA (-6)
        // and mask1 = -1.
        var mask1 = -1
        // beginObject throws unless the next token opens an object, so a bare JSON null is not
        // handled by this method itself.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next name with the prepared options and returns its index,
            // or -1 when the name is not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is consumed with skipName and its value, even a nested
                    // object or array, with skipValue. The loop then moves on, so unknown fields
                    // are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // The elvis throw runs when the delegate returns null, which turns a JSON null
                    // for a required property into an error. The error names both the Kotlin
                    // property and the JSON name, which are the same string here. Index 0 clears
                    // bit 0 (0x1) of mask0.
                    minimumThreshold = priceAdapter.fromJson(reader)
                        ?: throw unexpectedNull("minimumThreshold", "minimumThreshold", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    // Nullable properties store whatever the delegate returns, including null, and
                    // still clear their bit. An explicit JSON null therefore counts as present,
                    // and the constructor receives null instead of the default.
                    balanceToMinimumThreshold = balanceToMinimumThresholdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    subtotal = subtotalAdapter.fromJson(reader)
                        ?: throw unexpectedNull("subtotal", "subtotal", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    // installationCharges shares the nullable row adapter with
                    // balanceToMinimumThreshold. The branch index, not the adapter, decides which
                    // local and which bit are set; here it is bit 3 (0x8).
                    installationCharges = balanceToMinimumThresholdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    // grandTotal is required and reuses subtotalAdapter; index 4 clears bit 4
                    // (0x10).
                    grandTotal = subtotalAdapter.fromJson(reader)
                        ?: throw unexpectedNull("grandTotal", "grandTotal", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    fees = feesAdapter.fromJson(reader)
                        ?: throw unexpectedNull("fees", "fees", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }

                6 -> {
                    sellerFeeDetails = sellerFeeDetailsAdapter.fromJson(reader)
                        ?: throw unexpectedNull("sellerFeeDetails", "sellerFeeDetails", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }

                7 -> {
                    fulfillmentSavings = feesAdapter.fromJson(reader)
                        ?: throw unexpectedNull("fulfillmentSavings", "fulfillmentSavings", reader)
                    mask0 = mask0 and 0x00000080.inv()
                }

                8 -> {
                    taxDetails = feesAdapter.fromJson(reader)
                        ?: throw unexpectedNull("taxDetails", "taxDetails", reader)
                    mask0 = mask0 and 0x00000100.inv()
                }

                9 -> {
                    discounts = discountsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }

                10 -> {
                    taxTotal = subtotalAdapter.fromJson(reader)
                        ?: throw unexpectedNull("taxTotal", "taxTotal", reader)
                    mask0 = mask0 and 0x00000400.inv()
                }

                11 -> {
                    belowMinimumFee = balanceToMinimumThresholdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }

                12 -> {
                    authorizationAmount = balanceToMinimumThresholdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }

                13 -> {
                    hasGrandTotalChanged = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("hasGrandTotalChanged", "hasGrandTotalChanged", reader)
                    mask0 = mask0 and 0x00002000.inv()
                }

                14 -> {
                    otcDeliveryBenefit = balanceToMinimumThresholdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }

                15 -> {
                    totalItemQuantity = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("totalItemQuantity", "totalItemQuantity", reader)
                    mask0 = mask0 and 0x00008000.inv()
                }

                16 -> {
                    ebtSnapMaxEligible = balanceToMinimumThresholdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv()
                }

                17 -> {
                    ebtCashMaxEligible = balanceToMinimumThresholdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }

                18 -> {
                    orderAdjustmentDebit = balanceToMinimumThresholdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00040000.inv()
                }

                19 -> {
                    weightDebit = balanceToMinimumThresholdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00080000.inv()
                }

                20 -> {
                    prescriptionDebitTotal = balanceToMinimumThresholdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00100000.inv()
                }

                21 -> {
                    hasAmountUnallocated = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("hasAmountUnallocated", "hasAmountUnallocated", reader)
                    mask0 = mask0 and 0x00200000.inv()
                }

                22 -> {
                    affirmDetails = affirmDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00400000.inv()
                }

                23 -> {
                    paypal = paypalAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00800000.inv()
                }

                24 -> {
                    hadMinThresholdFeeDuringPCCreation = hadMinThresholdFeeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01000000.inv()
                }

                25 -> {
                    totalRewards = totalRewardsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02000000.inv()
                }

                26 -> {
                    rewardsEligibility = rewardsEligibilityAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04000000.inv()
                }

                27 -> {
                    savedPriceSubTotal = balanceToMinimumThresholdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08000000.inv()
                }

                28 -> {
                    originalSubTotal = balanceToMinimumThresholdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000000.inv()
                }

                29 -> {
                    totalPriceSavings = balanceToMinimumThresholdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000000.inv()
                }

                30 -> {
                    membershipFee = balanceToMinimumThresholdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000000.inv()
                }

                31 -> {
                    // The list itself must not be null.
                    rewardsEligibilityBalance = rewardsEligibilityBalanceAdapter.fromJson(reader)
                        ?: throw unexpectedNull("rewardsEligibilityBalance", "rewardsEligibilityBalance", reader)
                    // Bit 31 is written as 0x80000000.toInt() because the bare literal 0x80000000
                    // exceeds Int.MAX_VALUE and is typed Long in Kotlin. toInt() gives
                    // Int.MIN_VALUE, whose inverse 0x7FFFFFFF clears only the sign bit.
                    mask0 = mask0 and 0x80000000.toInt().inv()
                }

                32 -> {
                    memberSavings = balanceToMinimumThresholdAdapter.fromJson(reader)
                    // From index 32 onward the bits go into mask1, starting again at bit 0. Index
                    // 32 clears 0x1, index 40 (thresholdOrderTotal) clears 0x100, and index 49
                    // clears 0x20000, the highest bit mask1 uses.
                    mask1 = mask1 and 0x00000001.inv()
                }

                33 -> {
                    otherSavings = balanceToMinimumThresholdAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000002.inv()
                }

                34 -> {
                    originalGrandTotal = balanceToMinimumThresholdAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000004.inv()
                }

                35 -> {
                    eligibleInstallmentPlans = eligibleInstallmentPlansAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000008.inv()
                }

                36 -> {
                    // savings is index 36, so it uses bit 4 of mask1 (36 - 32 = 4, giving 0x10).
                    // Like the other feesAdapter lists, it must not be null.
                    savings = feesAdapter.fromJson(reader)
                        ?: throw unexpectedNull("savings", "savings", reader)
                    mask1 = mask1 and 0x00000010.inv()
                }

                37 -> {
                    regulatoryFeeTotal = balanceToMinimumThresholdAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000020.inv()
                }

                38 -> {
                    shipPriceBelowThreshold = balanceToMinimumThresholdAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000040.inv()
                }

                39 -> {
                    shouldDisplayThresholdBar = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("shouldDisplayThresholdBar", "shouldDisplayThresholdBar", reader)
                    mask1 = mask1 and 0x00000080.inv()
                }

                40 -> {
                    thresholdOrderTotal = balanceToMinimumThresholdAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000100.inv()
                }

                41 -> {
                    feeThresholdMessagingDetails = feeThresholdMessagingAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000200.inv()
                }

                42 -> {
                    isEBTEligibleBasket = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isEBTEligibleBasket", "isEBTEligibleBasket", reader)
                    mask1 = mask1 and 0x00000400.inv()
                }

                43 -> {
                    onePay = onePayAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000800.inv()
                }

                44 -> {
                    // savingsGrandTotal reuses the non-null subtotalAdapter, so unlike the
                    // neighbouring optional totals it may not be null.
                    savingsGrandTotal = subtotalAdapter.fromJson(reader)
                        ?: throw unexpectedNull("savingsGrandTotal", "savingsGrandTotal", reader)
                    mask1 = mask1 and 0x00001000.inv()
                }

                45 -> {
                    maxTotalOrderLimit = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("maxTotalOrderLimit", "maxTotalOrderLimit", reader)
                    mask1 = mask1 and 0x00002000.inv()
                }

                46 -> {
                    eligibleForIncrementalAuth = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("eligibleForIncrementalAuth", "eligibleForIncrementalAuth", reader)
                    mask1 = mask1 and 0x00004000.inv()
                }

                47 -> {
                    tempAdjustedTotal = balanceToMinimumThresholdAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00008000.inv()
                }

                48 -> {
                    itemizedSavings = feesAdapter.fromJson(reader)
                        ?: throw unexpectedNull("itemizedSavings", "itemizedSavings", reader)
                    mask1 = mask1 and 0x00010000.inv()
                }

                49 -> {
                    promotionalSubTotal = balanceToMinimumThresholdAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00020000.inv()
                }
            }
        }
        // An empty object {} reaches this point with both masks still -1. It then goes to the
        // reflective branch with every bit set, so each parameter is asked for its default.
        reader.endObject()

        // -262144 is 0xFFFC0000, the value mask1 has once its low 18 bits (one each for properties
        // 32 to 49) are all cleared and its 14 unused high bits are still set. Together with mask0
        // == 0, this means all fifty properties appeared. Any absent property, even an optional
        // one, sends construction down the reflective branch.
        return if (mask0 == 0 && mask1 == -262144) {
            // On this path every required property was present, and each of their branches threw
            // on null. The !! assertions therefore only narrow the types, and the primary
            // constructor is called without reflection.
            PriceDetails(
                minimumThreshold = minimumThreshold!!,
                balanceToMinimumThreshold = balanceToMinimumThreshold,
                subtotal = subtotal!!,
                installationCharges = installationCharges,
                grandTotal = grandTotal!!,
                fees = fees!!,
                sellerFeeDetails = sellerFeeDetails!!,
                fulfillmentSavings = fulfillmentSavings!!,
                taxDetails = taxDetails!!,
                discounts = discounts,
                taxTotal = taxTotal!!,
                belowMinimumFee = belowMinimumFee,
                authorizationAmount = authorizationAmount,
                hasGrandTotalChanged = hasGrandTotalChanged!!,
                otcDeliveryBenefit = otcDeliveryBenefit,
                totalItemQuantity = totalItemQuantity!!,
                ebtSnapMaxEligible = ebtSnapMaxEligible,
                ebtCashMaxEligible = ebtCashMaxEligible,
                orderAdjustmentDebit = orderAdjustmentDebit,
                weightDebit = weightDebit,
                prescriptionDebitTotal = prescriptionDebitTotal,
                hasAmountUnallocated = hasAmountUnallocated!!,
                affirmDetails = affirmDetails,
                paypal = paypal,
                hadMinThresholdFeeDuringPCCreation = hadMinThresholdFeeDuringPCCreation,
                totalRewards = totalRewards,
                rewardsEligibility = rewardsEligibility,
                savedPriceSubTotal = savedPriceSubTotal,
                originalSubTotal = originalSubTotal,
                totalPriceSavings = totalPriceSavings,
                membershipFee = membershipFee,
                rewardsEligibilityBalance = rewardsEligibilityBalance!!,
                memberSavings = memberSavings,
                otherSavings = otherSavings,
                originalGrandTotal = originalGrandTotal,
                eligibleInstallmentPlans = eligibleInstallmentPlans,
                savings = savings!!,
                regulatoryFeeTotal = regulatoryFeeTotal,
                shipPriceBelowThreshold = shipPriceBelowThreshold,
                shouldDisplayThresholdBar = shouldDisplayThresholdBar!!,
                thresholdOrderTotal = thresholdOrderTotal,
                feeThresholdMessagingDetails = feeThresholdMessagingDetails,
                isEBTEligibleBasket = isEBTEligibleBasket!!,
                onePay = onePay,
                savingsGrandTotal = savingsGrandTotal!!,
                maxTotalOrderLimit = maxTotalOrderLimit!!,
                eligibleForIncrementalAuth = eligibleForIncrementalAuth!!,
                tempAdjustedTotal = tempAdjustedTotal,
                itemizedSavings = itemizedSavings!!,
                promotionalSubTotal = promotionalSubTotal
            )
        } else {
            // Some properties were absent: use the synthetic constructor that fills in their defaults
            val localConstructor = constructorRef ?: PriceDetails::class.java.getDeclaredConstructor(
                Price::class.java,
                PriceDetailRow::class.java,
                PriceDetailRow::class.java,
                PriceDetailRow::class.java,
                PriceDetailRow::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                PriceDetailRow::class.java,
                PriceDetailRow::class.java,
                PriceDetailRow::class.java,
                Boolean::class.javaPrimitiveType,
                PriceDetailRow::class.java,
                Int::class.javaPrimitiveType,
                PriceDetailRow::class.java,
                PriceDetailRow::class.java,
                PriceDetailRow::class.java,
                PriceDetailRow::class.java,
                PriceDetailRow::class.java,
                Boolean::class.javaPrimitiveType,
                PriceDetails.CheckoutAffirmDetails::class.java,
                PriceDetails.CheckoutPaypalBillingAgreementDetails::class.java,
                Boolean::class.javaObjectType,
                RewardsDetails::class.java,
                PriceDetails.RewardsEligibilityInfo::class.java,
                PriceDetailRow::class.java,
                PriceDetailRow::class.java,
                PriceDetailRow::class.java,
                PriceDetailRow::class.java,
                List::class.java,
                PriceDetailRow::class.java,
                PriceDetailRow::class.java,
                PriceDetailRow::class.java,
                List::class.java,
                List::class.java,
                PriceDetailRow::class.java,
                PriceDetailRow::class.java,
                Boolean::class.javaPrimitiveType,
                PriceDetailRow::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                PriceDetails.OnePay::class.java,
                PriceDetailRow::class.java,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                PriceDetailRow::class.java,
                List::class.java,
                PriceDetailRow::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // The lookup above must list the fifty parameter types in PriceDetails' declaration
            // order. It uses primitive types for the Boolean and Int properties, the boxed type
            // for hadMinThresholdFeeDuringPCCreation, then two Int mask slots and the marker
            // class. Any mismatch makes getDeclaredConstructor throw NoSuchMethodException. The
            // arguments here follow the same order and end with mask0, mask1 and null for the
            // marker. Exceptions raised inside the constructor reach the caller wrapped in
            // InvocationTargetException.
            localConstructor.newInstance(
                minimumThreshold,
                balanceToMinimumThreshold,
                subtotal,
                installationCharges,
                grandTotal,
                fees,
                sellerFeeDetails,
                fulfillmentSavings,
                taxDetails,
                discounts,
                taxTotal,
                belowMinimumFee,
                authorizationAmount,
                hasGrandTotalChanged,
                otcDeliveryBenefit,
                totalItemQuantity,
                ebtSnapMaxEligible,
                ebtCashMaxEligible,
                orderAdjustmentDebit,
                weightDebit,
                prescriptionDebitTotal,
                hasAmountUnallocated,
                affirmDetails,
                paypal,
                hadMinThresholdFeeDuringPCCreation,
                totalRewards,
                rewardsEligibility,
                savedPriceSubTotal,
                originalSubTotal,
                totalPriceSavings,
                membershipFee,
                rewardsEligibilityBalance,
                memberSavings,
                otherSavings,
                originalGrandTotal,
                eligibleInstallmentPlans,
                savings,
                regulatoryFeeTotal,
                shipPriceBelowThreshold,
                shouldDisplayThresholdBar,
                thresholdOrderTotal,
                feeThresholdMessagingDetails,
                isEBTEligibleBasket,
                onePay,
                savingsGrandTotal,
                maxTotalOrderLimit,
                eligibleForIncrementalAuth,
                tempAdjustedTotal,
                itemizedSavings,
                promotionalSubTotal,
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * Writes one JSON object holding every property of value, in the same order as options, and
     * passes each value to the same delegate adapter that fromJson uses for it. Nullable
     * properties are handed to their adapters even when null.
     */
    override fun toJson(writer: JsonWriter, value: PriceDetails?) {
        // A null PriceDetails is refused outright; writing null needs the nullSafe() wrapper that
        // the message names.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Names are written as literals rather than taken from options, so a rename must be made
        // both here and in the options list to keep reading and writing in step.
        writer.name("minimumThreshold")
        priceAdapter.toJson(writer, value.minimumThreshold)
        writer.name("balanceToMinimumThreshold")
        balanceToMinimumThresholdAdapter.toJson(writer, value.balanceToMinimumThreshold)
        writer.name("subtotal")
        subtotalAdapter.toJson(writer, value.subtotal)
        writer.name("installationCharges")
        balanceToMinimumThresholdAdapter.toJson(writer, value.installationCharges)
        writer.name("grandTotal")
        subtotalAdapter.toJson(writer, value.grandTotal)
        writer.name("fees")
        feesAdapter.toJson(writer, value.fees)
        writer.name("sellerFeeDetails")
        sellerFeeDetailsAdapter.toJson(writer, value.sellerFeeDetails)
        writer.name("fulfillmentSavings")
        feesAdapter.toJson(writer, value.fulfillmentSavings)
        writer.name("taxDetails")
        feesAdapter.toJson(writer, value.taxDetails)
        writer.name("discounts")
        discountsAdapter.toJson(writer, value.discounts)
        writer.name("taxTotal")
        subtotalAdapter.toJson(writer, value.taxTotal)
        writer.name("belowMinimumFee")
        balanceToMinimumThresholdAdapter.toJson(writer, value.belowMinimumFee)
        writer.name("authorizationAmount")
        balanceToMinimumThresholdAdapter.toJson(writer, value.authorizationAmount)
        writer.name("hasGrandTotalChanged")
        booleanAdapter.toJson(writer, value.hasGrandTotalChanged)
        writer.name("otcDeliveryBenefit")
        balanceToMinimumThresholdAdapter.toJson(writer, value.otcDeliveryBenefit)
        writer.name("totalItemQuantity")
        intAdapter.toJson(writer, value.totalItemQuantity)
        writer.name("ebtSnapMaxEligible")
        balanceToMinimumThresholdAdapter.toJson(writer, value.ebtSnapMaxEligible)
        writer.name("ebtCashMaxEligible")
        balanceToMinimumThresholdAdapter.toJson(writer, value.ebtCashMaxEligible)
        writer.name("orderAdjustmentDebit")
        balanceToMinimumThresholdAdapter.toJson(writer, value.orderAdjustmentDebit)
        writer.name("weightDebit")
        balanceToMinimumThresholdAdapter.toJson(writer, value.weightDebit)
        writer.name("prescriptionDebitTotal")
        balanceToMinimumThresholdAdapter.toJson(writer, value.prescriptionDebitTotal)
        writer.name("hasAmountUnallocated")
        booleanAdapter.toJson(writer, value.hasAmountUnallocated)
        writer.name("affirmDetails")
        affirmDetailsAdapter.toJson(writer, value.affirmDetails)
        writer.name("paypal")
        paypalAdapter.toJson(writer, value.paypal)
        writer.name("hadMinThresholdFeeDuringPCCreation")
        hadMinThresholdFeeAdapter.toJson(writer, value.hadMinThresholdFeeDuringPCCreation)
        writer.name("totalRewards")
        totalRewardsAdapter.toJson(writer, value.totalRewards)
        writer.name("rewardsEligibility")
        rewardsEligibilityAdapter.toJson(writer, value.rewardsEligibility)
        writer.name("savedPriceSubTotal")
        balanceToMinimumThresholdAdapter.toJson(writer, value.savedPriceSubTotal)
        writer.name("originalSubTotal")
        balanceToMinimumThresholdAdapter.toJson(writer, value.originalSubTotal)
        writer.name("totalPriceSavings")
        balanceToMinimumThresholdAdapter.toJson(writer, value.totalPriceSavings)
        writer.name("membershipFee")
        balanceToMinimumThresholdAdapter.toJson(writer, value.membershipFee)
        writer.name("rewardsEligibilityBalance")
        rewardsEligibilityBalanceAdapter.toJson(writer, value.rewardsEligibilityBalance)
        writer.name("memberSavings")
        balanceToMinimumThresholdAdapter.toJson(writer, value.memberSavings)
        writer.name("otherSavings")
        balanceToMinimumThresholdAdapter.toJson(writer, value.otherSavings)
        writer.name("originalGrandTotal")
        balanceToMinimumThresholdAdapter.toJson(writer, value.originalGrandTotal)
        writer.name("eligibleInstallmentPlans")
        eligibleInstallmentPlansAdapter.toJson(writer, value.eligibleInstallmentPlans)
        writer.name("savings")
        feesAdapter.toJson(writer, value.savings)
        writer.name("regulatoryFeeTotal")
        balanceToMinimumThresholdAdapter.toJson(writer, value.regulatoryFeeTotal)
        writer.name("shipPriceBelowThreshold")
        balanceToMinimumThresholdAdapter.toJson(writer, value.shipPriceBelowThreshold)
        writer.name("shouldDisplayThresholdBar")
        booleanAdapter.toJson(writer, value.shouldDisplayThresholdBar)
        writer.name("thresholdOrderTotal")
        balanceToMinimumThresholdAdapter.toJson(writer, value.thresholdOrderTotal)
        writer.name("feeThresholdMessagingDetails")
        feeThresholdMessagingAdapter.toJson(writer, value.feeThresholdMessagingDetails)
        writer.name("isEBTEligibleBasket")
        booleanAdapter.toJson(writer, value.isEBTEligibleBasket)
        writer.name("onePay")
        onePayAdapter.toJson(writer, value.onePay)
        writer.name("savingsGrandTotal")
        subtotalAdapter.toJson(writer, value.savingsGrandTotal)
        writer.name("maxTotalOrderLimit")
        intAdapter.toJson(writer, value.maxTotalOrderLimit)
        writer.name("eligibleForIncrementalAuth")
        booleanAdapter.toJson(writer, value.eligibleForIncrementalAuth)
        writer.name("tempAdjustedTotal")
        balanceToMinimumThresholdAdapter.toJson(writer, value.tempAdjustedTotal)
        writer.name("itemizedSavings")
        feesAdapter.toJson(writer, value.itemizedSavings)
        writer.name("promotionalSubTotal")
        balanceToMinimumThresholdAdapter.toJson(writer, value.promotionalSubTotal)
        writer.endObject()
    }

    /**
     * The capacity 34 is the exact length of the fixed label, so the builder never has to grow.
     */
    override fun toString(): String {
        return buildString(34) { append("GeneratedJsonAdapter(PriceDetails)") }
    }
}
