/*
 * Holds the eligible AffirmGroup list and the single NonAffirmGroup for a promotion and moves them
 * through a Parcel. The list is written behind a 1/0 marker so that a null list comes back as null
 * rather than empty. Equality and hashing are written out by hand over the two fields.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcel
import android.os.Parcelable

import com.miroro.glass.cxocommon.domain.AffirmGroup
import com.miroro.glass.cxocommon.domain.NonAffirmGroup

class PromotionData(
    val eligibleGroups: List<AffirmGroup>? = emptyList(),
    val nonEligibleGroup: NonAffirmGroup? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
      eligibleGroups?.apply{
        // Marker 1 is followed by writeParcelableList's size and elements; marker 0 alone stands
        // for a null list.
        writeInt(1)
        writeParcelableList(this, flags)
      } ?: writeInt(0)
      writeParcelable(nonEligibleGroup, flags)
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionData> {
        override fun createFromParcel(parcel: Parcel): PromotionData {
          var nullBoolean = parcel.readInt()
          // Any nonzero marker reads a size and then that many AffirmGroups, each required to be
          // non-null.
          val list = when(nullBoolean){
            0 -> null
            else -> {
              val size = parcel.readInt()
              ArrayList<AffirmGroup>(size).apply {
                repeat(size) { add(parcel.readParcelable<AffirmGroup>(PromotionData::class.java.classLoader)!!) }
              }
            }
          }
          return PromotionData(list, parcel.readParcelable(PromotionData::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<PromotionData?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionData) return false

        if (eligibleGroups != other.eligibleGroups) return false
        if (nonEligibleGroup != other.nonEligibleGroup) return false

        return true
    }

    override fun hashCode(): Int {
        // If both fields are null the result is 0; otherwise the list hash is multiplied by 31
        // before the group's hash is added.
        var result = eligibleGroups?.hashCode() ?: 0
        result = 31 * result + (nonEligibleGroup?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PromotionData(eligibleGroups=$eligibleGroups, nonEligibleGroup=$nonEligibleGroup)"
    }
}
