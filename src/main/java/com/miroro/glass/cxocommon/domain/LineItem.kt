/*
 * Holds one cart line item, decoded from JSON by a Moshi-generated adapter and passed between
 * Android components as a Parcelable. The constructor parameters carry the data. The values
 * declared in the body are computed once from those parameters each time an instance is built, and
 * getUnitCount turns the quantity into whole units. writeToParcel and
 * LineItemCreator.createFromParcel are a hand-written pair that must read and write the same
 * fields, in the same order, with the same encoding. The companion CREATOR is the entry point
 * Android uses to rebuild an instance from a Parcel.
 */
package com.miroro.glass.cxocommon.domain

import kotlinx.parcelize.parcelableCreator
import com.squareup.moshi.JsonClass
import auth.otpauth.ParcelableListHelper
import android.os.Parcel
import android.os.Parcelable
import cxo.fulfillment.AnnualEventPromiseType
import cxo.fulfillment.FulfillmentOption
import cxo.fulfillment.FulfillmentPreference
import cxo.fulfillment.ItemPackaging
import cxo.fulfillment.ItemType
import cxo.fulfillment.PaymentType
import cxo.fulfillment.PrefType
import cxo.fulfillment.SalesUnit
import kotlin.math.roundToInt

/**
 * Every constructor parameter has a default, so the generated adapter can build an item when a
 * field is absent from the JSON. Because this is a data class, equals, hashCode, copy and the
 * componentN functions cover only these constructor parameters, not the values declared in the
 * body. Adding a parameter here also means adding it to writeToParcel, to createFromParcel and to
 * the positional constructor call at the end of createFromParcel.
 */
