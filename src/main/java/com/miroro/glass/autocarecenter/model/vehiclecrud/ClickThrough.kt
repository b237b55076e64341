/*
 * Carries a nullable type and value string pair through an Android Parcel. writeToParcel writes
 * type and then value, and the creator reads them back in that same order, so both sides must
 * change together.
 */
package com.miroro.glass.autocarecenter.model.vehiclecrud

import android.os.Parcel
import android.os.Parcelable

data class ClickThrough(
    val type: String? = null,
    val value: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    class ClickThroughCreator : Parcelable.Creator<ClickThrough> {
        /**
         * Either field can come back null, which matches the nullable properties.
         */
        override fun createFromParcel(parcel: Parcel) = ClickThrough(parcel.readString(), parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<ClickThrough>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClickThrough> = ClickThroughCreator()
    }
}
