/*
 * One message template with a body, an id and a name, read from JSON through the Moshi-generated
 * adapter and also passed through Android Parcels. The three strings are written and read in
 * declaration order. Because createFromParcel turns a null string into an exception through !!,
 * the empty defaults apply only to JSON or direct construction.
 */
package com.miroro.glass.seller.messagecenter.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Template(
    val templateBody: String = "",
    val templateId: String = "",
    val templateName: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(templateBody)
        parcel.writeString(templateId)
        parcel.writeString(templateName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Template> {
        override fun createFromParcel(parcel: Parcel) = Template(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<Template>(size)
    }
}
