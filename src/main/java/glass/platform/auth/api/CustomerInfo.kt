/*
 * Holds a customer's name, optional birth date, phone number and postal address, mapped to JSON by
 * a generated Moshi adapter and copied into Parcels by hand. PersonName and PostalAddress write
 * themselves into the same parcel, so createFromParcel must call their CREATORs at matching points
 * in the sequence.
 */
package glass.platform.auth.api

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class CustomerInfo(
  val personName: PersonName,
  val dateOfBirth: String?,
  val phoneNumber: String,
  val postalAddress: PostalAddress
) : Parcelable {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      personName.writeToParcel(
        this,
        flags
      )
      writeString(dateOfBirth)
      writeString(phoneNumber)
      postalAddress.writeToParcel(
        this,
        flags
      )
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<CustomerInfo> {
      override fun createFromParcel(src: Parcel) =
        CustomerInfo(
          personName = PersonName.CREATOR.createFromParcel(src),
          dateOfBirth = src.readString(),
          phoneNumber = src.readString()!!,
          postalAddress = PostalAddress.CREATOR.createFromParcel(src)
        )

      override fun newArray(size: Int) =
        arrayOfNulls<CustomerInfo>(size)
    }
  }
}
