/*
 * Models a sortable, parcelable item with optional name, title, icon URL, callback values, display
 * value, order and click URL, parsed from JSON through a generated adapter. Sorting uses order,
 * while equality and hashing use only name and value.
 */
package com.miroro.glass.seller.home.service

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import candidate.Candidate

@JsonClass(generateAdapter = true)
class KPI(
    val name: String? = null,
    val title: String? = null,
    val iconUrl: String? = null,
    val callBackValues: CallBackValues? = null,
    var value: String? = null,
    val order: Int? = null,
    val clickUrl: String? = null)
    : Candidate, Parcelable, Comparable<KPI> {

    /**
     * Orders ascending by order through subtraction. When either order is null the two are
     * reported equal, so a stable sort keeps such items in their existing relative positions.
     */
    override fun compareTo(other: KPI): Int {
        val otherOrder = other.order
        val thisOrder = order
        return if (otherOrder != null && thisOrder != null) {
            return thisOrder - otherOrder
        } else {
            0
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Title, icon, callback values, order and click URL are ignored, so two items with equal name
     * and value are equal. Because value is a var, reassigning it changes both equality and the
     * hash below.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is KPI) {
            name == other.name && value == other.value
        } else {
            false
        }
    }
    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable receiver returns 0 for null, so a null name or value
        // does not throw.
        var result = name.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }
    override fun toString(): String {
        return "KPI(name=$name, title=$title, iconUrl=$iconUrl, callBackValues=$callBackValues, value=$value, order=$order, clickUrl=$clickUrl)"
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(title)
        dest.writeString(iconUrl)
        // Nullable fields that Parcel cannot store as null directly get a 0 or 1 presence flag
        // first, and CREATOR reads the same flags in the same order.
        if (callBackValues == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            callBackValues.writeToParcel(dest, flags)
        }
        dest.writeString(value)
        if (order == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(order)
        }
        dest.writeString(clickUrl)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<KPI> {
            override fun createFromParcel(parcel: Parcel): KPI {
                return KPI(
                    name = parcel.readString(),
                    title = parcel.readString(),
                    iconUrl = parcel.readString(),
                    callBackValues = if (parcel.readInt() == 0) {
                        null
                    } else {
                        CallBackValues.CREATOR.createFromParcel(parcel)
                    },
                    value = parcel.readString(),
                    order = if(parcel.readInt() == 0) null else parcel.readInt(),
                    clickUrl = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<KPI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
