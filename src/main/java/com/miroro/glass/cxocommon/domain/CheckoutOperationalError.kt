/*
 * Holds a checkout operational error, made up of codes, a message, optional detail lists, counts
 * and tracing strings, and parcels it by hand. writeToParcel and OperationalErrorCreator must stay
 * in lockstep: nullable values get a 0/1 presence int, lists get a size prefix, and nested
 * ErrorData and line items write and read their own formats inline.
 */
package com.miroro.glass.cxocommon.domain

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import cxo.fulfillment.OperationalErrorCode
import java.util.ArrayList

data class CheckoutOperationalError(
  val code: String = "",
  val errorData: List<ErrorData>? = emptyList(),
  val operationalErrorCode: OperationalErrorCode = OperationalErrorCode.UNKNOWN,
  val message: String = "",
  val upstreamErrorCodes: List<String>? = null,
  val errorLineItems: List<CheckoutOperationalErrorLineItem> = emptyList(),
  val reservationCount: Int? = null,
  val sampleReviewPendingCount: Int? = null,
  val traceParent: String? = null,
  val operationName: String? = null,
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      writeString(code)
      // A null list writes only 0, while an empty list writes 1 and then size 0, so the creator
      // can restore null and empty as different values.
      when(errorData) {
        null -> writeInt(0)
        else -> {
          writeInt(1)
          writeInt(errorData.size)
          errorData.forEach { it.writeToParcel(this, flags) }
        }
      }
      writeString(operationalErrorCode.name)
      writeString(message)
      // writeStringList records null itself, and createStringArrayList returns null for that case,
      // so this list needs no separate presence int.
      writeStringList(upstreamErrorCodes)
      // errorLineItems cannot be null, so it gets only a size prefix and no presence marker.
      writeInt(errorLineItems.size)
      errorLineItems.forEach { it.writeToParcel(this, flags) }
      when(reservationCount) {
        null -> writeInt(0)
        else -> {
          writeInt(1)
          writeInt(reservationCount)
        }
      }
      when(sampleReviewPendingCount) {
        null -> writeInt(0)
        else -> {
          writeInt(1)
          writeInt(sampleReviewPendingCount)
        }
      }
      writeString(traceParent)
      writeString(operationName)
    }
  }

  class OperationalErrorCreator : Parcelable.Creator<CheckoutOperationalError> {
    /**
     * Reads fields in exactly the order writeToParcel wrote them; for example, a reservationCount
     * of 5 arrives as the ints 1 and 5, and a null one as a single 0.
     */
    override fun createFromParcel(parcel: Parcel?): CheckoutOperationalError = parcel!!.run {
      CheckoutOperationalError(
        code = readString()!!,
        errorData = if (readInt() == 0) {
          null
        } else {
          val size = readInt()
          val list = ArrayList<ErrorData>(size)
          repeat(size) { list.add(parcelableCreator<ErrorData>().createFromParcel(this)) }
          list
        },
        operationalErrorCode =OperationalErrorCode.valueOf(readString()!!),
        message = readString()!!,
        upstreamErrorCodes = createStringArrayList(),
        errorLineItems = run {
          val size = readInt()
          val list = ArrayList<CheckoutOperationalErrorLineItem>(size)
          repeat(size) { list.add(CheckoutOperationalErrorLineItem.CREATOR.createFromParcel(this)) }
          list
        },
        reservationCount = if (readInt() == 0) null else readInt(),
        sampleReviewPendingCount = if (readInt() == 0) null else readInt(),
        traceParent = readString(),
        operationName = readString()
      )
    }

    override fun newArray(size: Int): Array<CheckoutOperationalError?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CheckoutOperationalError> = OperationalErrorCreator()
  }
}
