/*
 * Records one agreement (its name, type, timestamp, action, display texts and checked state).
 * Moshi can build it from JSON, and it can pass through an Android Parcel. The two enums are
 * parcelled by constant name and the boolean as 1 or 0, in an order that CREATOR reads back
 * position by position.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import fulfillment.AgreementAction
import fulfillment.AgreementType

@JsonClass(generateAdapter = true)
data class AcceptedAgreement(
    val name: String = "",
    val type: AgreementType = AgreementType.STATIC,
    val timeStamp: String = "",
    val action: AgreementAction = AgreementAction.ACCEPT,
    val title: String = "",
    val url: String = "",
    val description: String = "",
    val consentText: String = "",
    val isChecked: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AcceptedAgreement> =
            object : Parcelable.Creator<AcceptedAgreement> {
                // Arguments follow the order used by writeToParcel. valueOf throws
                // IllegalArgumentException if a stored name is not a constant of the enum.
                override fun createFromParcel(parcel: Parcel): AcceptedAgreement =
                    AcceptedAgreement(
                            parcel.readString()!!,
                            AgreementType.valueOf(parcel.readString()!!),
                            parcel.readString()!!,
                            AgreementAction.valueOf(parcel.readString()!!),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readInt() != 0
                    )

                override fun newArray(size: Int): Array<AcceptedAgreement?> = arrayOfNulls(size)
            }
    }

    override fun describeContents() = 0

    /**
     * with(parcel) lets each write call Parcel methods directly, and the function returns the Unit
     * of the last writeInt.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
        writeString(type.name)
        writeString(timeStamp)
        writeString(action.name)
        writeString(title)
        writeString(url)
        writeString(description)
        writeString(consentText)
        writeInt(if (isChecked) 1 else 0)
    }
}
