/*
 * Pairs an optional CallBackCards value with an optional ProviderType and moves them through a
 * Parcel by enum constant name. Each field is written as a presence int, 0 for null and 1
 * otherwise, followed by the name only when the field is present. CREATOR reads the same
 * int-then-string sequence in the same order.
 */
package com.miroro.glass.seller.home.service

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.CallBackCards
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.ProviderType

@JsonClass(generateAdapter = true)
data class CallBackValues(
    val name: CallBackCards? = null,
    val type: ProviderType? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        if (name == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(name.name)
        }
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallBackValues> = object : Parcelable.Creator<CallBackValues> {
            override fun createFromParcel(parcel: Parcel): CallBackValues {
                var name: CallBackCards? = null
                var type: ProviderType? = null

                if (parcel.readInt() != 0) {
                    // valueOf throws IllegalArgumentException when the stored name is not a
                    // constant of CallBackCards, so renaming a constant breaks the reading of
                    // parcels written before the rename.
                    name = CallBackCards.valueOf(parcel.readString()!!)
                }
                if (parcel.readInt() != 0) {
                    type = ProviderType.valueOf(parcel.readString()!!)
                }
                return CallBackValues(name, type)
            }

            override fun newArray(size: Int): Array<CallBackValues?> {
                return arrayOfNulls(size)
            }
        }
    }
}
