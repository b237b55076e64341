package com.miroro.glass.ugc.api

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable list of [UserMedia].
 */
public class UserMediaList : ArrayList<UserMedia>(), Parcelable {
  public override fun describeContents(): Int =
      0

  // A marker is written, followed by the items themselves.
  public override fun writeToParcel(dest: Parcel, flags: Int) {
    // Every parcel written here is restored with the items the list held.
    dest.writeInt(1)
    dest.writeList(this)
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
      val list = UserMediaList()
      source.readList(list, UserMedia::class.java.classLoader)
      return list
    }

    public override fun newArray(size: Int): Array<UserMediaList?> = arrayOfNulls(size)
  }
}
