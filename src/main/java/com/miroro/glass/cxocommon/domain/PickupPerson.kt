/*
 * Holds a pickup person's contact details as five nullable strings and carries them across Android
 * Parcels and, through its generated Moshi adapter, JSON. equals, hashCode and toString all cover
 * the same five properties. writeToParcel and PickupPersonCreator must keep one field order,
 * because a Parcel stores values by position, not by name.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import hashing.HashCombiner

/**
 * The constructor defaults (empty strings for the first four, null for primaryPhone) are what the
 * JSON adapter's reflective path falls back on when a name is missing.
 */
@JsonClass(generateAdapter = true)
public class PickupPerson(id: String? = "", firstName: String? = "", lastName: String? = "", email: String? = "", primaryPhone: String? = null) :
    Parcelable {
    public val id: String? = id

    public val firstName: String? = firstName

    public val lastName: String? = lastName

    public val email: String? = email

    public val primaryPhone: String? = primaryPhone

    public override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all five properties with null-aware ==, so two people with the same values, nulls
     * included, are equal.
     */
    override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is PickupPerson) {
            return false
        } else {
            val person: PickupPerson  = other
            if (this.id != person.id) {
                return false
            } else if (this.firstName != person.firstName) {
                return false
            } else if (this.lastName != person.lastName) {
                return false
            } else if (this.email != person.email) {
                return false
            } else if (this.primaryPhone != person.primaryPhone) {
                return false
            } else {
                return true
            }
        }
    }

    /**
     * Uses the same five properties as equals, so equal people get equal hashes; id and
     * primaryPhone contribute 0 when null.
     */
    public override fun hashCode(): Int {
        var result: Int = this.id?.hashCode() ?: 0
        result = HashCombiner.combine(result * 31, 31, this.firstName)
        result = HashCombiner.combine(result, 31, this.lastName)
        result = HashCombiner.combine(result, 31, this.email)
        var phoneHash: Int
        val phone: String? = this.primaryPhone
        if (phone == null) {
            phoneHash = 0
        } else {
            phoneHash = phone.hashCode()
        }

        return result + phoneHash
    }

    public override fun toString(): String {
        val builder: StringBuilder = StringBuilder("PickupPerson(id=")
        builder.append(this.id)
        builder.append(", firstName=")
        builder.append(this.firstName)
        builder.append(", lastName=")
        builder.append(this.lastName)
        builder.append(", email=")
        builder.append(this.email)
        builder.append(", primaryPhone=")
        return builder.append(this.primaryPhone).append(")").toString()
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the strings in a fixed order that createFromParcel reads back; writeString
        // accepts null, so null properties come back as null.
        dest.writeString(this.id)
        dest.writeString(this.firstName)
        dest.writeString(this.lastName)
        dest.writeString(this.email)
        dest.writeString(this.primaryPhone)
    }

    public class PickupPersonCreator : Parcelable.Creator<PickupPerson> {
        public override fun createFromParcel(parcel: Parcel): PickupPerson {
            // Reads in exactly the order writeToParcel wrote; swapping two reads would put values
            // into the wrong properties with no error raised.
            val id: String? = parcel.readString()
            val firstName: String? = parcel.readString()
            val lastName: String? = parcel.readString()
            val email: String? = parcel.readString()
            val primaryPhone: String? = parcel.readString()
            return PickupPerson(id, firstName, lastName, email, primaryPhone)
        }

        public override fun newArray(size: Int): Array<PickupPerson?> {
            return arrayOfNulls<PickupPerson>(size)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<PickupPerson> = PickupPersonCreator()
    }
}
