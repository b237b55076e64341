/*
 * Holds a person's first, optional middle and last name, and is marked for Moshi's generated
 * adapter. It parcels the three strings in declaration order.
 */
package glass.platform.auth.api

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class PersonName(val firstName: String, val middleName: String?, val lastName: String) :
    Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(middleName)
        dest.writeString(lastName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonName> {

        override fun createFromParcel(parcel: Parcel): PersonName {
            // Reads follow the write order. A null middleName round-trips as null, but a null
            // first or last name throws here.
            return PersonName(parcel.readString()!!, parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PersonName?> {
            return arrayOfNulls(size)
        }
    }
}
