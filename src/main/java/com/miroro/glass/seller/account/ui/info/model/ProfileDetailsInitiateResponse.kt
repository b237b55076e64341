/*
 * Wraps a ProfileInfo for Parcel transfer by writing the inner object's fields directly and
 * reading them back through ProfileInfo.CREATOR. Its parcel layout is therefore exactly
 * ProfileInfo's, with no extra marker.
 */
package com.miroro.glass.seller.account.ui.info.model

import android.os.Parcel
import android.os.Parcelable

data class ProfileDetailsInitiateResponse(val profileInfo: ProfileInfo) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        profileInfo.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileDetailsInitiateResponse> {
        override fun createFromParcel(parcel: Parcel): ProfileDetailsInitiateResponse {
            return ProfileDetailsInitiateResponse(ProfileInfo.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ProfileDetailsInitiateResponse?> {
            return arrayOfNulls(size)
        }
    }
}
