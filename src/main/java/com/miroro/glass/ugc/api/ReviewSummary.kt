/*
 * Holds a review's summary text, an optional title and an optional list of aspects; Moshi builds
 * the JSON adapter, and the constructor defaults fill absent keys. Parcelable support is written
 * by hand, so writeToParcel and CREATOR must keep the same field order: summary, summaryTitle,
 * then the flagged list. Equality and hashing use all three properties.
 */
package com.miroro.glass.ugc.api

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import hashing.HashCombiner
import app.util.parcel.ParcelListWriter
import text.StringJoiner

@JsonClass(generateAdapter = true)
class ReviewSummary(
        val summary: String = "",
        val summaryTitle: String? = "",
        val summaryAspects: List<SummaryAspect>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * summaryAspects uses List equality: two summaries match only if their aspect lists hold equal
     * elements in the same order, or both lists are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReviewSummary) return false
        if (this.summary != other.summary) return false
        if (this.summaryTitle != other.summaryTitle) return false
        if (this.summaryAspects != other.summaryAspects) return false
        return true
    }

    /**
     * Combines all three properties, matching equals; a null summaryAspects adds 0.
     */
    override fun hashCode(): Int {
        return (HashCombiner.combine(summary.hashCode() * 31, 31, summaryTitle) + (summaryAspects?.hashCode() ?: 0))
    }

    override fun toString(): String {
        return StringJoiner.appendWithSuffix(")", StringBuilder("ReviewSummary(summary=").append(summary).append(", summaryTitle=").append(summaryTitle).append(", summaryAspects="), summaryAspects)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(summary)
        dest.writeString(summaryTitle)
        // A 0/1 presence flag precedes the list; 1 is followed by the size and the elements
        val list = summaryAspects
        if (list == null) {
            dest.writeInt(0)
        } else {
            val iterator = ParcelListWriter.writeList(dest, 1, list)
            while (iterator.hasNext()) {
                (iterator.next() as SummaryAspect).writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewSummary> = object : Parcelable.Creator<ReviewSummary> {
            override fun createFromParcel(source: Parcel): ReviewSummary {
                // summary has a non-null type and is always written, so !! fails only on a parcel
                // that writeToParcel did not produce.
                val summary = source.readString()!!
                val summaryTitle = source.readString()
                val summaryAspects: ArrayList<SummaryAspect>?
                if (source.readInt() == 0) {
                    summaryAspects = null
                } else {
                    val size = source.readInt()
                    summaryAspects = ArrayList(size)
                    for (i in 0 until size) {
                        summaryAspects.add(SummaryAspect.CREATOR.createFromParcel(source))
                    }
                }
                return ReviewSummary(summary, summaryTitle, summaryAspects)
            }

            override fun newArray(size: Int): Array<ReviewSummary?> {
                return arrayOfNulls(size)
            }
        }
    }
}
