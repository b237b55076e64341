package cxo.fulfillment

import android.os.Parcel
import android.os.Parcelable

/**
 * The membershipPurchaseAction of LineItemAttributes, MembershipItemAttributes and
 * MembershipItemAttributesInput, read from JSON and parcels by constant name. Only the fallback is
 * named in the app.
 */
enum class MembershipPurchaseAction : Parcelable {
    UNKNOWN;

    override fun describeContents(): Int = 0

    /** Written by constant name; [CREATOR] reads it back through valueOf. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MembershipPurchaseAction> {
            override fun createFromParcel(source: Parcel): MembershipPurchaseAction = valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<MembershipPurchaseAction?> = arrayOfNulls(size)
        }
    }
}
