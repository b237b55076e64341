package com.miroro.glass.seller.auth.api.model

import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

/**
 * A SessionInfo contains information related to a user session.
 *
 * @property loginId The login id which is associated with the user session.
 * @property isInternal Denotes whether the user session is internal.
 * @property flavour The flavour of the session.
 * @property primaryMarketplace The user's primary marketplace.
 * @property orgId The id of the organization.
 * @property lastRefreshTokenTimestamp A timestamp of the last token refresh.
 */
@JsonClass(generateAdapter = true)
data class SessionInfo(
  val loginId: String? = null,
  val isInternal: Boolean = false,
  val flavour: Any? = null,
  val primaryMarketplace: String? = null,
  val orgId: String? = null,
  val lastRefreshTokenTimestamp: Long = 0L,
) : Parcelable {
  override fun describeContents() = 0

  /**
   * Field order here must match the read order in Creator.createFromParcel exactly, or values land
   * in the wrong properties.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeString(loginId)
    // The boolean travels as an int; any nonzero value reads back as true.
    writeInt(if (isInternal) 1 else 0)
    // writeValue tags the runtime type, so flavour must be a type Parcel can write.
    writeValue(flavour)
    writeString(primaryMarketplace)
    writeString(orgId)
    writeLong(lastRefreshTokenTimestamp)
  }

  class Creator : Parcelable.Creator<SessionInfo> {
    override fun createFromParcel(parcel: Parcel) = SessionInfo(
      loginId = parcel.readString(),
      isInternal = parcel.readInt() != 0,
      flavour = parcel.readValue(SessionInfo::class.java.classLoader),
      primaryMarketplace = parcel.readString(),
      orgId = parcel.readString(),
      lastRefreshTokenTimestamp = parcel.readLong(),
    )

    override fun newArray(size: Int) = arrayOfNulls<SessionInfo>(size)
  }

  companion object {
    /**
     * JvmField exposes CREATOR as a static field, which Android looks up by reflection.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<SessionInfo> = Creator()
  }
}
