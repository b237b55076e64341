/*
 * Pairs an OperationalErrorCode with a string code, with JSON mapping from a generated adapter and
 * a hand-written Parcelable. The enum crosses the parcel as its constant name and is restored with
 * valueOf, which throws IllegalArgumentException if the name matches no constant.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import cxo.fulfillment.OperationalErrorCode
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class TenderPlanPaymentError(val operationalErrorCode: OperationalErrorCode, val code: String) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The name is stored rather than the ordinal, so reordering the enum constants does not
        // change which constant is read back.
        dest.writeString(operationalErrorCode.name)
        dest.writeString(code)
    }

    companion object CREATOR : Parcelable.Creator<TenderPlanPaymentError> {
        override fun createFromParcel(parcel: Parcel): TenderPlanPaymentError {
            return TenderPlanPaymentError(
                OperationalErrorCode.valueOf(parcel.readString()!!),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TenderPlanPaymentError?> {
            return arrayOfNulls(size)
        }
    }
}
