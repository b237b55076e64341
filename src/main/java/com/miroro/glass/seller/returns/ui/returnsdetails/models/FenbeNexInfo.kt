/*
 * Holds one seller return's details as nullable strings and booleans plus two nested lists, and
 * exposes a few of them under list-card aliases. It crosses Android component boundaries as a
 * Parcelable. writeToParcel emits every property in constructor order, and
 * Creator.createFromParcel reads them back purely by position, so the two methods and the
 * constructor must change together. Nullable booleans travel as a presence int followed by a value
 * int. Each nested list travels as a count followed by the elements' own inline layouts, which
 * FenbeNexItemsInfo and SellerReturnsTrackingInfo supply.
 */
package com.miroro.glass.seller.returns.ui.returnsdetails.models

import android.os.Parcel
import android.os.Parcelable
import candidate.Candidate

/**
 * Parameter order is the parcel layout: 26 strings, then the three nullable booleans, three more
 * strings, the item list, the tracking list and finally currentStatusTime. Inserting or reordering
 * a parameter shifts every later positional read in Creator.
 */
public class FenbeNexInfo(public val imageUrl: String?, public val returnRequestDate: String?,
        public val returnOrderId: String?, public val quantity: String?,
        public val orderAmount: String?, public val returnStatus: String?, public val reason: String?,
        public val originOfReturn: String?, public val itemTitle: String?,
        public val condition: String?, public val itemId: String?, public val refundStatus: String?,
        public val method: String?, public val refundDate: String?, public val totalItemPrice: String?,
        public val shipping: String?, public val taxes: String?, public val amount: String?,
        public val extraSavings: String?, public val subscriptionSavings: String?,
        public val promoCodeSavings: String?, public val walmartVoucher: String?,
        public val customerOrderId: String?, public val lineId: String?,
        public val eligibleRefundQuantity: String?, public val unitOfMeasure: String?,
        public val processAsKeepIt: Boolean?, public val isRefundNowButtonEligible: Boolean?,
        public val isInfoPresentAtLineLevel: Boolean?, public val clientReasonCode: String?,
        public val orderType: String?, public val purchaseOrderId: String?,
        public val itemListInfo: List<FenbeNexItemsInfo>,
        public val trackingInfo: List<SellerReturnsTrackingInfo>,
        public val currentStatusTime: String?) : Candidate, Parcelable {
  /** The list card's image: the returned item's picture. */
  public val mainTitle: String? get() = imageUrl

  /** The quantity returned, shown under the item title. */
  public val shortSubTitle: String? get() = quantity

  /** The return reason, shown under the quantity. */
  public val primarySubTitle: String? get() = reason

  /** When the return reached its current status. */
  public val replacedBy: String? get() = currentStatusTime

  /** The returned line that the list card opens. */
  public val cancelReasonText: String? get() = lineId

  /**
   * Returning 0 declares no special parcel contents, such as file descriptors, for this object or
   * its nested lists.
   */
  override public fun describeContents(): Int = 0

  // Equality only looks at the return order id and the eligible refund quantity.
  override public fun equals(other: Any?): Boolean = if (other is FenbeNexInfo) {
    // Kotlin's == on nullable strings treats two nulls as equal. For example, two instances with
    // returnOrderId "R1", eligibleRefundQuantity "2" and different reasons compare equal.
    returnOrderId == other.returnOrderId && eligibleRefundQuantity == other.eligibleRefundQuantity
  } else {
    false
  }

  /**
   * Folds all 35 properties with the usual multiply-by-31 step, and a null contributes 0. Int
   * overflow wraps silently, which only changes the resulting value.
   */
  override public fun hashCode(): Int {
    var result = imageUrl?.hashCode() ?: 0
    result = 31 * result + (returnRequestDate?.hashCode() ?: 0)
    result = 31 * result + (returnOrderId?.hashCode() ?: 0)
    result = 31 * result + (quantity?.hashCode() ?: 0)
    result = 31 * result + (orderAmount?.hashCode() ?: 0)
    result = 31 * result + (returnStatus?.hashCode() ?: 0)
    result = 31 * result + (reason?.hashCode() ?: 0)
    result = 31 * result + (originOfReturn?.hashCode() ?: 0)
    result = 31 * result + (itemTitle?.hashCode() ?: 0)
    result = 31 * result + (condition?.hashCode() ?: 0)
    result = 31 * result + (itemId?.hashCode() ?: 0)
    result = 31 * result + (refundStatus?.hashCode() ?: 0)
    result = 31 * result + (method?.hashCode() ?: 0)
    result = 31 * result + (refundDate?.hashCode() ?: 0)
    result = 31 * result + (totalItemPrice?.hashCode() ?: 0)
    result = 31 * result + (shipping?.hashCode() ?: 0)
    result = 31 * result + (taxes?.hashCode() ?: 0)
    result = 31 * result + (amount?.hashCode() ?: 0)
    result = 31 * result + (extraSavings?.hashCode() ?: 0)
    result = 31 * result + (subscriptionSavings?.hashCode() ?: 0)
    result = 31 * result + (promoCodeSavings?.hashCode() ?: 0)
    result = 31 * result + (walmartVoucher?.hashCode() ?: 0)
    result = 31 * result + (customerOrderId?.hashCode() ?: 0)
    result = 31 * result + (lineId?.hashCode() ?: 0)
    result = 31 * result + (eligibleRefundQuantity?.hashCode() ?: 0)
    result = 31 * result + (unitOfMeasure?.hashCode() ?: 0)
    result = 31 * result + (processAsKeepIt?.hashCode() ?: 0)
    result = 31 * result + (isRefundNowButtonEligible?.hashCode() ?: 0)
    result = 31 * result + (isInfoPresentAtLineLevel?.hashCode() ?: 0)
    result = 31 * result + (clientReasonCode?.hashCode() ?: 0)
    result = 31 * result + (orderType?.hashCode() ?: 0)
    result = 31 * result + (purchaseOrderId?.hashCode() ?: 0)
    // The lists are non-null and hashed directly. List.hashCode combines the element hashCodes, so
    // this depends on FenbeNexItemsInfo and SellerReturnsTrackingInfo hashing.
    result = 31 * result + itemListInfo.hashCode()
    result = 31 * result + trackingInfo.hashCode()
    result = 31 * result + (currentStatusTime?.hashCode() ?: 0)
    return result
  }

  /**
   * Lists are rendered through their elements' toString.
   */
  override public fun toString(): String =
      "FenbeNexInfo(imageUrl=$imageUrl, returnRequestDate=$returnRequestDate, returnOrderId=$returnOrderId, quantity=$quantity, orderAmount=$orderAmount, returnStatus=$returnStatus, reason=$reason, originOfReturn=$originOfReturn, itemTitle=$itemTitle, condition=$condition, itemId=$itemId, refundStatus=$refundStatus, method=$method, refundDate=$refundDate, totalItemPrice=$totalItemPrice, shipping=$shipping, taxes=$taxes, amount=$amount, extraSavings=$extraSavings, subscriptionSavings=$subscriptionSavings, promoCodeSavings=$promoCodeSavings, walmartVoucher=$walmartVoucher, customerOrderId=$customerOrderId, lineId=$lineId, eligibleRefundQuantity=$eligibleRefundQuantity, unitOfMeasure=$unitOfMeasure, processAsKeepIt=$processAsKeepIt, isRefundNowButtonEligible=$isRefundNowButtonEligible, isInfoPresentAtLineLevel=$isInfoPresentAtLineLevel, clientReasonCode=$clientReasonCode, orderType=$orderType, purchaseOrderId=$purchaseOrderId, itemListInfo=$itemListInfo, trackingInfo=$trackingInfo, currentStatusTime=$currentStatusTime)"

  /**
   * Every write here must stay in step with a read in Creator, in the same order. Flags are passed
   * unchanged to the nested elements.
   */
  override public fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(imageUrl)
    dest.writeString(returnRequestDate)
    dest.writeString(returnOrderId)
    dest.writeString(quantity)
    dest.writeString(orderAmount)
    dest.writeString(returnStatus)
    dest.writeString(reason)
    dest.writeString(originOfReturn)
    dest.writeString(itemTitle)
    dest.writeString(condition)
    dest.writeString(itemId)
    dest.writeString(refundStatus)
    dest.writeString(method)
    dest.writeString(refundDate)
    dest.writeString(totalItemPrice)
    dest.writeString(shipping)
    dest.writeString(taxes)
    dest.writeString(amount)
    dest.writeString(extraSavings)
    dest.writeString(subscriptionSavings)
    dest.writeString(promoCodeSavings)
    dest.writeString(walmartVoucher)
    dest.writeString(customerOrderId)
    dest.writeString(lineId)
    dest.writeString(eligibleRefundQuantity)
    dest.writeString(unitOfMeasure)
    // Nullable booleans: a presence flag, then the value.
    if (processAsKeepIt == null) {
      // Encodings by case: null writes the single int 0, false writes 1 then 0, and true writes 1
      // then 1. The reader consumes the second int only when the first is non-zero.
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(if (processAsKeepIt) 1 else 0)
    }
    if (isRefundNowButtonEligible == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(if (isRefundNowButtonEligible) 1 else 0)
    }
    if (isInfoPresentAtLineLevel == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(if (isInfoPresentAtLineLevel) 1 else 0)
    }
    dest.writeString(clientReasonCode)
    dest.writeString(orderType)
    dest.writeString(purchaseOrderId)
    // The count goes first so the reader can build a list of exactly that size. An empty list
    // writes just 0 and no elements.
    dest.writeInt(itemListInfo.size)
    // Elements carry no delimiter of their own. Readback depends on this count and on each element
    // reading exactly the strings it wrote.
    itemListInfo.forEach { it.writeToParcel(dest, flags) }
    dest.writeInt(trackingInfo.size)
    trackingInfo.forEach { it.writeToParcel(dest, flags) }
    // Written after both lists, so it is also the last value the reader consumes.
    dest.writeString(currentStatusTime)
  }

  public class Creator : Parcelable.Creator<FenbeNexInfo> {
    /**
     * Kotlin evaluates arguments left to right, which keeps these positional reads aligned with
     * the write order. For the boolean arguments, a presence int of 0 yields null; otherwise the
     * next int decides, with non-zero meaning true.
     */
    override public fun createFromParcel(parcel: Parcel): FenbeNexInfo =
        FenbeNexInfo(parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(), parcel.readString(), parcel.readString(), List(parcel.readInt()) {
              // Reads exactly the number of elements given by the preceding count. This relies on
              // FenbeNexItemsInfo reading back exactly what it wrote.
              FenbeNexItemsInfo.CREATOR.createFromParcel(parcel)
            }, List(parcel.readInt()) {
              // Each tracking element consumes two strings, first the tracking number and then the
              // carrier.
              SellerReturnsTrackingInfo.CREATOR.createFromParcel(parcel)
            }, parcel.readString())

    /**
     * The returned array is filled with nulls and has the requested length.
     */
    override public fun newArray(size: Int): Array<FenbeNexInfo?> = arrayOfNulls(size)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<FenbeNexInfo> = Creator()
  }
}
