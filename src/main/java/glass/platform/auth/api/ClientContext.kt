/*
 * Bundles elevation type, operation, customer details, step label, metadata and referrer for
 * passing between Android components as a Parcel. Nested values are read back through their own
 * CREATORs, so the write order must match createFromParcel exactly.
 */
package glass.platform.auth.api

import android.os.Parcel
import android.os.Parcelable
import home.ElevationType

data class ClientContext(
  val elevationType: ElevationType,
  val operation: String,
  val customerInfo: CustomerInfo,
  val stepLabel: String?,
  val meta: MetaData,
  val referrer: String
) : Parcelable {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      writeString(elevationType.name)
      writeString(operation)
      customerInfo.writeToParcel(
        this,
        flags
      )
      writeString(stepLabel)
      // Writes the same single serialized UUID that MetaData.writeToParcel writes, so
      // MetaData.CREATOR can read it back.
      writeSerializable(meta.referenceId)
      writeString(referrer)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ClientContext> {
      override fun createFromParcel(src: Parcel) =
        ClientContext(
          elevationType = ElevationType.valueOf(src.readString()!!),
          operation = src.readString()!!,
          customerInfo = CustomerInfo.CREATOR.createFromParcel(src),
          stepLabel = src.readString(),
          meta = MetaData.CREATOR.createFromParcel(src),
          referrer = src.readString()!!
        )

      override fun newArray(size: Int) =
        arrayOfNulls<ClientContext>(size)
    }
  }
}
