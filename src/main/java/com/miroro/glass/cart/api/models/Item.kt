/*
 * Models one cart line item parsed from JSON by Moshi, with each property bound to the key in its
 * @Json annotation and most properties defaulting when that key is absent. It links to
 * ItemAttributes, whose implementations carry a type tag, and reuses shared types such as
 * EditableInstruction and FulfillmentOption. Although declared as a data class, it supplies its
 * own equals, hashCode and toString. Any property added to the constructor must therefore be added
 * to all three by hand, or comparisons, hashing and printing will ignore it.
 */
package com.miroro.glass.cart.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.miroro.glass.cxocommon.domain.EditableInstruction
import cxo.fulfillment.FulfillmentOption

/**
 * Moshi code generation builds the adapter at compile time. When reading, a property whose key is
 * missing takes its constructor default. usItemId has no default, so it must be present and
 * non-null or Moshi throws JsonDataException. Non-null properties that have defaults likewise
 * reject an explicit JSON null.
 */
@JsonClass(generateAdapter = true)
data class Item constructor(
    @Json(name = "usItemId")
    val usItemId: String,
    @Json(name = "dateAdded")
    val dateAdded: Long = 0L,
    @Json(name = "quantity")
    val quantity: Double = 0.0,
    @Json(name = "itemCountQuantity")
    val itemCountQuantity: Int = 0,
    @Json(name = "price")
    val price: Double? = null,
    @Json(name = "selectedAddOnServices")
    val selectedAddOnServices: List<SelectedAddOnService>? = null,
    @Json(name = "giftCardDetails")
    val eGiftCardDetails: EGiftCardDetails? = null,
    @Json(name = "thumbnailUrl")
    val thumbnailUrl: String? = null,
    @Json(name = "assetId")
    val assetId: String = "",
    @Json(name = "assetName")
    val assetName: String = "",
    @Json(name = "preferredItemLevelIntent")
    val preferredItemLevelIntent: String? = null,
    @Json(name = "salesUnit")
    val salesUnit: CartSalesUnit? = null,
    @Json(name = "name")
    val productName: String? = null,
    @Json(name = "fulfillmentSourcingDetails")
    val fulfillmentSourcingDetails : FulfillmentSourcingDetails? = null,

    @Json(name = "refillStoreId")
    val refillStoreId: String? = null,
    @Json(name = "refillPrescriptionId")
    val refillPrescriptionId: String? = null,
    @Json(name = "subscription")
    val subscription: Subscription? = null,
    @Json(name = "offerId")
    val offerId: String? = null,
    @Json(name = "maxOrderQuantity")
    val maxOrderQuantity: MaxOrderQuantity? = null,
    @Json(name = "isPharmacyPrescription")
    val isPharmacyPrescription : Boolean = false,
    @Json(name = "pharmacyPrescriptionDetails")
    val pharmacyPrescriptionDetails : PharmacyPrescriptionDetails? = null,
    @Json(name = "itemInstruction")
    val itemInstruction : List<EditableInstruction> = emptyList(),
    @Json(name = "lineItemId")
    val lineItemId : String? = null,
    @Json(name = "cartAvailableFulfillmentOptions")
    val cartAvailableFulfillmentOptions: List<FulfillmentOption> = emptyList(),
    @Json(name = "pharmacyRefId")
    val pharmacyRefId: String? = null,
    @Json(name = "itemTypeAttributes")
    val itemTypeAttributes: ItemAttributes? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Item) return false

        // Compares every constructor property. quantity uses compareTo, so NaN equals NaN but 0.0
        // and -0.0 differ, which matches the bit-based Double.hashCode used for hashing. Casting
        // price to Any? makes == call Double.equals instead of the IEEE comparison, so price
        // follows the same rule; for example, two items with price NaN compare equal.
        return usItemId == other.usItemId &&
                dateAdded == other.dateAdded &&
                quantity.compareTo(other.quantity) == 0 &&
                itemCountQuantity == other.itemCountQuantity &&
                (price as Any?) == other.price &&
                selectedAddOnServices == other.selectedAddOnServices &&
                eGiftCardDetails == other.eGiftCardDetails &&
                thumbnailUrl == other.thumbnailUrl &&
                assetId == other.assetId &&
                assetName == other.assetName &&
                preferredItemLevelIntent == other.preferredItemLevelIntent &&
                salesUnit == other.salesUnit &&
                productName == other.productName &&
                fulfillmentSourcingDetails == other.fulfillmentSourcingDetails &&
                refillStoreId == other.refillStoreId &&
                refillPrescriptionId == other.refillPrescriptionId &&
                subscription == other.subscription &&
                offerId == other.offerId &&
                maxOrderQuantity == other.maxOrderQuantity &&
                isPharmacyPrescription == other.isPharmacyPrescription &&
                pharmacyPrescriptionDetails == other.pharmacyPrescriptionDetails &&
                itemInstruction == other.itemInstruction &&
                lineItemId == other.lineItemId &&
                cartAvailableFulfillmentOptions == other.cartAvailableFulfillmentOptions &&
                pharmacyRefId == other.pharmacyRefId &&
                itemTypeAttributes == other.itemTypeAttributes
    }

    override fun hashCode(): Int {
        // Folds the properties in constructor order with the multiply-by-31 step. Each nullable
        // property that is null adds 0; for example, a null price turns the step into 31 * result
        // + 0.
        var result = usItemId.hashCode()
        result = 31 * result + dateAdded.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + itemCountQuantity.hashCode()
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (selectedAddOnServices?.hashCode() ?: 0)
        result = 31 * result + (eGiftCardDetails?.hashCode() ?: 0)
        result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + assetId.hashCode()
        result = 31 * result + assetName.hashCode()
        result = 31 * result + (preferredItemLevelIntent?.hashCode() ?: 0)
        result = 31 * result + (salesUnit?.hashCode() ?: 0)
        result = 31 * result + (productName?.hashCode() ?: 0)
        result = 31 * result + (fulfillmentSourcingDetails?.hashCode() ?: 0)
        result = 31 * result + (refillStoreId?.hashCode() ?: 0)
        result = 31 * result + (refillPrescriptionId?.hashCode() ?: 0)
        result = 31 * result + (subscription?.hashCode() ?: 0)
        result = 31 * result + (offerId?.hashCode() ?: 0)
        result = 31 * result + (maxOrderQuantity?.hashCode() ?: 0)
        result = 31 * result + isPharmacyPrescription.hashCode()
        // Only the nested pharmacyRefId of pharmacyPrescriptionDetails feeds the hash, not the
        // whole object. Two items whose details differ only in other fields therefore hash alike,
        // while equals still compares the full details.
        result = 31 * result + (pharmacyPrescriptionDetails?.pharmacyRefId?.hashCode() ?: 0)
        result = 31 * result + itemInstruction.hashCode()
        result = 31 * result + (lineItemId?.hashCode() ?: 0)
        result = 31 * result + cartAvailableFulfillmentOptions.hashCode()
        result = 31 * result + (pharmacyRefId?.hashCode() ?: 0)
        result = 31 * result + (itemTypeAttributes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints every property by name in constructor order. eGiftCardDetails appears under its
        // Kotlin name, not under the JSON key giftCardDetails.
        return "Item(usItemId=$usItemId, dateAdded=$dateAdded, quantity=$quantity, itemCountQuantity=$itemCountQuantity, " +
                "price=$price, selectedAddOnServices=$selectedAddOnServices, eGiftCardDetails=$eGiftCardDetails, " +
                "thumbnailUrl=$thumbnailUrl, assetId=$assetId, assetName=$assetName, preferredItemLevelIntent=$preferredItemLevelIntent, " +
                "salesUnit=$salesUnit, productName=$productName, fulfillmentSourcingDetails=$fulfillmentSourcingDetails, " +
                "refillStoreId=$refillStoreId, refillPrescriptionId=$refillPrescriptionId, subscription=$subscription, " +
                "offerId=$offerId, maxOrderQuantity=$maxOrderQuantity, isPharmacyPrescription=$isPharmacyPrescription, " +
                "pharmacyPrescriptionDetails=$pharmacyPrescriptionDetails, itemInstruction=$itemInstruction, lineItemId=$lineItemId, " +
                "cartAvailableFulfillmentOptions=$cartAvailableFulfillmentOptions, pharmacyRefId=$pharmacyRefId, itemTypeAttributes=$itemTypeAttributes)"
    }
}
