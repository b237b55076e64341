/*
 * Carries a clicked CTA action and its availability context back as an UnavailableItemsResult,
 * writing both enums to a Parcel as their names and rebuilding them with valueOf.
 */
package com.miroro.glass.cart.api.unavailableitems

import android.os.Parcel
import android.os.Parcelable
import app.util.parcel.AvailabilityContext
import com.miroro.glass.cart.api.models.UnavailableItemsResult

data class DefaultResult(
    val ctaClicked: UnavailableItemsResult.CtaAction,
    val availabilityContext: AvailabilityContext,
) : UnavailableItemsResult,
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is action name, then context name, and the CREATOR must read in that same
     * order; a null string fails the !! check and an unknown name makes valueOf throw, so neither
     * case returns null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ctaClicked.name)
        parcel.writeString(availabilityContext.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultResult?> = object: Parcelable.Creator<DefaultResult?> {
            override fun createFromParcel(parcel: Parcel): DefaultResult? {
                return DefaultResult(UnavailableItemsResult.CtaAction.valueOf(parcel.readString()!!), AvailabilityContext.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<DefaultResult?> = arrayOfNulls(size)
        }
    }
}
