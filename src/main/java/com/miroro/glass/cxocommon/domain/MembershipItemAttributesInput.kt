/*
 * Holds the membership options sent with a purchase item, every one of them optional, and moves
 * them through an Android Parcel. writeToParcel writes a presence int before each nullable field,
 * 0 for null and 1 before a value. The Parcel constructor reads the same sequence back in the same
 * order. Add-on details are written with their own writeToParcel and read back through their
 * CREATOR.
 */
package com.miroro.glass.cxocommon.domain

import cxo.fulfillment.MembershipPurchaseAction
import android.os.Parcel
import android.os.Parcelable

data class MembershipItemAttributesInput(
    val isAutoRenew: Boolean? = null,
    val membershipPurchaseAction: MembershipPurchaseAction? = null,
    val renewAddOns: List<String>?=null,
    val addOns: List<MembershipAddOnUserDetails>?=null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MembershipItemAttributesInput> {
        override fun createFromParcel(parcel: Parcel): MembershipItemAttributesInput {
            return MembershipItemAttributesInput(parcel)
        }

        override fun newArray(size: Int): Array<MembershipItemAttributesInput?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readString()!!.let {
            MembershipPurchaseAction.valueOf(
                it
            )
        },
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            MembershipAddOnUserDetails.CREATOR.createFromParcel(parcel)
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (isAutoRenew == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAutoRenew) 1 else 0)
        }
        if (membershipPurchaseAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(membershipPurchaseAction.name)
        }
        // renewAddOns needs no flag of its own, because writeStringList and createStringArrayList
        // encode null themselves.
        parcel.writeStringList(renewAddOns)
        if (addOns == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the entries so the reader can size the list. An empty list is
            // written as 1 then 0 and comes back as an empty list, not as null.
            parcel.writeInt(addOns.size)
            for (addOn in addOns) {
                addOn.writeToParcel(parcel, flags)
            }
        }
    }
}
