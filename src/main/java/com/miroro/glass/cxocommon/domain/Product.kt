/*
 * Holds one product's catalog, price, seller, review and fulfillment attributes, filled either
 * from JSON through a Moshi-generated adapter or rebuilt from an Android Parcel. writeToParcel
 * flattens the fields in declaration order, and ProductCreator.createFromParcel reads them back in
 * that same order and passes them by position to the constructor, so the two methods define one
 * untagged format. Nullable fields other than strings are read back behind an int presence flag,
 * enums travel as their constant names, and nested objects use their own parcel code. Adding,
 * removing or reordering a field means changing the writer, the reader and the constructor call
 * together.
 */
package com.miroro.glass.cxocommon.domain

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import cxo.fulfillment.AvailabilityStatus
import fulfillment.FulfillmentType
import cxo.fulfillment.ItemType
import cxo.fulfillment.RxDrugScheduleType
import cxo.fulfillment.SalesUnit
import cxo.fulfillment.ShopSimilarType
import cxo.fulfillment.StaticMessageType
import app.util.parcel.ParcelBooleanWriter
import auth.otpauth.ParcelableListHelper
import app.util.parcel.ParcelListWriter
import app.util.parcel.ParcelWriter

/**
 * With a generated adapter, a key missing from the JSON leaves its parameter at the default shown
 * here, so most fields end up as an empty string, zero, false, an empty list, an UNKNOWN enum or
 * null rather than failing the parse.
 */
