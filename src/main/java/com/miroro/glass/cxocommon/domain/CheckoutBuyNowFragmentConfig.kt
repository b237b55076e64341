/*
 * Carries optional screen settings across Android component and process boundaries through
 * hand-written Parcelable code. The settings are a custom title, an analytics context value and an
 * installation-details flag, and writeToParcel and the creator must keep the same field order.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.miroro.analytics.schema.ContextEnum

public class CheckoutBuyNowFragmentConfig {

  public data class CheckoutBuyNowAccDataConfig(
    val customTitle: String? = null,
    val contextEnum: ContextEnum? = null,
    val shouldShowInstallationDetails: Boolean = false,
  ) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.apply {
        writeString(customTitle)
        // The context is written as a 0/1 presence int followed by the enum constant's name, so a
        // null context takes one int and the reader calls valueOf only when it sees 1.
        if (contextEnum == null) {
          writeInt(0)
        } else {
          writeInt(1)
          writeString(contextEnum.name)
        }
        writeInt(if (shouldShowInstallationDetails) 1 else 0)
      }
    }

    public class BuyNowAccDataConfigCreator : Parcelable.Creator<CheckoutBuyNowAccDataConfig> {
      override fun createFromParcel(parcel: Parcel): CheckoutBuyNowAccDataConfig =
        CheckoutBuyNowAccDataConfig(
          customTitle = parcel.readString(),
          contextEnum = if (parcel.readInt() == 0) null else ContextEnum.valueOf(parcel.readString()!!),
          shouldShowInstallationDetails = parcel.readInt() != 0
        )

      override fun newArray(size: Int): Array<CheckoutBuyNowAccDataConfig?> = arrayOfNulls(size)
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<CheckoutBuyNowAccDataConfig> = BuyNowAccDataConfigCreator()
    }
  }
}
