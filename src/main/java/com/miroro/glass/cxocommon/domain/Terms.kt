/*
 * Holds six optional consent flags and moves them across Android Parcels, keeping each nullable
 * Boolean's null apart from its true or false. The parcel carries no field names. So writeToParcel
 * and Creator.createFromParcel must visit the fields in the same sequence as the constructor
 * parameters, or every later value is misread.
 */
package com.miroro.glass.cxocommon.domain

import app.util.parcel.ParcelBooleanWriter
import android.os.Parcel
import android.os.Parcelable

data class Terms(val alcoholAccepted: Boolean? = false, val ageEighteenDisclosureAccepted: Boolean? = null, val bagFeeAccepted: Boolean? = false, val smsOptInAccepted: Boolean? = false, val subscriptionSignatureConsentRequired: Boolean? = null, val tobaccoAccepted: Boolean? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // A lone 0 marks null. The Creator reads this int first and reads no value int after a 0.
        if (this.alcoholAccepted == null) {
            parcel.writeInt(0)
        } else {
            // The Creator expects a non-zero flag here, followed by one int that it treats as true
            // when non-zero. Whatever this call writes must match that pair.
            ParcelBooleanWriter.write(parcel, 1, this.alcoholAccepted)
        }
        if (this.ageEighteenDisclosureAccepted == null) {
            parcel.writeInt(0)
        } else {
            ParcelBooleanWriter.write(parcel, 1, this.ageEighteenDisclosureAccepted)
        }
        if (this.bagFeeAccepted == null) {
            parcel.writeInt(0)
        } else {
            ParcelBooleanWriter.write(parcel, 1, this.bagFeeAccepted)
        }
        if (this.smsOptInAccepted == null) {
            parcel.writeInt(0)
        } else {
            ParcelBooleanWriter.write(parcel, 1, this.smsOptInAccepted)
        }
        if (this.subscriptionSignatureConsentRequired == null) {
            parcel.writeInt(0)
        } else {
            ParcelBooleanWriter.write(parcel, 1, this.subscriptionSignatureConsentRequired)
        }
        if (this.tobaccoAccepted == null) {
            parcel.writeInt(0)
        } else {
            ParcelBooleanWriter.write(parcel, 1, this.tobaccoAccepted)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Terms?> = Creator()
    }

    class Creator : Parcelable.Creator<Terms?> {
        override fun createFromParcel(parcel: Parcel): Terms? {
            // Arguments are evaluated left to right, so each flag read, and its value read when
            // present, feeds the next constructor parameter. For example, ints 1,0 give false, 1,1
            // give true and a single 0 gives null. A null flag round-trips as null even for fields
            // whose default is false.
            return Terms(if (parcel.readInt() == 0) null else parcel.readInt() != 0, if (parcel.readInt() == 0) null else parcel.readInt() != 0, if (parcel.readInt() == 0) null else parcel.readInt() != 0, if (parcel.readInt() == 0) null else parcel.readInt() != 0, if (parcel.readInt() == 0) null else parcel.readInt() != 0, if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(i: Int): Array<Terms?> {
            return arrayOfNulls(i)
        }
    }
}