@JsonClass(generateAdapter = true)
data class Product(
    val id: String? = "",
    val name: String? = "",
    val type: String? = null,
    val usItemId: String = "",
    val offerId: String? = "",
    val orderLimit: Double = 0.0,
    val orderMinLimit: Double = 0.0,
    val buyNowEligible: Boolean = false,
    val weightIncrement: Double = 0.0,
    val weightUnit: String? = "",
    val averageWeight: Double? = null,
    val salesUnitType: SalesUnit? = SalesUnit.UNKNOWN,
    val availabilityStatus: AvailabilityStatus = AvailabilityStatus.UNKNOWN,
    val accessibilityQuantityLabel: String = "",
    val isSubstitutionEligible: Boolean = false,
    val isAlcohol: Boolean = false,
    val imageInfo: ProductImageInfo = ProductImageInfo(),
    val preOrder: ProductPreOrder? = null,
    val priceInfo: ProductPriceInfo? = null,
    val criteria: List<VariantCriterionSelection>? = null,
    val brand: String? = null,
    val departmentName: String? = null,
    val sellerType: String? = null,
    val sellerId: String? = null,
    val sellerName: String? = null,
    val sellerDisplayName: String = "",
    val fulfillmentType: FulfillmentType? = FulfillmentType.UNKNOWN,
    val hasSellerBadge: Boolean = false,
    val averageRating: Double? = null,
    val numberOfReviews: Int = 0,
    val upc: String? = null,
    val groupMetaData: GroupMetaData? = null,
    val primaryShelfId: String? = null,
    val primaryUsItemId: String? = null,
    val category: Category? = null,
    val fulfillmentSpeed: List<String> = listOf(),
    val primaryProductId: String? = null,
    val itemType: ItemType? = null,
    val itemTypeV2: ItemType? = null,
    val snapEligible: Boolean = false,
    val configuration: String? = null,
    val addOnServices: List<AddOnService> = listOf(),
    val showAddOnServices: Boolean = true,
    val annualEvent: Boolean = false,
    val badges: UnifiedBadge? = null,
    val shippingOption: ShippingOption? = null,
    val shopSimilar: ShopSimilarType? = ShopSimilarType.UNKNOWN,
    val variantCriteria: List<VariantCriteria>? = null,
    val personalizable: Boolean = false,
    val productLocation: List<ProductLocation>? = null,
    val returnPolicy: ReturnPolicy? = null,
    val reviewContextSummary: ReviewContextSummary? = null,
    val eGiftCard: EGiftCard? = null,
    val prop65WarningText: String? = null,
    val promoData: List<PromoData>? = null,
    val rewards: Rewards? = null,
    val idml: Idml? = null,
    val subscription: Subscription? = null,
    val promoDiscount: PromoDiscount? = null,
    val discount: Discount? = null,
    val mhmdFlag: Boolean? = null,
    val wfsEnabled: Boolean? = null,
    val rxDrugScheduleType: RxDrugScheduleType = RxDrugScheduleType.UNKNOWN,
    val isSpecialInstructionEnabled: Boolean = false,
    val catalogSellerId: Int = 0,
    val fulfillmentSummary: List<FulfillmentSummary> = listOf(),
    val visionCenterAttributes: VisionCenterAttributes = VisionCenterAttributes(),
    val conditionV2: ConditionV2? = null,
    val flowerDeliveryInfo: List<FlowerDeliveryInfo> = listOf(),
    val staticMessageType: StaticMessageType? = StaticMessageType.UNKNOWN,
    val prescriptionDetails: PrescriptionDetails? = PrescriptionDetails()
) : Parcelable {
// Android finds a parcelable's creator through a static field named CREATOR; @JvmField exposes
// this property as that field instead of as a getter, and without it unparcelling a Product would
// fail.
companion object {
@JvmField val CREATOR: Parcelable.Creator<Product> = ProductCreator()
}

// Zero means the parcel carries no file descriptors.
override fun describeContents(): Int {
return 0
}

// The order of writes is the contract with createFromParcel below; each value written here is
// consumed by the matching read at the same position, and a shift by one int would misread every
// later field.
override fun writeToParcel(dest: Parcel, flags: Int) {
dest.writeString(id)
dest.writeString(name)
dest.writeString(type)
dest.writeString(usItemId)
dest.writeString(offerId)
dest.writeDouble(orderLimit)
dest.writeDouble(orderMinLimit)
// Booleans go out as 1 or 0; the reader treats any nonzero int as true.
dest.writeInt(if (buyNowEligible) 1 else 0)
dest.writeDouble(weightIncrement)
dest.writeString(weightUnit)
// The reader expects a 0 flag for null, or a 1 flag followed by the double, so a null
// averageWeight costs one int and 2.5 costs the flag plus 2.5.
if(averageWeight == null) {
dest.writeInt(0)
} else {
            ParcelWriter.writeDoubleValue(dest, 1, averageWeight)
          }
// Enums are written by name and restored with valueOf, which throws on a name that has no matching
// constant, so both sides must share the same enum constants.
if(salesUnitType == null) {
dest.writeInt(0)
} else {
dest.writeInt(1)
dest.writeString(salesUnitType.name)
}
// availabilityStatus and rxDrugScheduleType are non-null, so they are written with no presence
// flag.
dest.writeString(availabilityStatus.name)
dest.writeString(accessibilityQuantityLabel)
dest.writeInt(if (isSubstitutionEligible) 1 else 0)
dest.writeInt(if (isAlcohol) 1 else 0)
// imageInfo is non-null and written with no flag; the reader calls its creator straight away.
imageInfo.writeToParcel(dest, flags)
if(preOrder == null) {
dest.writeInt(0)
} else {
dest.writeInt(1)
preOrder.writeToParcel(dest, flags)
}
if(priceInfo == null) {
dest.writeInt(0)
} else {
dest.writeInt(1)
priceInfo.writeToParcel(dest, flags)
}
// For a nullable list the reader expects a 0 flag for null, or a 1 flag, the element count and
// then each element, so a two-item list reads as 1, 2, item, item.
if(criteria == null) {
dest.writeInt(0)
} else {
      // The loop writes each element through its own writeToParcel after the helper has written
      // the header that the reader expects.
      for (item in ParcelListWriter.writeList(dest, 1, criteria)) {
        (item as VariantCriterionSelection).writeToParcel(dest, flags)
      }
    }
dest.writeString(brand)
dest.writeString(departmentName)
dest.writeString(sellerType)
dest.writeString(sellerId)
dest.writeString(sellerName)
dest.writeString(sellerDisplayName)
if(fulfillmentType == null) {
dest.writeInt(0)
} else {
dest.writeInt(1)
dest.writeString(fulfillmentType.name)
}
dest.writeInt(if (hasSellerBadge) 1 else 0)
if(averageRating == null) {
dest.writeInt(0)
} else {
            ParcelWriter.writeDoubleValue(dest, 1, averageRating)
          }
dest.writeInt(numberOfReviews)
dest.writeString(upc)
if(groupMetaData == null) {
dest.writeInt(0)
} else {
dest.writeInt(1)
groupMetaData.writeToParcel(dest, flags)
}
dest.writeString(primaryShelfId)
dest.writeString(primaryUsItemId)
if(category == null) {
dest.writeInt(0)
} else {
dest.writeInt(1)
category.writeToParcel(dest, flags)
}
// Strings in a list use the platform string-list format, and createStringArrayList reads them back
// on the other side.
dest.writeStringList(fulfillmentSpeed)
dest.writeString(primaryProductId)
if(itemType == null) {
dest.writeInt(0)
} else {
dest.writeInt(1)
dest.writeString(itemType.name)
}
if(itemTypeV2 == null) {
dest.writeInt(0)
} else {
dest.writeInt(1)
dest.writeString(itemTypeV2.name)
}
dest.writeInt(if (snapEligible) 1 else 0)
dest.writeString(configuration)
      // addOnServices, fulfillmentSummary and flowerDeliveryInfo are non-null lists, so no
      // presence flag is read for them: the reader starts directly with the element count.
      for (item in ParcelListWriter.writeList(addOnServices, dest)) {
        (item as AddOnService).writeToParcel(dest, flags)
      }
dest.writeInt(if (showAddOnServices) 1 else 0)
dest.writeInt(if (annualEvent) 1 else 0)
if(badges == null) {
dest.writeInt(0)
} else {
dest.writeInt(1)
badges.writeToParcel(dest, flags)
}
if(shippingOption == null) {
dest.writeInt(0)
} else {
dest.writeInt(1)
shippingOption.writeToParcel(dest, flags)
}
if(shopSimilar == null) {
dest.writeInt(0)
} else {
dest.writeInt(1)
dest.writeString(shopSimilar.name)
}
if(variantCriteria == null) {
dest.writeInt(0)
} else {
      for (item in ParcelListWriter.writeList(dest, 1, variantCriteria)) {
        (item as VariantCriteria).writeToParcel(dest, flags)
      }
    }
dest.writeInt(if (personalizable) 1 else 0)
if(productLocation == null) {
dest.writeInt(0)
} else {
      for (item in ParcelListWriter.writeList(dest, 1, productLocation)) {
        (item as ProductLocation).writeToParcel(dest, flags)
      }
    }
if(returnPolicy == null) {
dest.writeInt(0)
} else {
dest.writeInt(1)
returnPolicy.writeToParcel(dest, flags)
}
if(reviewContextSummary == null) {
dest.writeInt(0)
} else {
dest.writeInt(1)
reviewContextSummary.writeToParcel(dest, flags)
}
if(eGiftCard == null) {
dest.writeInt(0)
} else {
dest.writeInt(1)
eGiftCard.writeToParcel(dest, flags)
}
dest.writeString(prop65WarningText)
if(promoData == null) {
dest.writeInt(0)
} else {
      for (item in ParcelListWriter.writeList(dest, 1, promoData)) {
        (item as PromoData).writeToParcel(dest, flags)
      }
    }
if(rewards == null) {
dest.writeInt(0)
} else {
dest.writeInt(1)
rewards.writeToParcel(dest, flags)
}
if(idml == null) {
dest.writeInt(0)
} else {
dest.writeInt(1)
idml.writeToParcel(dest, flags)
}
if(subscription == null) {
dest.writeInt(0)
} else {
dest.writeInt(1)
subscription.writeToParcel(dest, flags)
}
if(promoDiscount == null) {
dest.writeInt(0)
} else {
dest.writeInt(1)
promoDiscount.writeToParcel(dest, flags)
}
if(discount == null) {
dest.writeInt(0)
} else {
dest.writeInt(1)
discount.writeToParcel(dest, flags)
}
// For these nullable Booleans the reader expects a 0 flag for null, otherwise a 1 flag followed by
// a 1 or 0 value, so false and null stay distinct after the round trip.
if(mhmdFlag == null) {
dest.writeInt(0)
} else {
        ParcelBooleanWriter.write(dest, 1, mhmdFlag)
      }
if(wfsEnabled == null) {
dest.writeInt(0)
} else {
        ParcelBooleanWriter.write(dest, 1, wfsEnabled)
      }
dest.writeString(rxDrugScheduleType.name)
dest.writeInt(if (isSpecialInstructionEnabled) 1 else 0)
dest.writeInt(catalogSellerId)
      // The reader takes a size here with no presence flag before it, matching the non-null
      // declaration.
      for (item in ParcelListWriter.writeList(fulfillmentSummary, dest)) {
        (item as FulfillmentSummary).writeToParcel(dest, flags)
      }
// visionCenterAttributes is non-null and written without a flag, like imageInfo.
visionCenterAttributes.writeToParcel(dest, flags)
if(conditionV2 == null) {
dest.writeInt(0)
} else {
dest.writeInt(1)
conditionV2.writeToParcel(dest, flags)
}
      for (item in ParcelListWriter.writeList(flowerDeliveryInfo, dest)) {
        (item as FlowerDeliveryInfo).writeToParcel(dest, flags)
      }
if(staticMessageType == null) {
dest.writeInt(0)
} else {
dest.writeInt(1)
dest.writeString(staticMessageType.name)
}
if(prescriptionDetails == null) {
dest.writeInt(0)
} else {
dest.writeInt(1)
dest.writeInt(if (prescriptionDetails.isEligible) 1 else 0)
}
}

// Rebuilds a Product by reading each field in exactly the order writeToParcel wrote it.
class ProductCreator : Parcelable.Creator<Product> {
override fun createFromParcel(parcel: Parcel): Product {
val id = parcel.readString()
val name = parcel.readString()
val type = parcel.readString()
// usItemId, accessibilityQuantityLabel and sellerDisplayName are declared non-null, so
// writeToParcel never writes null for them and the not-null assertion matches that.
val usItemId = parcel.readString()!!
val offerId = parcel.readString()
val orderLimit = parcel.readDouble()
val orderMinLimit = parcel.readDouble()
// Only a written 0 gives false, so any nonzero int gives true.
val buyNowEligible = parcel.readInt() != 0
val weightIncrement = parcel.readDouble()
val weightUnit = parcel.readString()
// The presence flag decides whether a double follows; with a 0 flag the double is not read at all,
// and the next read goes to salesUnitType.
val averageWeight = if (parcel.readInt() == 0) null else parcel.readDouble()
// valueOf turns the stored constant name back into the enum and throws IllegalArgumentException if
// the name is not a constant of SalesUnit.
val salesUnitType = if (parcel.readInt() == 0) null else SalesUnit.valueOf(parcel.readString()!!)
val availabilityStatus = AvailabilityStatus.valueOf(parcel.readString()!!)
val accessibilityQuantityLabel = parcel.readString()!!
val isSubstitutionEligible = parcel.readInt() != 0
val isAlcohol = parcel.readInt() != 0
// parcelableCreator from kotlinx.parcelize looks up the CREATOR of the given Parcelable type, the
// same object that the explicit .CREATOR calls elsewhere reach.
val imageInfo = parcelableCreator<ProductImageInfo>().createFromParcel(parcel)
val preOrder = if (parcel.readInt() == 0) null else ProductPreOrder.CREATOR.createFromParcel(parcel)
val priceInfo = if (parcel.readInt() == 0) null else ProductPriceInfo.CREATOR.createFromParcel(parcel)
// A 0 flag leaves criteria null; otherwise the count is read and the list is filled to that size.
val criteria: ArrayList<VariantCriterionSelection>?
if (parcel.readInt() == 0) {
criteria = null
} else {
// The count sizes the ArrayList up front and ends the fill loop below.
val criteriaSize = parcel.readInt()
criteria = ArrayList(criteriaSize)
var index = 0
// The helper returns the next index to fill, and the loop stops only when that index equals the
// count, so it must advance the index; with a count of 0 the body never runs.
while (index != criteriaSize) {
index = ParcelableListHelper.readIntoList(VariantCriterionSelection.CREATOR, parcel, criteria, index, 1)
}
}
val brand = parcel.readString()
val departmentName = parcel.readString()
val sellerType = parcel.readString()
val sellerId = parcel.readString()
val sellerName = parcel.readString()
val sellerDisplayName = parcel.readString()!!
val fulfillmentType = if (parcel.readInt() == 0) null else FulfillmentType.valueOf(parcel.readString()!!)
val hasSellerBadge = parcel.readInt() != 0
val averageRating = if (parcel.readInt() == 0) null else parcel.readDouble()
val numberOfReviews = parcel.readInt()
val upc = parcel.readString()
val groupMetaData = if (parcel.readInt() == 0) null else GroupMetaData.CREATOR.createFromParcel(parcel)
val primaryShelfId = parcel.readString()
val primaryUsItemId = parcel.readString()
val category = if (parcel.readInt() == 0) null else parcelableCreator<Category>().createFromParcel(parcel)
// The string list was written from a non-null list, so this never yields null and the assertion
// holds.
val fulfillmentSpeed = parcel.createStringArrayList()!!
val primaryProductId = parcel.readString()
val itemType = if (parcel.readInt() == 0) null else ItemType.valueOf(parcel.readString()!!)
val itemTypeV2 = if (parcel.readInt() == 0) null else ItemType.valueOf(parcel.readString()!!)
val snapEligible = parcel.readInt() != 0
val configuration = parcel.readString()
// This count has no presence flag before it, matching the non-null addOnServices written with no
// flag.
val addOnServicesSize = parcel.readInt()
val addOnServices = ArrayList<AddOnService>(addOnServicesSize)
var addOnIndex = 0
while (addOnIndex != addOnServicesSize) {
addOnIndex = ParcelableListHelper.readIntoList(AddOnService.CREATOR, parcel, addOnServices, addOnIndex, 1)
}
val showAddOnServices = parcel.readInt() != 0
val annualEvent = parcel.readInt() != 0
val badges = if (parcel.readInt() == 0) null else parcelableCreator<UnifiedBadge>().createFromParcel(parcel)
val shippingOption = if (parcel.readInt() == 0) null else ShippingOption.CREATOR.createFromParcel(parcel)
val shopSimilar = if (parcel.readInt() == 0) null else ShopSimilarType.valueOf(parcel.readString()!!)
val variantCriteria: ArrayList<VariantCriteria>?
if (parcel.readInt() == 0) {
variantCriteria = null
} else {
val variantCriteriaSize = parcel.readInt()
variantCriteria = ArrayList(variantCriteriaSize)
var index = 0
while (index != variantCriteriaSize) {
index = ParcelableListHelper.readIntoList(VariantCriteria.CREATOR, parcel, variantCriteria, index, 1)
}
}
val personalizable = parcel.readInt() != 0
val productLocation: ArrayList<ProductLocation>?
if (parcel.readInt() == 0) {
productLocation = null
} else {
val productLocationSize = parcel.readInt()
productLocation = ArrayList(productLocationSize)
var index = 0
while (index != productLocationSize) {
index = ParcelableListHelper.readIntoList(parcelableCreator<ProductLocation>(), parcel, productLocation, index, 1)
}
}
val returnPolicy = if (parcel.readInt() == 0) null else ReturnPolicy.CREATOR.createFromParcel(parcel)
val reviewContextSummary = if (parcel.readInt() == 0) null else ReviewContextSummary.CREATOR.createFromParcel(parcel)
val eGiftCard = if (parcel.readInt() == 0) null else EGiftCard.CREATOR.createFromParcel(parcel)
val prop65WarningText = parcel.readString()
val promoData: ArrayList<PromoData>?
if (parcel.readInt() == 0) {
promoData = null
} else {
val promoDataSize = parcel.readInt()
promoData = ArrayList(promoDataSize)
var index = 0
while (index != promoDataSize) {
index = ParcelableListHelper.readIntoList(PromoData.CREATOR, parcel, promoData, index, 1)
}
}
val rewards = if (parcel.readInt() == 0) null else parcelableCreator<Rewards>().createFromParcel(parcel)
val idml = if (parcel.readInt() == 0) null else parcelableCreator<Idml>().createFromParcel(parcel)
val subscription = if (parcel.readInt() == 0) null else Subscription.CREATOR.createFromParcel(parcel)
val promoDiscount = if (parcel.readInt() == 0) null else PromoDiscount.CREATOR.createFromParcel(parcel)
val discount = if (parcel.readInt() == 0) null else Discount.CREATOR.createFromParcel(parcel)
// Reads the presence flag, then the stored 1 or 0, giving null, true or false.
val mhmdFlag = if (parcel.readInt() == 0) null else parcel.readInt() != 0
val wfsEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
// Non-null enum, so no flag precedes its name.
val rxDrugScheduleType = RxDrugScheduleType.valueOf(parcel.readString()!!)
val isSpecialInstructionEnabled = parcel.readInt() != 0
val catalogSellerId = parcel.readInt()
// Non-null list: the count comes first, with no presence flag.
val fulfillmentSummarySize = parcel.readInt()
val fulfillmentSummary = ArrayList<FulfillmentSummary>(fulfillmentSummarySize)
var summaryIndex = 0
while (summaryIndex != fulfillmentSummarySize) {
summaryIndex = ParcelableListHelper.readIntoList(FulfillmentSummary.CREATOR, parcel, fulfillmentSummary, summaryIndex, 1)
}
val visionCenterAttributes = parcelableCreator<VisionCenterAttributes>().createFromParcel(parcel)
val conditionV2 = if (parcel.readInt() == 0) null else ConditionV2.CREATOR.createFromParcel(parcel)
// Same count-then-elements layout as fulfillmentSummary.
val flowerDeliveryInfoSize = parcel.readInt()
val flowerDeliveryInfo = ArrayList<FlowerDeliveryInfo>(flowerDeliveryInfoSize)
var flowerIndex = 0
while (flowerIndex != flowerDeliveryInfoSize) {
flowerIndex = ParcelableListHelper.readIntoList(FlowerDeliveryInfo.CREATOR, parcel, flowerDeliveryInfo, flowerIndex, 1)
}
val staticMessageType = if (parcel.readInt() == 0) null else StaticMessageType.valueOf(parcel.readString()!!)
val prescriptionDetails = if (parcel.readInt() != 0) PrescriptionDetails.CREATOR.createFromParcel(parcel) else null
// Arguments are positional and must follow the constructor's declaration order; two neighbours of
// the same type swapped here would still compile but would put values into the wrong fields.
return Product(id, name, type, usItemId, offerId, orderLimit, orderMinLimit, buyNowEligible, weightIncrement,
weightUnit, averageWeight, salesUnitType, availabilityStatus, accessibilityQuantityLabel, isSubstitutionEligible,
isAlcohol, imageInfo, preOrder, priceInfo, criteria, brand, departmentName, sellerType, sellerId, sellerName,
sellerDisplayName, fulfillmentType, hasSellerBadge, averageRating, numberOfReviews, upc, groupMetaData,
primaryShelfId, primaryUsItemId, category, fulfillmentSpeed, primaryProductId, itemType, itemTypeV2, snapEligible,
configuration, addOnServices, showAddOnServices, annualEvent, badges, shippingOption, shopSimilar, variantCriteria,
personalizable, productLocation, returnPolicy, reviewContextSummary, eGiftCard, prop65WarningText, promoData,
rewards, idml, subscription, promoDiscount, discount, mhmdFlag, wfsEnabled, rxDrugScheduleType,
isSpecialInstructionEnabled, catalogSellerId, fulfillmentSummary, visionCenterAttributes, conditionV2,
flowerDeliveryInfo, staticMessageType, prescriptionDetails)
}

/**
 * Used by the platform when it reads arrays of Product; the slots start as null and are filled by
 * createFromParcel.
 */
override fun newArray(size: Int): Array<Product?> {
return arrayOfNulls(size)
}
}
}
