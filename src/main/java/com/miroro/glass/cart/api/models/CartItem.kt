/*
 * Carries a cart item's offer and item ids, price, unit count, fulfillment settings, registry,
 * gift, extra info and selection flag as a Parcelable value with field-by-field equality.
 * writeToParcel and the private Parcel constructor must walk the fields in the same order, since a
 * Parcel is read back by position. CREATOR routes unparceling through that constructor.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcel
import android.os.Parcelable
import com.miroro.glass.cxocommon.domain.AdditionalInfo
import com.miroro.glass.cxocommon.domain.Price
import cxo.fulfillment.FulfillmentPreference
import fulfillment.FulfillmentType

class CartItem(
    val offerId: String?,
    val itemId: String,
    val itemPrice: Price?,
    val unitCount: Double,
    val fulfillmentType: FulfillmentType?,
    val availability: Boolean,
    val registryId: String?,
    val isGiftEligible: Boolean,
    val additionalInfo: AdditionalInfo,
    val fulfillmentPreference: FulfillmentPreference?,
    val isSelected: Boolean
): Parcelable {

    /**
     * Nullable enums arrive as a presence int followed by the enum name, and valueOf throws
     * IllegalArgumentException for a name it does not know. itemId and additionalInfo use !!, so a
     * null read for either throws NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        offerId = parcel.readString(),
        itemId = parcel.readString()!!,
        itemPrice = parcel.readParcelable(CartItem::class.java.classLoader),
        unitCount = parcel.readDouble(),
        fulfillmentType = if (parcel.readInt() == 0) null else FulfillmentType.valueOf(parcel.readString()!!),
        availability = parcel.readInt() != 0,
        registryId = parcel.readString(),
        isGiftEligible = parcel.readInt() != 0,
        additionalInfo = parcel.readParcelable(CartItem::class.java.classLoader)!!,
        fulfillmentPreference = if (parcel.readInt() == 0) null else FulfillmentPreference.valueOf(parcel.readString()!!),
        isSelected = parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerId)
        parcel.writeString(itemId)
        // itemPrice and additionalInfo go through writeParcelable, which records their class, so
        // readParcelable can rebuild them using CartItem's class loader.
        parcel.writeParcelable(itemPrice, flags)
        parcel.writeDouble(unitCount)
        // The elvis branch runs only when fulfillmentType is null, because the let block ends in
        // writeString, which returns Unit, never null. So a set value writes 1 and its name, while
        // null writes only 0.
        fulfillmentType?.let { fulfillmentType ->
            parcel.writeInt(1)
            parcel.writeString(fulfillmentType.name)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (availability) 1 else 0)
        parcel.writeString(registryId)
        parcel.writeInt(if (isGiftEligible) 1 else 0)
        parcel.writeParcelable(additionalInfo, flags)
        fulfillmentPreference?.let { fulfillmentPreference ->
            parcel.writeInt(1)
            parcel.writeString(fulfillmentPreference.name)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    /**
     * java.lang.Double.compare is used for unitCount so that NaN equals NaN and 0.0 differs from
     * -0.0, which agrees with Double.hashCode in hashCode().
     */
    override fun equals(other: Any?) = this === other ||
            other is CartItem &&
            offerId == other.offerId &&
            itemId == other.itemId &&
            itemPrice == other.itemPrice &&
            java.lang.Double.compare(unitCount, other.unitCount) == 0 &&
            fulfillmentType == other.fulfillmentType &&
            availability == other.availability &&
            registryId == other.registryId &&
            isGiftEligible == other.isGiftEligible &&
            additionalInfo == other.additionalInfo &&
            fulfillmentPreference == other.fulfillmentPreference &&
            isSelected == other.isSelected

    override fun hashCode(): Int {
        // Each step folds the next field in as result * 31 + hash, with nulls counting as 0, in
        // the same field order equals compares.
        val c1 = ((offerId?.hashCode() ?: 0) * 31 + itemId.hashCode()) * 31
        val c2 = ((c1 + (itemPrice?.hashCode() ?: 0)) * 31 + unitCount.hashCode()) * 31
        val c3 = ((c2 + (fulfillmentType?.hashCode() ?: 0)) * 31 + availability.hashCode()) * 31
        val c4 = ((c3 + (registryId?.hashCode() ?: 0)) * 31 + isGiftEligible.hashCode()) * 31
        val c5 = (c4 + (additionalInfo.hashCode())) * 31
        return (c5 + (fulfillmentPreference?.hashCode() ?: 0)) * 31 + isSelected.hashCode()
    }

    override fun toString() = "CartItem(offerId=$offerId, itemId=$itemId, itemPrice=$itemPrice, unitCount=$unitCount, " +
            "fulfillmentType=$fulfillmentType, availability=$availability, registryId=$registryId, " +
            "isGiftEligible=$isGiftEligible, additionalInfo=$additionalInfo, " +
            "fulfillmentPreference=$fulfillmentPreference, isSelected=$isSelected)"

    /**
     * Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that
     * Android's Parcelable lookup reads.
     */
    companion object CREATOR : Parcelable.Creator<CartItem> {
        override fun createFromParcel(parcel: Parcel): CartItem {
            return CartItem(parcel)
        }

        override fun newArray(size: Int): Array<CartItem?> {
            return arrayOfNulls(size)
        }
    }
}
