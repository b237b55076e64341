/*
 * Describes one coverage entry: a CoverageType, a CoverageValue and a count. It is a value type
 * whose equality and hash compare all three fields, and it can cross Android process and Bundle
 * boundaries through the Parcelable form.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import cxo.fulfillment.CoverageType
import cxo.fulfillment.CoverageValue
import android.os.Parcel
import android.os.Parcelable

/**
 * Pairs a coverage type and value with a count, for both Moshi JSON and Android parcels.
 */
@JsonClass(generateAdapter = true)
class CoverageInfo(
    val coverageType: CoverageType,
    val coverage: CoverageValue,
    val count: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoverageInfo) return false

        if (coverageType != other.coverageType) return false
        if (coverage != other.coverage) return false
        if (count != other.count) return false

        return true
    }

    override fun hashCode(): Int {
        var result = coverageType.hashCode()
        result = 31 * result + coverage.hashCode()
        // The count is added as its raw int. For example, count 3 adds 3 after the previous sum
        // has been multiplied by 31.
        result = 31 * result + count
        return result
    }

    override fun toString(): String {
        return "CoverageInfo(coverageType=$coverageType, coverage=$coverage, count=$count)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Both enums travel as their constant names. createFromParcel turns them back with
        // valueOf, which throws IllegalArgumentException for a name that matches no constant. The
        // reads there must follow this write order: type, coverage, then count.
        dest.writeString(coverageType.name)
        dest.writeString(coverage.name)
        dest.writeInt(count)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoverageInfo> = object : Parcelable.Creator<CoverageInfo> {
            override fun createFromParcel(source: Parcel): CoverageInfo {
                return CoverageInfo(CoverageType.valueOf(source.readString()!!), CoverageValue.valueOf(source.readString()!!), source.readInt())
            }

            override fun newArray(size: Int): Array<CoverageInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
