/*
 * Holds a rank and a nudge flag for a customer choice prompt, with defaults 0 and false. The extra
 * constructor takes isNudge, rank, a bit mask and a marker in that order. The generated JSON
 * adapter finds it by reflection and uses the mask to replace absent properties with their
 * defaults. The parcel form writes isNudge before rank, the reverse of the primary constructor's
 * order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.internal.DefaultConstructorMarker

@JsonClass(generateAdapter = true)
class CustomerChoicePrompt(
    val rank: Int = 0,
    val isNudge: Boolean = false
) : Parcelable {

    // Looked up by the generated JSON adapter; bit 1 of the mask marks a missing isNudge, bit 2 a missing rank.
    constructor(isNudge: Boolean, rank: Int, mask: Int, marker: DefaultConstructorMarker?) : this(
        if (mask and 2 != 0) 0 else rank,
        if (mask and 1 != 0) false else isNudge
    )

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomerChoicePrompt) return false

        if (isNudge != other.isNudge) return false
        if (rank != other.rank) return false

        return true
    }

    override fun hashCode(): Int {
        // Both fields feed the hash. For example, isNudge true and rank 2 gives 31 times the
        // Boolean hash of true, plus 2.
        var result = isNudge.hashCode()
        result = 31 * result + rank
        return result
    }

    override fun toString(): String {
        return "CustomerChoicePrompt(isNudge=$isNudge, rank=$rank)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isNudge) 1 else 0)
        // rank is written second, so createFromParcel must read isNudge first.
        dest.writeInt(rank)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerChoicePrompt> = object : Parcelable.Creator<CustomerChoicePrompt> {
            override fun createFromParcel(source: Parcel): CustomerChoicePrompt {
                val isNudge = source.readInt() != 0
                val rank = source.readInt()
                // The values are read in parcel order, isNudge then rank, and passed to the
                // primary constructor by position as rank, isNudge.
                return CustomerChoicePrompt(rank, isNudge)
            }

            override fun newArray(size: Int): Array<CustomerChoicePrompt?> {
                return arrayOfNulls(size)
            }
        }
    }
}
