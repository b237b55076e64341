/*
 * Holds a cohort verification's identity and optional details as a Parcelable, writing each field
 * by hand so that nullable numbers and flags survive the parcel. writeToParcel and
 * createFromParcel must step through the fields in the same order, because a Parcel carries no
 * field names.
 */
package com.miroro.glass.auth.ui.dorreria.data

import app.assist.CohortType
import android.os.Parcel
import android.os.Parcelable

/**
 * A [Parcelable] representation of an entity verification in Identity Assurance Service
 *
 * @property tier : Tier of verification
 * @property verifiedInHours: Number of hours since verification
 * @property reVerify: Whether re-verification is needed
 * @property isAnnualReverification: Whether this is an annual re-verification
 * @property provider: Collector provider name
 *
 */
data class VerificationInfo(
    val cohortType: CohortType,
    val clientId: String,
    val tier: String?,
    val verifiedInHours: Int?,
    val reVerify: Boolean?,
    val isAnnualReverification: Boolean?,
    val provider: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerificationInfo> {
        override fun createFromParcel(parcel: Parcel): VerificationInfo {
            // cohortType travels as its enum name, so valueOf throws if the name no longer matches
            // a constant, and the !! throws if a null string was read.
            return VerificationInfo(
                cohortType = CohortType.valueOf(parcel.readString()!!),
                clientId = parcel.readString()!!,
                tier = parcel.readString(),
                verifiedInHours = if (parcel.readInt() == 0) null else parcel.readInt(),
                reVerify = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isAnnualReverification = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                provider = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VerificationInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cohortType.name)
        dest.writeString(clientId)
        dest.writeString(tier)
        // Nullable Int and Boolean fields are written as a presence flag followed by the value:
        // verifiedInHours 5 writes 1 then 5, and null writes only 0.
        if (verifiedInHours == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(verifiedInHours)
        }
        if (reVerify == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            // Booleans become 1 or 0, so reVerify = false writes 1 then 0, and it reads back as
            // false because 0 != 0 is false.
            dest.writeInt(if (reVerify) 1 else 0)
        }
        if (isAnnualReverification == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (isAnnualReverification) 1 else 0)
        }
        dest.writeString(provider)
    }
}
