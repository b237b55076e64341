/*
 * Carries a mixed-promotion flag, an AffirmMessage, optional groups and an optional
 * NonAffirmGroup, and makes them Parcelable. Both sides use a fixed order with int presence flags
 * for the optional parts, so writing and reading must be edited together.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class AffirmDetails(
    val isMixedPromotionCart: Boolean,
    val affirmMessage: AffirmMessage,
    val affirmGroups: List<AffirmGroup>? = listOf(),
    val nonAffirmGroup: NonAffirmGroup? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(if (isMixedPromotionCart) 1 else 0)
        // Written inline with no flag, so createFromParcel must read it through
        // AffirmMessage.CREATOR at exactly this position.
        affirmMessage.writeToParcel(this, flags)
        // A null list writes only 0, while an empty list writes 1 and then size 0, so reading
        // gives back null or an empty list as written.
        if (affirmGroups == null) {
            writeInt(0)
        } else {
            // Presence flag, then size, then each element.
            writeInt(1)
            writeInt(affirmGroups.size)
            affirmGroups.forEach { item ->
                writeParcelable(item, flags)
            }
        }

        if (nonAffirmGroup == null) {
            writeInt(0)
        } else {
            writeInt(1)
            nonAffirmGroup.writeToParcel(this, flags)
        }
    }
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AffirmDetails> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) = AffirmDetails(
            parcel.readInt() != 0,
            AffirmMessage.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) {
                null
            } else {
                // Elements were written with writeParcelable, which stores their class, so they
                // are read back with this class loader. The cast accepts the nullable element type
                // that readParcelable returns.
                MutableList(parcel.readInt()) {
                    parcel.readParcelable<AffirmGroup>(AffirmDetails::class.java.classLoader)
                } as List<AffirmGroup>
            },
            if (parcel.readInt() != 0) NonAffirmGroup.CREATOR.createFromParcel(parcel) else null
        )

        override fun newArray(size: Int) = arrayOfNulls<AffirmDetails>(size)
    }
}
