/*
 * Holds mutable, all-optional promo data: id, device type, content, url, content type and nested
 * content info. writeToParcel emits the five strings in declaration order, then a flag and the
 * nested QuickSilverContentInfo. CREATOR reads them in that exact order into locals before
 * building the object. Default nulls let callers create an empty instance and fill the vars later.
 */
package com.miroro.glass.clubmembershipinfo.api.model

import android.os.Parcel
import android.os.Parcelable

data class QuickSilverPromoDataInfo(
    var id: String? = null,
    var deviceType: String? = null,
    var content: String? = null,
    var url: String? = null,
    var contentType: String? = null,
    var quickSilverContentInfo: QuickSilverContentInfo? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeString(deviceType)
            writeString(content)
            writeString(url)
            writeString(contentType)
            // 0 marks a missing content info, 1 a present one
            val info = quickSilverContentInfo
            if (info == null) {
                writeInt(0)
            } else {
                writeInt(1)
                info.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<QuickSilverPromoDataInfo> {

        override fun createFromParcel(parcel: Parcel): QuickSilverPromoDataInfo {
            val id = parcel.readString()
            val deviceType = parcel.readString()
            val content = parcel.readString()
            val url = parcel.readString()
            val type = parcel.readString()
            // This relies on the five reads above having consumed exactly the five strings; the
            // fifth string fills contentType through the constructor's argument order.
            val info = if (parcel.readInt() == 0) null else QuickSilverContentInfo.CREATOR.createFromParcel(parcel)
            return QuickSilverPromoDataInfo(id, deviceType, content, url, type, info)
        }

        override fun newArray(size: Int): Array<QuickSilverPromoDataInfo?> {
            return arrayOfNulls(size)
        }
    }
}
