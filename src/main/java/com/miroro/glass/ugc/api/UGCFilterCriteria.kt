/*
 * Carries the filter and sort choices for a review list, readable from JSON through Moshi and
 * passable between Android components as a Parcel. The Parcel format is written by hand, so
 * writeToParcel and createFromParcel must agree field by field and in the same order. A 0 or 1
 * flag comes before each nullable int and before the nullable conditionTypeCodes list.
 * reviewAttributeEnums turns the raw attribute strings into ReviewAttribute values on first
 * access.
 */
package com.miroro.glass.ugc.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nk.ReviewAttribute
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class UGCFilterCriteria(
    val aspectId: Int? = null,
    val orderEndDate: String = "",
    val orderStartDate: String = "",
    val rating: List<Int?> = listOf(),
    @Json(name = "reviewAttributes") val _reviewAttributes: List<String> = listOf(),
    val reviewSubmissionEndDate: String = "",
    val reviewSubmissionStartDate: String = "",
    val searchText: String = "",
    val sellerId: String = "",
    val isFilterApplied: Boolean = false,
    val isSortApplied:Boolean = false,
    val sortString:String = "Most Relevant",
    val isNeedToUpdateUI:Boolean = true,
    val conditionTypeCodes: List<Int?>? = listOf()
): Parcelable
{
    // This is a Lazy, so callers read .value. Each string is matched to a ReviewAttribute name
    // ignoring case, and anything unmatched maps to UNKNOWN__, so the result has as many entries
    // as _reviewAttributes.
    val reviewAttributeEnums = lazy {
        _reviewAttributes.map { attr ->
            ReviewAttribute.values().find { it.name.equals(attr, true) } ?: ReviewAttribute.UNKNOWN__
        }
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<UGCFilterCriteria> = object : Parcelable.Creator<UGCFilterCriteria> {
            override fun createFromParcel(parcel: Parcel): UGCFilterCriteria {
                // The first int is a presence flag: 0 means null, and any other value means a
                // value int follows.
                val aspectId: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
                val orderEndDate = parcel.readString()
                val orderStartDate = parcel.readString()
                // Example: rating [5, null] arrives as 2, then 1 and 5, then 0, which rebuilds [5,
                // null].
                val ratingSize = parcel.readInt()
                val rating = mutableListOf<Int?>()
                repeat (ratingSize) {
                    rating.add(if (parcel.readInt() == 0) null else parcel.readInt())
                }
                val reviewAttributes = parcel.createStringArrayList()
                val reviewSubmissionEndDate = parcel.readString()
                val reviewSubmissionStartDate = parcel.readString()
                val searchText = parcel.readString()
                val sellerId = parcel.readString()
                val isFilterApplied = parcel.readInt() != 0
                val isSortApplied = parcel.readInt() != 0
                val sortString = parcel.readString()
                val isNeedToUpdateUI = parcel.readInt() != 0
                val conditionTypeCodes:MutableList<Int?>?
                if (parcel.readInt() == 0){
                    conditionTypeCodes = null
                }else{
                    val size = parcel.readInt()
                    conditionTypeCodes = MutableList(size){
                        if (parcel.readInt() == 0) null else parcel.readInt()
                    }
                }

                // A null sortString read from the Parcel becomes empty here, not the Most Relevant
                // default, and other null strings also become empty.
                return UGCFilterCriteria(
                    aspectId = aspectId,
                    orderEndDate = orderEndDate ?: "",
                    orderStartDate = orderStartDate ?: "",
                    rating = rating,
                    _reviewAttributes = reviewAttributes ?: emptyList(),
                    reviewSubmissionEndDate = reviewSubmissionEndDate ?: "",
                    reviewSubmissionStartDate = reviewSubmissionStartDate ?: "",
                    searchText = searchText ?: "",
                    sellerId = sellerId ?: "",
                    isFilterApplied = isFilterApplied,
                    isSortApplied = isSortApplied,
                    sortString = sortString ?: "",
                    isNeedToUpdateUI = isNeedToUpdateUI,
                    conditionTypeCodes = conditionTypeCodes
                )
            }

            override fun newArray(size: Int): Array<UGCFilterCriteria?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0
    // The Parcel carries no field names, so any field added or reordered here must be mirrored in
    // createFromParcel at the same position.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(aspectId==null)
            dest.writeInt(0)
        else{
            dest.writeInt(1)
            dest.writeInt(aspectId)
        }
        dest.writeString(orderEndDate)
        dest.writeString(orderStartDate)
        dest.writeInt(rating.size)
        rating.forEach {
            if(it==null)
                dest.writeInt(0)
            else{
                dest.writeInt(1)
                dest.writeInt(it)
            }

        }
        // The list is written as a string list so that createFromParcel can rebuild it with
        // createStringArrayList.
        dest.writeStringList(_reviewAttributes)
        dest.writeString(reviewSubmissionEndDate)
        dest.writeString(reviewSubmissionStartDate)
        dest.writeString(searchText)
        dest.writeString(sellerId)
        // Booleans travel as 1 or 0 and are read back as true for any non-zero int.
        dest.writeInt(if (isFilterApplied) 1 else 0)
        dest.writeInt(if (isSortApplied) 1 else 0)
        dest.writeString(sortString)
        dest.writeInt(if (isNeedToUpdateUI) 1 else 0)
        if (conditionTypeCodes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(conditionTypeCodes.size)
            conditionTypeCodes.forEach {
                if(it==null)
                    dest.writeInt(0)
                else{
                    dest.writeInt(1)
                    dest.writeInt(it)
                }
            }
        }
    }
}