@JsonClass(generateAdapter = true)
data class LineItem(
    val id: String = "",
    val quantity: Double = 0.0,
    val quantityString: String = "",
    val quantityLabel: String = "",
    val priceInfo: LineItemPriceInfo = LineItemPriceInfo(),
    val product: Product = Product(),
    val isPreOrder: Boolean = false,
    val isAddonRemovedDueToPriceChange: Boolean = false,
    val selectedVariants: List<MapEntry>? = emptyList(),
    val isSubstitutionEligible: Boolean = false,
    val isGiftEligible: Boolean? = false,
    val isGiftCardPersonalisationEligible: Boolean = false,
    val eGiftCardDetails: EGiftCardDetails? = null,
    val giftCardLoadAmount: Double? = null,
    val packageQuantity: Double? = null,
    val accessibilityQuantityLabel: String = "",
    val createdDateTime: String = "",
    val discounts: List<DiscountInfo> = emptyList(),
    val wirelessPlan: WirelessPlan? = null,
    val fulfillmentPreference: FulfillmentPreference? = null,
    val fulfillmentSourcingDetails: FulfillmentSourcingDetails? = null,
    val registryInfo: RegistryInformation? = null,
    val bundleComponents: List<BundleComponent> = emptyList(),
    val associations: List<BundleComponent> = emptyList(),
    val selectedAddOnServices: List<SelectedAddOnService> = emptyList(),
    val availableQty: Double? = null,
    val comment: String? = null,
    val expiresAt: String? = null,
    val showExpirationTimer: Boolean = false,
    val displayAddOnServices: Boolean = true,
    val isWplusEarlyAccess: Boolean? = null,
    val isEventActive: Boolean? = null,
    val eventType: String? = null,
    val promotions: List<PromotionDetails> = emptyList(),
    val personalizedItemDetails: PersonalizedItemDetails? = null,
    val subscription: LineItemSubscriptionData? = null,
    val isPetRxItem: Boolean = false,
    val tierPrice: Boolean = false,
    val petVetItemSplit: List<PetVetItem>? = null,
    val orderedSalesUnit: SalesUnit? = SalesUnit.UNKNOWN,
    val orderedWeight: Double? = null,
    val orderedWeightUOM: String? = null,
    val needsPrescription: Boolean = false,
    val customerChoicePrompt: CustomerChoicePrompt? = null,
    val annualEventPromiseMessage: AnnualEventPromiseType? = null,
    val showShipFreeLabel: Boolean = false,
    val isEditable: Boolean = false,
    val shippingDeliveryDate: String = "",
    val isItemEligibleForShipping:Boolean = false,
    val petItemType: String? = null,
    val fillType: String? = null,
    val rxDetails: RXDetails? = null,
    val refillPrescriptionDetails : RefillPrescriptionDetail? = null,
    val isSelected : Boolean = true,
    val priceInfoDetails: LineItemPriceDetailsInfo?= null,
    val maxOrderQuantity: MaxOrderQuantity?=null,
    val itemPackaging: List<ItemPackaging>? = null,
    val shipNodeId : String? = null,
    val isCartStarter: Boolean = false,
    val signatureRequired : Boolean? = null,
    val availableFulfillmentOptions: List<FulfillmentOption>? = null,
    val cartAvailableFulfillmentOptions: List<FulfillmentOption> = emptyList(),
    val allocatedPayments : List<PaymentType>? = null,
    val isPharmacyPrescription: Boolean = false,
    val lineItemPricePayable: Double? = null,
    val pricePayable: Double? = null,
    val lineItemPriceReceivable: Double? = null,
    val priceReceivable: Double? = null,
    val pharmacyPrescriptionDetails : PharmacyPrescriptionDetails? = null,
    val pharmacyRefId : String? = null,
    val isConditionalSubsEligible: Boolean? = null,
    val prefType : PrefType = PrefType.UNKNOWN,
    val storeId: String? = null,
    val postalCode: String? =null,
    val itemViolationMessage: String? = null,
    val allowedQuantity: Double? =null,
    val isGiftCardItem: Boolean =false,
    val fitment: Fitment? = null,
    val itemTypeAttributes: LineItemAttributes? = null,
    val eligibleCareplans: List<EligibleCarePlan>? = null,
    val isTaxExempted: Boolean = false,
    val isOutOfCountryEligible: Boolean = false,
    val isRemovable: Boolean = false,
    val isSFLAllowed: Boolean = false
) : Parcelable {

    // Null when priceInfo has no linePrice. The value is not written to the Parcel. It is
    // recomputed when createFromParcel calls the constructor, and copy also recomputes it.
    val priceAmount = priceInfo.linePrice?.value

    // Compares the product configuration without regard to case, so "direct top up" also matches.
    // A null configuration gives false without calling equals.
    val isTopUpItem: Boolean = if (product.configuration != null)
        product.configuration.equals("Direct Top Up", ignoreCase = true)
    else false

    // Both conditions must hold. A postpaid item type whose wirelessPlan is missing, or has no
    // postPaidPlan, is not treated as a postpaid device.
    val isPostPaidDevice: Boolean = product.itemType === ItemType.WIRELESS_POSTPAID &&
            wirelessPlan?.postPaidPlan != null

    // Any null along the plan chain falls back to an empty string, which never matches, so the
    // result is false rather than a null-pointer failure. The carrier name is compared without
    // regard to case.
    val isAttDevice: Boolean =
        (wirelessPlan?.postPaidPlan?.deviceDataPlan?.carrierName ?: "").equals("AT&T", ignoreCase = true)

    // The kind of item the line holds, as its product gives it.
    val itemTicketType: ItemType?
        get() = product.itemType

    // A missing registryInfo gives false. Otherwise the result of validateType is used as it is.
    val isRegistrable: Boolean = registryInfo?.validateType()
        ?: false

    // The branches are checked top to bottom and the first match wins. Every non-zero result
    // except the WEIGHT case comes from roundToInt, which rounds halves up (2.5 becomes 3) and
    // throws on NaN.
    fun getUnitCount(): Int {
        // Items sold by weight count as a single unit; weight-ordered each-weight items are converted by average weight
        return when {
            // Checked first, so an item with a quantity of zero counts as zero units for every
            // sales unit type, including weight-sold items, which would otherwise count as 1.
            quantity == 0.0 -> 0
            // Any non-zero quantity gives exactly 1 here. For example, a quantity of 2.75 counts
            // as one unit for a product sold by weight.
            product.salesUnitType === SalesUnit.WEIGHT -> 1
            // Applies only when the product is sold as each-weight but the order was placed by
            // weight. Example: a quantity of 3.0 with an averageWeight of 1.5 gives 2.0, which
            // rounds to 2. With a null averageWeight the divisor is 1.0, so 3.0 gives 3.
            product.salesUnitType === SalesUnit.EACH_WEIGHT && orderedSalesUnit === SalesUnit.WEIGHT -> (quantity / (product.averageWeight
                ?: 1.0)).roundToInt()
            else -> quantity.roundToInt()
        }
    }

    // Returns 0 because nothing written below contains file descriptors.
    override fun describeContents() = 0

    // The encoding follows fixed rules. Booleans are written as the ints 1 or 0. A nullable
    // non-string value is preceded by an int flag, 0 for null and 1 for present. A list is written
    // as its size followed by its elements. Enums are written by their name. createFromParcel
    // reads the values back in exactly this order, so inserting, removing or reordering any write
    // shifts every value after it.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeDouble(this.quantity)
        parcel.writeString(this.quantityString)
        parcel.writeString(this.quantityLabel)
        // priceInfo and product are non-null, so they are written with no presence flag. The
        // reader calls their creators unconditionally at the matching position.
        this.priceInfo.writeToParcel(parcel, flags)
        this.product.writeToParcel(parcel, flags)
        // Written as 1 or 0, and read back as any non-zero int meaning true.
        parcel.writeInt(if (this.isPreOrder) 1 else 0)
        parcel.writeInt(if (this.isAddonRemovedDueToPriceChange) 1 else 0)
        // A nullable list is written as a flag and then, only when present, its size and elements.
        // This lets the reader tell a null list from an empty one: null is a single 0, while an
        // empty list is 1 followed by 0.
        if (this.selectedVariants == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.selectedVariants.size)
            val iterator0 = this.selectedVariants.iterator()
            while (iterator0.hasNext()) {
                (iterator0.next()).writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (this.isSubstitutionEligible) 1 else 0)
        // A nullable Boolean takes up to two ints. Null is written as [0], false as [1, 0] and
        // true as [1, 1]. The second int exists only when the flag is 1.
        if (this.isGiftEligible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.isGiftEligible) 1 else 0)
        }
        parcel.writeInt(if (this.isGiftCardPersonalisationEligible) 1 else 0)
        if (this.eGiftCardDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.eGiftCardDetails.writeToParcel(parcel, flags)
        }
        // A nullable Double is written as a flag, followed by the value only when the flag is 1,
        // so null leaves no double in the stream.
        if (this.giftCardLoadAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(this.giftCardLoadAmount)
        }
        if (this.packageQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(this.packageQuantity)
        }
        parcel.writeString(this.accessibilityQuantityLabel)
        parcel.writeString(this.createdDateTime)
        // discounts cannot be null, so there is no presence flag, only the size. An empty list
        // writes a single 0 and no elements.
        parcel.writeInt(this.discounts.size)
        val iterator1 = this.discounts.iterator()
        while (iterator1.hasNext()) {
            (iterator1.next()).writeToParcel(parcel, flags)
        }
        if (this.wirelessPlan == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.wirelessPlan.writeToParcel(parcel, flags)
        }
        if (this.fulfillmentPreference == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by its constant name. Reading it back goes through valueOf, so
            // the same constant name must exist on the reading side.
            parcel.writeString(this.fulfillmentPreference.name)
        }
        if (this.fulfillmentSourcingDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.fulfillmentSourcingDetails.writeToParcel(parcel, flags)
        }
        if (this.registryInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.registryInfo.writeToParcel(parcel, flags)
        }
        parcel.writeInt(this.bundleComponents.size)
        val iterator2 = this.bundleComponents.iterator()
        while (iterator2.hasNext()) {
            (iterator2.next()).writeToParcel(parcel, flags)
        }
        parcel.writeInt(this.associations.size)
        val iterator3 = this.associations.iterator()
        while (iterator3.hasNext()) {
            (iterator3.next()).writeToParcel(parcel, flags)
        }
        parcel.writeInt(this.selectedAddOnServices.size)
        val iterator4 = this.selectedAddOnServices.iterator()
        while (iterator4.hasNext()) {
            (iterator4.next()).writeToParcel(parcel, flags)
        }
        if (this.availableQty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(this.availableQty)
        }
        // Nullable strings need no presence flag, because writeString accepts null and readString
        // returns it. The reader therefore leaves these without the non-null assertion it uses for
        // non-null strings.
        parcel.writeString(this.comment)
        parcel.writeString(this.expiresAt)
        parcel.writeInt(if (this.showExpirationTimer) 1 else 0)
        parcel.writeInt(if (this.displayAddOnServices) 1 else 0)
        if (this.isWplusEarlyAccess == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.isWplusEarlyAccess) 1 else 0)
        }
        if (this.isEventActive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.isEventActive) 1 else 0)
        }
        parcel.writeString(this.eventType)
        parcel.writeInt(this.promotions.size)
        val iterator5 = this.promotions.iterator()
        while (iterator5.hasNext()) {
            (iterator5.next()).writeToParcel(parcel, flags)
        }
        if (this.personalizedItemDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.personalizedItemDetails.writeToParcel(parcel, flags)
        }
        if (this.subscription == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.subscription.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (this.isPetRxItem) 1 else 0)
        parcel.writeInt(if (this.tierPrice) 1 else 0)
        if (this.petVetItemSplit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.petVetItemSplit.size)
            val iterator6 = this.petVetItemSplit.iterator()
            while (iterator6.hasNext()) {
                iterator6.next().writeToParcel(parcel, flags)
            }
        }
        // orderedSalesUnit defaults to UNKNOWN but may still be null when passed explicitly, so
        // the flag is kept to carry a null through the Parcel.
        if (this.orderedSalesUnit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(this.orderedSalesUnit.name)
        }
        if (this.orderedWeight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(this.orderedWeight)
        }
        parcel.writeString(this.orderedWeightUOM)
        parcel.writeInt(if (this.needsPrescription) 1 else 0)
        if (this.customerChoicePrompt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.customerChoicePrompt.writeToParcel(parcel, flags)
        }
        if (this.annualEventPromiseMessage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(this.annualEventPromiseMessage.name)
        }
        parcel.writeInt(if (this.showShipFreeLabel) 1 else 0)
        parcel.writeInt(if (this.isEditable) 1 else 0)
        parcel.writeString(this.shippingDeliveryDate)
        parcel.writeInt(if (this.isItemEligibleForShipping)1 else 0)
        parcel.writeString(this.petItemType)
        parcel.writeString(this.fillType)
        if (this.rxDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.rxDetails.writeToParcel(parcel, flags)
        }
        if (this.refillPrescriptionDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.refillPrescriptionDetails.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (this.isSelected) 1 else 0)
        if (this.priceInfoDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.priceInfoDetails.writeToParcel(parcel, flags)
        }

        if (this.maxOrderQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.maxOrderQuantity.writeToParcel(parcel, flags)
        }
        // The packaging values are stored as a flag, a size and one enum name per element. Reading
        // them back is a plain loop of valueOf calls rather than element creators.
        if (this.itemPackaging == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.itemPackaging.size)
            val iterator7 = this.itemPackaging.iterator()
            while (iterator7.hasNext()) {
                parcel.writeString(iterator7.next().name)
            }
        }

        parcel.writeString(this.shipNodeId)
        parcel.writeInt(if (this.isCartStarter) 1 else 0)

        if (this.signatureRequired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.signatureRequired) 1 else 0)
        }

        if (this.availableFulfillmentOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.availableFulfillmentOptions.size)
            val iterator7 = this.availableFulfillmentOptions.iterator()
            while (iterator7.hasNext()) {
                parcel.writeString(iterator7.next().name)
            }
        }

        // This list is non-null, so it is written as a size and names with no presence flag,
        // unlike availableFulfillmentOptions just above.
        parcel.writeInt(this.cartAvailableFulfillmentOptions.size)
        val iterator9 =this.cartAvailableFulfillmentOptions.iterator()
        while(iterator9.hasNext()){
            parcel.writeString(iterator9.next().name)
        }

        if (this.allocatedPayments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.allocatedPayments.size)
            val iterator7 = this.allocatedPayments.iterator()
            while (iterator7.hasNext()) {
                parcel.writeString(iterator7.next().name)
            }
        }
        parcel.writeInt(if (this.isPharmacyPrescription) 1 else 0)

        if (this.lineItemPricePayable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(this.lineItemPricePayable)
        }
        if (this.pricePayable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(this.pricePayable)
        }
        if (this.lineItemPriceReceivable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(this.lineItemPriceReceivable)
        }
        if (this.priceReceivable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(this.priceReceivable)
        }
        if (this.pharmacyPrescriptionDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.pharmacyPrescriptionDetails.writeToParcel(parcel, flags)
        }
        parcel.writeString(this.pharmacyRefId)

        if (this.isConditionalSubsEligible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.isConditionalSubsEligible) 1 else 0)
        }
        // prefType is non-null and written only by name, with no flag. The reader asserts the
        // string is non-null before calling valueOf.
        parcel.writeString(this.prefType.name)

        parcel.writeString(this.storeId)
        parcel.writeString(this.postalCode)
        parcel.writeString(this.itemViolationMessage)

        if (this.allowedQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(this.allowedQuantity)
        }

        parcel.writeInt(if (this.isGiftCardItem) 1 else 0)
        if (this.fitment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.fitment.writeToParcel(parcel, flags)
        }

        // Unlike the other nested values, this uses writeParcelable. That call handles null itself
        // and records the value's class, so the reader must use readParcelable with a class loader
        // instead of a flag and a creator.
        parcel.writeParcelable(this.itemTypeAttributes, flags)

        if (this.eligibleCareplans == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.eligibleCareplans.size)
            val iterator10 = this.eligibleCareplans.iterator()
            while (iterator10.hasNext()) {
                (iterator10.next()).writeToParcel(parcel, flags)
            }
        }
        // These four booleans are the last entries in the stream. A new field is simplest to add
        // after them here and after their matching reads at the end of createFromParcel.
        parcel.writeInt(if (this.isTaxExempted) 1 else 0)
        parcel.writeInt(if (this.isOutOfCountryEligible) 1 else 0)
        parcel.writeInt(if (this.isRemovable) 1 else 0)
        parcel.writeInt(if (this.isSFLAllowed) 1 else 0)

    }

    // Rebuilds a LineItem by reading values in the exact order writeToParcel wrote them. It
    // collects the values into locals and passes them positionally to the constructor.
    class LineItemCreator : Parcelable.Creator<LineItem> {
        override fun createFromParcel(parcel: Parcel): LineItem {
            // The non-null assertion is used on strings that writeToParcel always writes from
            // non-null fields. A null here would mean the stream is out of step with the writer,
            // and it fails with a NullPointerException.
            val id = parcel.readString()!!
            val quantity = parcel.readDouble()
            val quantityString = parcel.readString()!!
            val quantityLabel = parcel.readString()!!
            // Nested objects are rebuilt by their own creators, which must consume exactly the
            // bytes that their writeToParcel produced. Otherwise every read after this point is
            // misaligned.
            val priceInfo = LineItemPriceInfo.CREATOR.createFromParcel(parcel)
            val product = Product.CREATOR.createFromParcel(parcel)
            val isPreOrder = parcel.readInt() != 0
            val isAddonRemovedDueToPriceChange = parcel.readInt() != 0
            // Stays null when the flag is 0. This keeps null distinct from an empty list, so an
            // item read back compares equal to the one that was written.
            var selectedVariants: ArrayList<MapEntry>? = null
            if (parcel.readInt() != 0) {
                val variantCount = parcel.readInt()
                val variantList = ArrayList<MapEntry>(variantCount)
                var i = 0
                while (i != variantCount) {
                    // The loop advances only to the index the helper returns, starting from 0. It
                    // ends when that index equals the count read just before it.
                    i = ParcelableListHelper.readIntoList(MapEntry.CREATOR, parcel, variantList, i, 1)
                }
                selectedVariants = variantList
            }
            val isSubstitutionEligible = parcel.readInt() != 0
            // The flag is read first. The value int is read only when the flag is non-zero, which
            // matches the one-int or two-int layout used by the writer.
            val isGiftEligible = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isGiftCardPersonalisationEligible = parcel.readInt() != 0
            val eGiftCardDetails =
                if (parcel.readInt() != 0) EGiftCardDetails.CREATOR.createFromParcel(parcel) else null
            val giftCardLoadAmount = if (parcel.readInt() != 0) parcel.readDouble() else null
            val packageQuantity = if (parcel.readInt() != 0) parcel.readDouble() else null
            val accessibilityQuantityLabel = parcel.readString()!!
            val createdDateTime = parcel.readString()!!
            // Read with no presence flag, because writeToParcel always writes discounts as a size
            // and elements.
            val discountCount = parcel.readInt()
            val discounts = ArrayList<DiscountInfo>(discountCount)
            var discountIndex = 0
            while (discountIndex != discountCount) {
                discountIndex = ParcelableListHelper.readIntoList(DiscountInfo.CREATOR, parcel, discounts, discountIndex, 1)
            }
            val wirelessPlan =
                if (parcel.readInt() != 0) WirelessPlan.CREATOR.createFromParcel(parcel) else null
            // valueOf throws IllegalArgumentException if the stored name has no matching constant
            // in FulfillmentPreference.
            val fulfillmentPreference = if (parcel.readInt() != 0) FulfillmentPreference.valueOf(parcel.readString()!!) else null
            val fulfillmentSourcingDetails =
                if (parcel.readInt() != 0) FulfillmentSourcingDetails.CREATOR.createFromParcel(
                    parcel
                ) else null
            val registryInfo =
                if (parcel.readInt() != 0) RegistryInformation.CREATOR.createFromParcel(parcel) else null
            val bundleComponentCount = parcel.readInt()
            val bundleComponents = ArrayList<BundleComponent>(bundleComponentCount)
            var bundleComponentIndex = 0
            while (bundleComponentIndex != bundleComponentCount) {
                bundleComponentIndex = ParcelableListHelper.readIntoList(BundleComponent.CREATOR, parcel, bundleComponents, bundleComponentIndex, 1)
            }
            val associationCount = parcel.readInt()
            val associations = ArrayList<BundleComponent>(associationCount)
            var associationIndex = 0
            while (associationIndex != associationCount) {
                associationIndex = ParcelableListHelper.readIntoList(BundleComponent.CREATOR, parcel, associations, associationIndex, 1)
            }
            val addOnServiceCount = parcel.readInt()
            val selectedAddOnServices = ArrayList<SelectedAddOnService>(addOnServiceCount)
            var addOnServiceIndex = 0
            while (addOnServiceIndex != addOnServiceCount) {
                addOnServiceIndex = ParcelableListHelper.readIntoList(SelectedAddOnService.CREATOR, parcel, selectedAddOnServices, addOnServiceIndex, 1)
            }
            val availableQty = if (parcel.readInt() != 0) parcel.readDouble() else null
            // Read without an assertion, because these fields may be null and writeString stored a
            // null directly.
            val comment = parcel.readString()
            val expiresAt = parcel.readString()
            val showExpirationTimer = parcel.readInt() != 0
            val displayAddOnServices = parcel.readInt() != 0
            // The condition is inverted compared with isEventActive below, but it reads the same
            // way: the flag first, then a value only when the flag is non-zero.
            val isWplusEarlyAccess = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            val isEventActive = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val eventType = parcel.readString()
            val promotionCount = parcel.readInt()
            val promotions = ArrayList<PromotionDetails>(promotionCount)
            var promotionIndex = 0
            while (promotionIndex != promotionCount) {
                promotionIndex = ParcelableListHelper.readIntoList(PromotionDetails.CREATOR, parcel, promotions, promotionIndex, 1)
            }
            val personalizedItemDetails =
                if (parcel.readInt() != 0) PersonalizedItemDetails.CREATOR.createFromParcel(parcel) else null
            val subscription =
                if (parcel.readInt() != 0) LineItemSubscriptionData.CREATOR.createFromParcel(parcel) else null
            val isPetRxItem = parcel.readInt() != 0
            val tierPrice = parcel.readInt() != 0
            var petVetItemSplit: ArrayList<PetVetItem>? = null
            if (parcel.readInt() != 0) {
                val petVetItemCount = parcel.readInt()
                val petVetItems = ArrayList<PetVetItem>(petVetItemCount)
                var i = 0
                while (i != petVetItemCount) {
                    i = ParcelableListHelper.readIntoList(PetVetItem.CREATOR, parcel, petVetItems, i, 1)
                }
                petVetItemSplit = petVetItems
            }
            // When the flag is 0 this passes an explicit null to the constructor. The UNKNOWN
            // default does not apply in that case, so a null written out comes back as null.
            val orderedSalesUnit = if (parcel.readInt() != 0) SalesUnit.valueOf(parcel.readString()!!) else null
            val orderedWeight = if (parcel.readInt() != 0) parcel.readDouble() else null
            val orderedWeightUOM = parcel.readString()
            val needsPrescription = parcel.readInt() != 0
            val customerChoicePrompt =
                if (parcel.readInt() != 0) CustomerChoicePrompt.CREATOR.createFromParcel(parcel) else null
            val annualEventPromiseMessage = if (parcel.readInt() != 0) AnnualEventPromiseType.valueOf(parcel.readString()!!) else null
            val showShipFreeLabel = parcel.readInt() != 0
            val isEditable = parcel.readInt() != 0
            val shippingDeliveryDate = parcel.readString()!!
            val isItemEligibleForShipping = parcel.readInt() != 0
            val petItemType = parcel.readString()
            val fillType = parcel.readString()
            val rxDetails = if (parcel.readInt() != 0) RXDetails.CREATOR.createFromParcel(parcel) else null
            val refillPrescriptionDetails =
                if (parcel.readInt() != 0) RefillPrescriptionDetail.CREATOR.createFromParcel(
                    parcel
                ) else null
            val isSelected = parcel.readInt() != 0
            val priceInfoDetails =
                if (parcel.readInt() != 0) LineItemPriceDetailsInfo.CREATOR.createFromParcel(
                    parcel
                ) else null
            val maxOrderQuantity =
                if (parcel.readInt() != 0) MaxOrderQuantity.CREATOR.createFromParcel(parcel) else null
            // Mirrors the writer: a flag, then a count, then one enum name per element, each
            // converted with valueOf.
            var itemPackaging: ArrayList<ItemPackaging>? =null
            if (parcel.readInt() != 0) {
                val packagingCount = parcel.readInt()
                itemPackaging = ArrayList<ItemPackaging>(packagingCount)
                for (i in 0 until packagingCount) {
                    itemPackaging.add(ItemPackaging.valueOf(parcel.readString()!!))
                }
            }

            val shipNodeId = parcel.readString()
            val isCartStarter = parcel.readInt() != 0
            val signatureRequired = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            var availableFulfillmentOptions: ArrayList<FulfillmentOption>? = null
            if (parcel.readInt() != 0) {
                val optionCount= parcel.readInt()
                availableFulfillmentOptions = ArrayList<FulfillmentOption>(optionCount)
                for(i in 0 until optionCount){
                    availableFulfillmentOptions.add(FulfillmentOption.valueOf(parcel.readString()!!))
                }
            }
            // No presence flag is read here. Reading one would consume the count and shift the
            // rest of the stream.
            val cartOptionCount = parcel.readInt()
            val cartAvailableFulfillmentOptions = ArrayList<FulfillmentOption>(cartOptionCount)
            for(i in 0 until cartOptionCount){
                cartAvailableFulfillmentOptions.add(FulfillmentOption.valueOf(parcel.readString()!!))
            }
            var allocatedPayments: ArrayList<PaymentType>? = null
            if (parcel.readInt() != 0) {
                val paymentCount = parcel.readInt()
                allocatedPayments = ArrayList<PaymentType>(paymentCount)
                for (i in 0 until paymentCount) {
                    allocatedPayments.add(PaymentType.valueOf(parcel.readString()!!))
                }
            }

            val isPharmacyPrescription = parcel.readInt() != 0

            val lineItemPricePayable = if (parcel.readInt() != 0) parcel.readDouble() else null
            val pricePayable= if (parcel.readInt() != 0) parcel.readDouble() else null
            val lineItemPriceReceivable= if (parcel.readInt() != 0) parcel.readDouble() else null
            val priceReceivable= if (parcel.readInt() != 0) parcel.readDouble() else null
            val pharmPrscptDetails = if (parcel.readInt() != 0) PharmacyPrescriptionDetails.CREATOR.createFromParcel(parcel) else null
            val pharmRefId = parcel.readString()
            val isConditionalSubsEligible = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            // The writer always stores a name for prefType, so the non-null assertion holds for
            // any stream produced by writeToParcel.
            val prefType =PrefType.valueOf(parcel.readString()!!)
            val storeId = parcel.readString()
            val postalCode = parcel.readString()
            val itemViolationMessage = parcel.readString()

            val allowedQuantity= if (parcel.readInt() != 0) parcel.readDouble() else null
            val isGiftCardItem = parcel.readInt() != 0
            val fitment = if (parcel.readInt() != 0) Fitment.CREATOR.createFromParcel(parcel) else null
            // Uses LineItem's class loader to resolve the class that writeParcelable recorded. The
            // cast accepts null, but throws ClassCastException if the stored object is some other
            // Parcelable type.
            val itemTypeAttributes = parcel.readParcelable<Parcelable>(LineItem::class.java.classLoader) as LineItemAttributes?
            var eligibleCareplans: ArrayList<EligibleCarePlan>? =null
            if (parcel.readInt() != 0) {
                val carePlanCount = parcel.readInt()
                val carePlans = ArrayList<EligibleCarePlan>(carePlanCount)
                var i = 0
                while (i != carePlanCount) {
                    // The EligibleCarePlan creator is obtained through kotlinx.parcelize's
                    // parcelableCreator rather than a named CREATOR field. Otherwise the loop
                    // works the same way as the other list reads.
                    i = ParcelableListHelper.readIntoList(parcelableCreator<EligibleCarePlan>(), parcel, carePlans, i, 1)
                }
                eligibleCareplans = carePlans
            }

            // These reads must stay last, in the same order as the final writes in writeToParcel.
            val isTaxExempted = parcel.readInt() != 0
            val isOutOfCountryEligible = parcel.readInt() != 0
            val isRemovable = parcel.readInt() != 0
            val isSFLAllowed = parcel.readInt() != 0
            // The arguments are positional and must follow the constructor's parameter order
            // exactly. Many neighbouring parameters share a type, such as Boolean or Double?, so a
            // swapped pair still compiles and silently assigns values to the wrong fields.
            return LineItem(
                id, quantity, quantityString, quantityLabel, priceInfo,
                product, isPreOrder, isAddonRemovedDueToPriceChange, selectedVariants, isSubstitutionEligible, isGiftEligible, isGiftCardPersonalisationEligible, eGiftCardDetails, giftCardLoadAmount, packageQuantity,
                accessibilityQuantityLabel, createdDateTime, discounts, wirelessPlan, fulfillmentPreference, fulfillmentSourcingDetails,
                registryInfo, bundleComponents, associations, selectedAddOnServices, availableQty, comment,
                expiresAt, showExpirationTimer, displayAddOnServices, isWplusEarlyAccess, isEventActive, eventType, promotions,
                personalizedItemDetails, subscription, isPetRxItem, tierPrice, petVetItemSplit, orderedSalesUnit,
                orderedWeight, orderedWeightUOM, needsPrescription, customerChoicePrompt, annualEventPromiseMessage,
                showShipFreeLabel, isEditable, shippingDeliveryDate, isItemEligibleForShipping, petItemType, fillType,
                rxDetails, refillPrescriptionDetails, isSelected, priceInfoDetails,
                maxOrderQuantity, itemPackaging, shipNodeId, isCartStarter, signatureRequired, availableFulfillmentOptions,
                cartAvailableFulfillmentOptions, allocatedPayments, isPharmacyPrescription, lineItemPricePayable, pricePayable,
                lineItemPriceReceivable, priceReceivable, pharmPrscptDetails, pharmRefId, isConditionalSubsEligible,
                prefType, storeId, postalCode, itemViolationMessage,
                allowedQuantity, isGiftCardItem, fitment, itemTypeAttributes, eligibleCareplans, isTaxExempted,
                isOutOfCountryEligible, isRemovable, isSFLAllowed,
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, for Parcel code that reads
         * arrays of LineItem.
         */
        override fun newArray(size:Int): Array<LineItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on LineItem, which is the field Android looks
         * up by name when it unparcels this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LineItem> = LineItemCreator()
    }
}
