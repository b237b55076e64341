/*
 * Holds a named agreement with a type, an optional title and format, and a text value. A generated
 * Moshi adapter converts it to JSON. Android components can pass it as a Parcel, whose fields are
 * written and read back in one fixed order.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import fulfillment.AgreementFormat
import fulfillment.AgreementType

@JsonClass(generateAdapter = true)
data class Agreement(
    val name: String = "",
    val type: AgreementType = AgreementType.STATIC,
    val docTitle: String? = null,
    val format: AgreementFormat? = null,
    val value: String = "") : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(type.name)
        parcel.writeString(docTitle)
        // Flag 0 marks a null format, and flag 1 means the format's enum name follows.
        if (format == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(format.name)
        }
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Agreement>
    {
        override fun createFromParcel(parcel: Parcel): Agreement {
            // The !! reads hold because name, type and value are always written non-null, and
            // valueOf throws on an enum name that no longer exists.
            return Agreement(
                name = parcel.readString()!!,
                type = AgreementType.valueOf(parcel.readString()!!),
                docTitle = parcel.readString(),
                format = if (parcel.readInt() == 0) null else AgreementFormat.valueOf(parcel.readString()!!),
                value = parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Agreement?> {
            return arrayOfNulls(size)
        }
    }
}
