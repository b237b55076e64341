package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import fulfillment.NodeAccessType

/**
 * An error that a service behind checkout reported for one offer: its code and the access type
 * that the offer was tried with. Every field may be missing from the JSON.
 */
@JsonClass(generateAdapter = true)
data class UpstreamErrors(
    val offerId: String? = null,
    val upstreamErrorCode: String? = null,
    val accessType: NodeAccessType? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerId)
        parcel.writeString(upstreamErrorCode)
        // A 0/1 marker tells whether the access type's name follows.
        if (accessType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(accessType.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpstreamErrors> {
            override fun createFromParcel(parcel: Parcel): UpstreamErrors {
                return UpstreamErrors(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else NodeAccessType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<UpstreamErrors?> {
                return arrayOfNulls(size)
            }
        }
    }
}
