/*
 * Holds a single message-code enum that Moshi fills from JSON through a generated adapter and that
 * is parceled as the enum constant's name.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import cxo.fulfillment.StyleSpan

@JsonClass(generateAdapter = true)
public data class CheckoutMessage(
  val checkoutMessageCode: StyleSpan = StyleSpan.UNKNOWN
): Parcelable {

  override public fun describeContents(): Int = 0

  override public fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(checkoutMessageCode.name)
  }

  public class CheckoutMessageCreator : Parcelable.Creator<CheckoutMessage> {
    /**
     * valueOf throws if the parceled name matches no StyleSpan constant, and the !! throws if no
     * string was written.
     */
    override public fun createFromParcel(parcel: Parcel): CheckoutMessage = CheckoutMessage(
      StyleSpan.valueOf(parcel.readString()!!)
    )

    override public fun newArray(size: Int): Array<CheckoutMessage?> = arrayOfNulls(size)
  }

  public companion object {

    @JvmField
    public val CREATOR: Parcelable.Creator<CheckoutMessage> = CheckoutMessageCreator()
  }
}
