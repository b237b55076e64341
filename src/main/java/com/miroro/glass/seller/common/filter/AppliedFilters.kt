/*
 * Holds the seller dash filters the user picked and passes them between Android components as a
 * Parcel. writeToParcel writes the attributes, a count-prefixed filter list, the scope and an int
 * flag, in that order. CREATOR reads them back in the same order, so both sides must change
 * together.
 */
package com.miroro.glass.seller.common.filter

import android.os.Parcel
import android.os.Parcelable
import com.miroro.glass.seller.common.search.model.DraneToScope

/**
 * Contains data related to seller dash filters that are selected by the user.
 */
class AppliedFilters(
  val attributes: SellerDeepLinkAttributes = SellerDeepLinkAttributes(),
  val filters: ArrayList<DorleRelData> = ArrayList(),
  val scope: DraneToScope = DraneToScope(),
  val isEnabled: Boolean = false,
) : Parcelable {
  override fun describeContents() = 0

  /**
   * Equality compares attributes, filters, scope and isEnabled.
   */
  override fun equals(other: Any?) = other is AppliedFilters &&
    attributes == other.attributes &&
    filters == other.filters &&
    scope == other.scope &&
    isEnabled == other.isEnabled

  /**
   * Hashes the same fields that equals compares.
   */
  override fun hashCode(): Int {
    // Combines the fields with a multiplier of 31 in the same order that equals checks them, so
    // any two equal instances give the same hash.
    var result = attributes.hashCode()
    result = 31 * result + filters.hashCode()
    result = 31 * result + scope.hashCode()
    result = 31 * result + isEnabled.hashCode()
    return result
  }

  /**
   * Only the top filter name and the attribute key/value lists appear in the text. Filters, scope
   * and isEnabled are left out.
   */
  override fun toString(): String {
    val quickFilter = attributes.topFilter.name
    val attributesString = attributes.attributes.map { attr -> "key: ${attr.first} - ${attr.second.toList()}" }
    return "sellerDeepLinkAttributes:- quickFilter: $quickFilter attributes: $attributesString"
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
    attributes.writeToParcel(this, flags)
    // The size goes first so CREATOR knows how many parcelables to read back before it reads the
    // scope.
    writeInt(filters.size)
    filters.forEach { writeParcelable(it, flags) }
    scope.writeToParcel(this, flags)
    // True is written as 1 and false as 0, and CREATOR treats any non-zero int as true.
    writeInt(if (isEnabled) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AppliedFilters> = object : Parcelable.Creator<AppliedFilters> {
      override fun createFromParcel(parcel: Parcel) = parcel.run {
        AppliedFilters(
          attributes = SellerDeepLinkAttributes.CREATOR.createFromParcel(parcel),
          filters = readInt().let { count ->
            ArrayList<DorleRelData>(count).apply {
              repeat(count) {
                // Each slot must hold a non-null DorleRelData or this throws.
                this.add(readParcelable<DorleRelData>(AppliedFilters::class.java.classLoader)!!)
              }
            }
          },
          scope = DraneToScope.CREATOR.createFromParcel(parcel),
          isEnabled = readInt() != 0,
        )
      }

      override fun newArray(size: Int) = arrayOfNulls<AppliedFilters?>(size)
    }
  }
}
