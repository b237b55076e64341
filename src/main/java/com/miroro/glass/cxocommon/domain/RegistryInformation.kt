/*
 * Pairs a registry id with a registry type code, has a Moshi adapter generated for it, and
 * round-trips through an Android Parcel by writing and then reading the id followed by the type.
 * validateType checks the type against a fixed list of codes.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistryInformation(
  val registryId: String,
  val registryType: String
): Parcelable {

  // Whether the registry type is one of the known registry kinds, in any case
  fun validateType(): Boolean {
    // The type is uppercased before the lookup, so "wishlist" becomes "WISHLIST" and matches,
    // whereas "wish" or an empty string does not; the list is rebuilt on every call.
    return listOf("WR", "BR", "RR", "ER", "TR", "WISHLIST", "BIRTHDAY_WISHLIST", "HOLIDAY_WISHLIST")
        .contains(registryType.uppercase())
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(registryId)
    parcel.writeString(registryType)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<RegistryInformation> {
    /**
     * Both reads use a non-null assertion, so a null string in the parcel throws instead of
     * producing an object.
     */
    override fun createFromParcel(parcel: Parcel): RegistryInformation {
      return RegistryInformation(
          parcel.readString()!!,
          parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<RegistryInformation?> {
      return arrayOfNulls(size)
    }
  }
}
