/*
 * Bundles restricted cart items with header and warning settings and an optional upstream error
 * list, and passes them through an Android Parcel. The items are written inline through
 * RestrictedItem. The upstream errors go through writeParcelable, which records each element's
 * class, so the reader needs a class loader. Both methods must keep the same field order because
 * every read is positional.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcel
import android.os.Parcelable
import com.miroro.glass.cxocommon.domain.UpstreamErrors

data class RestrictedErrorGroup(
    val items: List<RestrictedItem>,
    val errorHeaderStringRes: Int,
    val isCheckoutableWarningItems: Boolean,
    val errorSectionHeaderStringRes: Int?,
    val upstreamErrors: List<UpstreamErrors>?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(errorHeaderStringRes)
        parcel.writeInt(if (isCheckoutableWarningItems) 1 else 0)
        // Nullable values are written as a presence flag followed by the value
        if (errorSectionHeaderStringRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errorSectionHeaderStringRes)
        }
        // A null list writes just 0, while an empty list writes 1 then 0, so null and empty stay
        // distinct after a round trip.
        if (upstreamErrors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(upstreamErrors.size)
            for (upstreamError in upstreamErrors) {
                parcel.writeParcelable(upstreamError, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RestrictedErrorGroup> {
        override fun createFromParcel(parcel: Parcel): RestrictedErrorGroup =
            RestrictedErrorGroup(
                items = List(parcel.readInt()) { RestrictedItem.CREATOR.createFromParcel(parcel) },
                errorHeaderStringRes = parcel.readInt(),
                isCheckoutableWarningItems = parcel.readInt() != 0,
                errorSectionHeaderStringRes = if (parcel.readInt() == 0) null else parcel.readInt(),
                upstreamErrors = if (parcel.readInt() == 0) {
                    null
                } else {
                    List(parcel.readInt()) {
                        // This class's class loader resolves the class name that writeParcelable
                        // recorded for each element. The assertion holds because only non-null
                        // elements were written.
                        parcel.readParcelable<UpstreamErrors>(RestrictedErrorGroup::class.java.classLoader)!!
                    }
                }
            )

        override fun newArray(size: Int): Array<RestrictedErrorGroup?> {
            return arrayOfNulls(size)
        }
    }
}
