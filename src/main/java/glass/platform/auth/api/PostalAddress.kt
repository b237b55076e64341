/*
 * Holds a five-part postal address with every field required. It can be parcelled, and it is
 * marked for Moshi's generated JSON adapter.
 */
package glass.platform.auth.api

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostalAddress(
    val addressLineOne: String,
    val city: String,
    val stateOrProvinceCode: String,
    val countryCode: String,
    val postalCode: String)
    : Parcelable {
    /**
     * Fields are written in declaration order, and createFromParcel reads them back by position.
     * Because all five are strings, swapping the order on one side would silently swap values
     * instead of failing.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(addressLineOne)
        dest.writeString(city)
        dest.writeString(stateOrProvinceCode)
        dest.writeString(countryCode)
        dest.writeString(postalCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostalAddress> {

        override fun createFromParcel(parcel: Parcel): PostalAddress {
            return PostalAddress(parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PostalAddress?> {
            return arrayOfNulls(size)
        }

    }
}
