/*
 * Holds a customer's identity and contact fields, a guest flag and an optional bag-preference
 * flag. Moshi is asked to generate its JSON adapter, and Parcelable lets it cross Android
 * components. Missing constructor arguments default to empty strings, isGuest true and
 * bagPreferenceSaved null. Equality and hashing compare all seven fields. writeToParcel and
 * CREATOR must list the fields in the same order, because a Parcel is read back strictly in
 * sequence.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
class Customer(

    val id: String = "",

    val firstName: String = "",

    val lastName: String = "",

    val phone: String = "",

    val email: String = "",

    val isGuest: Boolean = true,

    val bagPreferenceSaved: Boolean? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Customer) return false

        if (id != other.id) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (phone != other.phone) return false
        if (email != other.email) return false
        if (isGuest != other.isGuest) return false
        if (bagPreferenceSaved != other.bagPreferenceSaved) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + isGuest.hashCode()
        // A null bagPreferenceSaved contributes 0 to the hash.
        result = 31 * result + (bagPreferenceSaved?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Customer(id=$id, firstName=$firstName, lastName=$lastName, phone=$phone, email=$email, isGuest=$isGuest, bagPreferenceSaved=$bagPreferenceSaved)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The five strings are written in constructor order. createFromParcel reads them back
        // positionally, so reordering either side swaps values between fields.
        dest.writeString(id)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(phone)
        dest.writeString(email)
        dest.writeInt(if (isGuest) 1 else 0)
        // A leading 0 marks a missing preference, a 1 is followed by the value.
        val saved = bagPreferenceSaved
        if (saved == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (saved) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Customer> = object : Parcelable.Creator<Customer> {
            override fun createFromParcel(source: Parcel): Customer {
                // Kotlin evaluates these arguments left to right, which keeps the reads in write
                // order. The last argument reads the presence int first and reads a second int
                // only when it is nonzero. For example, false was written as 1 then 0 and comes
                // back as false, while null was written as a single 0 and comes back as null.
                return Customer(source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!, source.readInt() != 0, if (source.readInt() == 0) null else source.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Customer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
