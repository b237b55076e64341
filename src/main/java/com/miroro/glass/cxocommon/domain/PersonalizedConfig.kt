/*
 * Holds one name/value string pair, both defaulting to empty, and parcels it by hand in
 * name-then-value order.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonalizedConfig(
    val name: String = "",
    val value: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalizedConfig> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<PersonalizedConfig> {
        override fun newArray(i: Int): Array<PersonalizedConfig?> {
            return arrayOfNulls(i)
        }

        override fun createFromParcel(parcel: Parcel): PersonalizedConfig {
            // The !! assumes both strings were written non-null, which writeToParcel ensures
            // because both properties are non-null Strings.
            return PersonalizedConfig(parcel.readString()!!, parcel.readString()!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(name)
        out.writeString(value)
    }
}
