/*
 * Carries an email, reference id, optional title and description texts, and a
 * RequestEmailOtpLaunchType, passed between components as a Parcel. Five strings are written and
 * read in the same order, with the enum stored by name; only the two texts may come back null.
 */
package glass.platform.auth.api

import android.os.Parcel
import android.os.Parcelable
import home.RequestEmailOtpLaunchType

data class ZalneNixContext(
  val email: String,
  val referenceId: String,
  val titleText: String?,
  val descriptionText: String?,
  val requestEmailOtpLaunchType: RequestEmailOtpLaunchType
) : Parcelable {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      writeString(email)
      writeString(referenceId)
      writeString(titleText)
      writeString(descriptionText)
      writeString(requestEmailOtpLaunchType.name)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ZalneNixContext> {
      override fun createFromParcel(src: Parcel) =
        ZalneNixContext(
          email = src.readString()!!,
          referenceId = src.readString()!!,
          titleText = src.readString(),
          descriptionText = src.readString(),
          requestEmailOtpLaunchType = RequestEmailOtpLaunchType.valueOf(src.readString()!!)
        )

      override fun newArray(size: Int) =
        arrayOfNulls<ZalneNixContext>(size)
    }
  }
}
