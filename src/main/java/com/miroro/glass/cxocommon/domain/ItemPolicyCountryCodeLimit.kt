/*
 * Wraps a single CountryCodeLimitCategory and flattens it into an Android Parcel as the name of
 * the enum constant.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import fulfillment.CountryCodeLimitCategory

data class ItemPolicyCountryCodeLimit(
    val countryCodeLimitCategory: CountryCodeLimitCategory
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(countryCodeLimitCategory.name)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ItemPolicyCountryCodeLimit> = Creator()
    }

    class Creator : Parcelable.Creator<ItemPolicyCountryCodeLimit> {
        /**
         * valueOf throws for a name the enum lacks, and readString()!! throws if the parcel holds
         * null at this position, so the read must match writeToParcel exactly.
         */
        override fun createFromParcel(src: Parcel) = ItemPolicyCountryCodeLimit(
            CountryCodeLimitCategory.valueOf(src.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<ItemPolicyCountryCodeLimit>(size)
    }
}
