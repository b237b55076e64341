/*
 * Wraps a list of Template objects that Moshi reads from JSON through the generated adapter the
 * annotation asks for, and that can also be passed through an Android Parcel. The parcel format is
 * a count followed by each template's own fields, so createFromParcel reads the count first and
 * then calls Template.CREATOR that many times.
 */
package com.miroro.glass.seller.messagecenter.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class SellerMessageListTemplateResponse(
    val templates: List<Template> = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size first, then each template without a null marker
        parcel.writeInt(templates.size)
        for (template in templates) {
            template.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR :
        Parcelable.Creator<SellerMessageListTemplateResponse> {
        override fun createFromParcel(parcel: Parcel): SellerMessageListTemplateResponse {
            // A count of 0 yields an empty list. The count also presizes the ArrayList, so a
            // negative count makes that constructor throw IllegalArgumentException.
            val size = parcel.readInt()
            val templates = ArrayList<Template>(size)
            repeat(size) {
                templates.add(Template.CREATOR.createFromParcel(parcel))
            }
            return SellerMessageListTemplateResponse(templates)
        }

        override fun newArray(size: Int) = arrayOfNulls<SellerMessageListTemplateResponse>(size)
    }

}
