/*
 * Bundles three click callbacks so they can travel in a Parcel and be described for Moshi code
 * generation. writeToParcel stores the three function objects as Serializable values in
 * constructor order. CREATOR reads them back in that same order and casts each one to its function
 * type.
 */
package com.miroro.glass.seller.home.service

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AdapterSelectionMethod(val onSelectKPI: (code: String, value: String, view: View) -> Unit, val onSelectAd: (actionUrl: String, view: View, value: String) -> Unit, val onSelectShortcut: (code: String, value: String, view: View) -> Unit) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order KPI, ad, shortcut must match the reads in createFromParcel, since a Parcel
        // holds no field names and is read strictly in sequence.
        parcel.writeSerializable(onSelectKPI as Serializable)
        parcel.writeSerializable(onSelectAd as Serializable)
        parcel.writeSerializable(onSelectShortcut as Serializable)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdapterSelectionMethod?> = object : Parcelable.Creator<AdapterSelectionMethod?> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): AdapterSelectionMethod {
                // The casts only check the erased Function3 interface, so a read out of order
                // would not fail here but only later, when the callback is invoked.
                return AdapterSelectionMethod(
                    parcel.readSerializable() as (String, String, View) -> Unit,
                    parcel.readSerializable() as (String, View, String) -> Unit,
                    parcel.readSerializable() as (String, String, View) -> Unit
                )
            }

            override fun newArray(size: Int): Array<AdapterSelectionMethod?> {
                return arrayOfNulls(size)
            }
        }
    }
}
