/*
 * Holds optional page and context overrides plus free-form attribute pairs, and carries them
 * through an Android Parcel. writeToParcel and CREATOR must keep the same order: a 0/1 presence
 * flag before each enum name, then the pair count, then each pair as a Serializable.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcel
import android.os.Parcelable
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum

data class AffirmAnalytics(
    val overridePage: PageEnum? = null,
    val overrideCtx: ContextEnum? = null,
    val otherAttrs: List<Pair<String, Any?>> = emptyList(),
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            // Enums travel by name and come back through valueOf, so the reading side must have a
            // constant with exactly that name, otherwise valueOf throws IllegalArgumentException.
            if (overridePage == null)
                dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeString(overridePage.name)
            }
            if (overrideCtx == null)
                dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeString(overrideCtx.name)
            }
            // size first, then each pair
            dest.writeInt(otherAttrs.size)
            // Pair itself is serializable, but the second value of each pair must be serializable
            // too, or writeSerializable fails.
            for (attr in otherAttrs) dest.writeSerializable(attr)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AffirmAnalytics> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): AffirmAnalytics {
                return AffirmAnalytics(
                    overridePage = if (parcel.readInt() == 0) null else PageEnum.valueOf(parcel.readString()!!),
                    overrideCtx =
                    if (parcel.readInt() == 0)
                        null
                    else
                        ContextEnum.valueOf(parcel.readString()!!),
                    otherAttrs = parcel.readInt().let { size ->
                        val list = ArrayList<Any?>(size)
                        for (i in 0 until size) list.add(parcel.readSerializable())
                        list as List<Pair<String, Any?>>
                    },
                )
            }

            override fun newArray(size: Int): Array<AffirmAnalytics?> = arrayOfNulls(size)
        }
    }
}
