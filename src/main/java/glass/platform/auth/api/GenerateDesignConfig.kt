/*
 * Holds a page title, description, call-to-action title and a flag for showing a change action,
 * passed between components as a Parcel. Three strings are written and read in the same order, and
 * the Boolean travels as an int.
 */
package glass.platform.auth.api

import android.os.Parcel
import android.os.Parcelable

data class GenerateDesignConfig(
  val pageTitle: String = "",
  val description: String = "",
  val ctaTitle: String = "",
  val showChangeCta: Boolean = true
) : Parcelable {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      writeString(pageTitle)
      writeString(description)
      writeString(ctaTitle)
      // 1 stands for true and 0 for false; the reader treats any nonzero value as true.
      writeInt(
        if (showChangeCta) 1 else 0
      )
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<GenerateDesignConfig> {
      override fun createFromParcel(src: Parcel) =
        GenerateDesignConfig(
          pageTitle = src.readString()!!,
          description = src.readString()!!,
          ctaTitle = src.readString()!!,
          showChangeCta = src.readInt() != 0
        )

      override fun newArray(size: Int) =
        arrayOfNulls<GenerateDesignConfig>(size)
    }
  }
}
