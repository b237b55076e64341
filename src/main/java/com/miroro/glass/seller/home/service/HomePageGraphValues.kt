/*
 * Carries a status string, a list of ChartItem values and totals for amount, units and orders,
 * parsed from JSON and copied across an Android Parcel. writeToParcel and CREATOR must write and
 * read the same fields in the same order, since a Parcel holds no field names.
 */
package com.miroro.glass.seller.home.service

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import java.util.ArrayList

/**
 * Graph values for the home UI<br></br>
 */
@JsonClass(generateAdapter = true)
data class HomePageGraphValues(
    val status: String,
    val chartItems: List<ChartItem>,
    val lastRefreshTimestamp: Long? = null,
    val totalAmount: Double,
    val totalUnits: Double,
    val totalOrders: Int,
    ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
        // The count goes first so the reader knows how many inline ChartItem records follow.
        dest.writeInt(chartItems.size)
        for (item in chartItems) {
            item.writeToParcel(dest, flags)
        }
        // A 0 or 1 flag comes before the timestamp so that null can be told apart from any long
        // value.
        if (lastRefreshTimestamp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(lastRefreshTimestamp)
        }
        dest.writeDouble(totalAmount)
        dest.writeDouble(totalUnits)
        dest.writeInt(totalOrders)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<HomePageGraphValues> =
            object : Creator<HomePageGraphValues> {
                override fun createFromParcel(parcel: Parcel): HomePageGraphValues {
                    val status = parcel.readString()!!
                    val size = parcel.readInt()
                    val chartItems = ArrayList<ChartItem>(size)
                    var index = 0
                    while (index != size) {
                        chartItems.add(ChartItem.CREATOR.createFromParcel(parcel))
                        index++
                    }
                    // Kotlin evaluates these arguments left to right, which keeps the remaining
                    // reads in the order they were written: the flag and optional long, the two
                    // doubles, then the int.
                    return HomePageGraphValues(
                        status,
                        chartItems,
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readInt(),
                    )
                }

                override fun newArray(size: Int): Array<HomePageGraphValues?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
