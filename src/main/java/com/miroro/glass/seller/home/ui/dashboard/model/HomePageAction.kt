/*
 * Wraps a NavigationTarget as a Parcelable by writing only the enum constant's name and restoring
 * it with valueOf when the parcel is read back.
 */
package com.miroro.glass.seller.home.ui.dashboard.model

import android.os.Parcel
import android.os.Parcelable
import navigation.NavigationTarget

data class HomePageAction(val action: NavigationTarget) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomePageAction> {
        override fun createFromParcel(parent: Parcel): HomePageAction {
            val actionName = parent.readString()
            // The !! throws if no string was written, and valueOf throws if the stored name
            // matches no NavigationTarget constant.
            return HomePageAction(NavigationTarget.valueOf(actionName!!))
        }

        override fun newArray(size: Int): Array<HomePageAction?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action.name)
    }
}
