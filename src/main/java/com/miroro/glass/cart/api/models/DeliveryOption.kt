/*
 * Holds one delivery choice as a Parcelable value compared field by field: id, optional date,
 * label, price text, selection flag, optional SLA tier and shipping method. writeToParcel and the
 * private Parcel constructor must walk the fields in the same order. The label is parceled inline
 * through its own writeToParcel and DeliveryLabel.CREATOR rather than as a class-tagged
 * Parcelable.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcel
import android.os.Parcelable
import cxo.fulfillment.SlaTier

class DeliveryOption(
    val id: String,
    val deliveryDate: String?,
    val deliveryLabel: DeliveryLabel,
    val priceDisplayValue: String,
    val isSelected: Boolean,
    val slaTier: SlaTier?,
    val shippingMethod: String
) : Parcelable {
    override fun equals(other: Any?) =
        this === other ||
                other is DeliveryOption &&
                id == other.id &&
                deliveryDate == other.deliveryDate &&
                deliveryLabel == other.deliveryLabel &&
                priceDisplayValue == other.priceDisplayValue &&
                isSelected == other.isSelected &&
                slaTier == other.slaTier &&
                shippingMethod == other.shippingMethod

    /**
     * Folds the seven fields as result * 31 + hash in the order equals compares them, with a null
     * date or tier counting as 0.
     */
    override fun hashCode(): Int {
        val c1 = (id.hashCode() * 31 + (deliveryDate?.hashCode() ?: 0)) * 31 + deliveryLabel.hashCode()
        val c2 = (c1 * 31 + priceDisplayValue.hashCode()) * 31 + isSelected.hashCode()
        val c3 = (c2 * 31 + (slaTier?.hashCode() ?: 0)) * 31
        return c3 + shippingMethod.hashCode()
    }

    override fun toString(): String {
        return "DeliveryOption(id=$id, deliveryDate=$deliveryDate, deliveryLabel=$deliveryLabel, " +
                "priceDisplayValue=$priceDisplayValue, isSelected=$isSelected, slaTier=$slaTier, " +
                "shippingMethod=$shippingMethod)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(deliveryDate)
        deliveryLabel.writeToParcel(parcel, flags)
        parcel.writeString(priceDisplayValue)
        parcel.writeInt(if (isSelected) 1 else 0)
        // A tier writes 1 and then its name. The elvis writes 0 only for a null tier, because the
        // let block ends in writeString, which returns Unit.
        slaTier?.let {
            parcel.writeInt(1)
            parcel.writeString(slaTier.name)
        } ?: parcel.writeInt(0)
        parcel.writeString(shippingMethod)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryOption> {
        override fun createFromParcel(parcel: Parcel): DeliveryOption {
            return DeliveryOption(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryOption?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads mirror writeToParcel's order. An unknown tier name makes SlaTier.valueOf throw, and !!
     * makes a null id, price text or shipping method throw NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        deliveryDate = parcel.readString(),
        deliveryLabel = DeliveryLabel.CREATOR.createFromParcel(parcel),
        priceDisplayValue = parcel.readString()!!,
        isSelected = parcel.readInt() != 0,
        slaTier = if (parcel.readInt() == 0) null else SlaTier.valueOf(parcel.readString()!!),
        shippingMethod = parcel.readString()!!
    )
}
