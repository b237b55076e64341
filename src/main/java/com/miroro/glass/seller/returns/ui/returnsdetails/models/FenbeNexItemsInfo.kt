package com.miroro.glass.seller.returns.ui.returnsdetails.models

import android.os.Parcel
import android.os.Parcelable
import candidate.Candidate

public class FenbeNexItemsInfo(public val imageUrl: String?, public val itemTitle: String?,
        public val itemId: String?, public val quantity: String?, public val orderAmount: String?,
        public val returnStatus: String?, public val reason: String?,
        public val originOfReturn: String?, public val condition: String?) : Candidate, Parcelable {
  override public fun describeContents(): Int = 0

  /**
   * All nine fields are compared, and nulls compare equal to nulls.
   */
  override public fun equals(other: Any?): Boolean = if (other is FenbeNexItemsInfo) {
    imageUrl == other.imageUrl && itemTitle == other.itemTitle && itemId == other.itemId &&
        quantity == other.quantity && orderAmount == other.orderAmount &&
        returnStatus == other.returnStatus && reason == other.reason &&
        originOfReturn == other.originOfReturn && condition == other.condition
  } else {
    false
  }

  override public fun hashCode(): Int = listOf(imageUrl, itemTitle, itemId, quantity, orderAmount,
      returnStatus, reason, originOfReturn, condition).hashCode()

  /**
   * The nine strings are read back by position in the same order inside Creator. FenbeNexInfo
   * embeds this layout inline in its own parcel.
   */
  override public fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(imageUrl)
    dest.writeString(itemTitle)
    dest.writeString(itemId)
    dest.writeString(quantity)
    dest.writeString(orderAmount)
    dest.writeString(returnStatus)
    dest.writeString(reason)
    dest.writeString(originOfReturn)
    dest.writeString(condition)
  }

  public class Creator : Parcelable.Creator<FenbeNexItemsInfo> {
    override public fun createFromParcel(parcel: Parcel): FenbeNexItemsInfo =
        FenbeNexItemsInfo(parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString())

    override public fun newArray(size: Int): Array<FenbeNexItemsInfo?> = arrayOfNulls(size)
  }

  public companion object {
    /**
     * The field is static so the framework and FenbeNexInfo's reader can both reach this
     * Creator.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<FenbeNexItemsInfo> = Creator()
  }
}
