/*
 * Holds a session's credential strings and a required SessionInfo, and can travel as Moshi JSON or
 * as an Android Parcel. The parcel layout is fixed by writeToParcel, and createFromParcel reads it
 * back in the same order.
 */
package com.miroro.glass.seller.auth.api.model

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(
generateAdapter = true
)
data class AuthSessionInfo(
    val auth: String? = null,
    val signature: String? = null,
    val refreshAuthKey: String? = null,
    val sessionInfo: SessionInfo,
    val principalId: String? = null
): Parcelable {

    /**
     * Only auth is checked: it must be non-null and non-empty. signature and refreshAuthKey play
     * no part.
     */
    val isLoggedIn
        get() = !auth.isNullOrEmpty()

    companion object CREATOR : Parcelable.Creator<AuthSessionInfo> {
        override fun createFromParcel(parcel: Parcel): AuthSessionInfo? {
            // The reads must match the write order: three strings, then SessionInfo read inline
            // from the same parcel, then principalId. Changing one side alone would shift every
            // later field.
            return AuthSessionInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    SessionInfo.CREATOR.createFromParcel(parcel),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AuthSessionInfo?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(auth)
        parcel.writeString(signature)
        parcel.writeString(refreshAuthKey)
        sessionInfo.writeToParcel(parcel, flags)
        parcel.writeString(principalId)
    }
}
