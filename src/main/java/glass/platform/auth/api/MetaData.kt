/*
 * Wraps a UUID reference id, mapped to JSON by a generated Moshi adapter and written to a Parcel
 * as one Java-serialized object.
 */
package glass.platform.auth.api

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

@JsonClass(generateAdapter = true)
data class MetaData(
  val referenceId: UUID
) : Parcelable {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      writeSerializable(referenceId)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<MetaData> {
      override fun createFromParcel(src: Parcel) =
        MetaData(
          referenceId = src.readSerializable() as UUID
        )

      override fun newArray(size: Int) =
        arrayOfNulls<MetaData>(size)
    }
  }
}
