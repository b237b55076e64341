package com.miroro.glass.ugc.api

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable list of [UserMedia].
 */
public class UserMediaList : ArrayList<UserMedia>(), Parcelable {
  public override fun describeContents(): Int =
      0

  // Only a marker is written; the items themselves are not parceled.
  public override fun writeToParcel(dest: Parcel, flags: Int) {
    // Every parcel written here is restored as an empty list, whatever the list held.
    dest.writeInt(1)
  }

  /**
   * These overrides only narrow the parameter type to UserMedia and delegate to ArrayList.
   */
  public override fun remove(element: UserMedia): Boolean =
      super.remove(element)

  public override fun contains(element: UserMedia): Boolean =
      super.contains(element)

  public override fun indexOf(element: UserMedia): Int =
      super.indexOf(element)

  public override fun lastIndexOf(element: UserMedia): Int =
      super.lastIndexOf(element)

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<UserMediaList> = UserMediaListCreator()
  }

  public class UserMediaListCreator : Parcelable.Creator<UserMediaList> {
    public override fun createFromParcel(source: Parcel): UserMediaList {
      // Consumes the marker written by writeToParcel so the parcel position stays aligned.
      source.readInt()
      return UserMediaList()
    }

    public override fun newArray(size: Int): Array<UserMediaList?> = arrayOfNulls(size)
  }
}
