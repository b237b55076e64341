/*
 * Carries the deep-link state for the seller filters: a top filter, an ordered list of
 * key-to-values pairs and a string map of query attributes. It is parcelled by hand. The top
 * filter goes first, then each collection with its size written ahead of it. CREATOR must read
 * these in exactly that sequence.
 */
package com.miroro.glass.seller.common.filter

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class SellerDeepLinkAttributes(
  val topFilter: TopFilter = TopFilter(),
  val attributes: ArrayList<Pair<String, ArrayList<String>>> = ArrayList(),
  val queryAttributes: Map<String, String> = emptyMap()
): Parcelable  {
  override fun describeContents() = 0

  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is SellerDeepLinkAttributes) return false
    if(this.topFilter != other.topFilter) return false
    if(this.attributes != other.attributes) return false
    if(this.queryAttributes != other.queryAttributes) return false
    return true
  }

  override fun hashCode(): Int {
    var result = topFilter.hashCode()
    result = 31 * result + attributes.hashCode()
    result = 31 * result + queryAttributes.hashCode()
    return result
  }

  override fun toString() = "SellerDeepLinkAttributes(topFilter=$topFilter, attributes=$attributes, queryAttributes=$queryAttributes)"

  override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
    topFilter.writeToParcel(this, flags)
    writeInt(attributes.size)
    // Each pair is written as one Serializable object, so a key and its value list travel together
    // and come back through a single readSerializable.
    attributes.forEach(this::writeSerializable)
    writeInt(queryAttributes.size)
    queryAttributes.forEach {
      writeString(it.key)
      writeString(it.value)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SellerDeepLinkAttributes> = object : Parcelable.Creator<SellerDeepLinkAttributes> {
      override fun newArray(size: Int) = arrayOfNulls<SellerDeepLinkAttributes?>(size)

      override fun createFromParcel(parcel: Parcel) = parcel.run {
        SellerDeepLinkAttributes(
          topFilter = parcelableCreator<TopFilter>().createFromParcel(this),
          attributes = readInt().let { count ->
            ArrayList<Pair<String, ArrayList<String>>>(count).apply {
              repeat(count) {
                this.add(readSerializable() as Pair<String, ArrayList<String>>)
              }
            }
          },
          queryAttributes = readInt().let { count ->
            LinkedHashMap<String, String>(count).apply {
              // Entries are put back in the order they were read. A null key or value read from
              // the parcel throws at the !! check.
              repeat(count) {
                this.put(readString()!!, readString()!!)
              }
            }
          }
        )
      }
    }
  }
}
