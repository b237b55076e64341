/*
 * Bundles the discount data, texts, icon options and style for a promotional discount tile into
 * one value that can be written to a Parcel.
 */
package com.miroro.glass.ui.product.tile.promodiscount

import android.os.Parcelable
import auth.phonecollector.PromoDiscountStyle

@kotlinx.parcelize.Parcelize
public data class PromoDiscountViewInfo public constructor(
  val promoDiscountData: PromoDiscountData,
  val title: String,
  val subTitle: String?,
  val buttonText: String?,
  val showInfoIcon: Boolean,
  val infoIconContentDescription: String?,
  val prefixIconId: Int?,
  val style: PromoDiscountStyle,
  val prefixIconIdAttr: Int?
) : Parcelable
